/*
 * Lists money-back records for one point and one date in pages of 50, grouped by receipts time.
 * onCreate reads mTime and point_id from the intent, sends the first request, and sets up the
 * XRecyclerView with its adapter and its refresh and load-more listener. Each successful response
 * either replaces mData on refresh or appends to it on load more. The whole of mData is then
 * regrouped into sortData and handed to the adapter. The callback uses mReportMoneyBackAdapter,
 * which is created only after the first request is sent, so responses have to be handled after
 * onCreate finishes.
 */
package com.privovik.sts.function.back_payment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.back_payment.adapter.ReportMoneyBackAdapter;
import com.privovik.sts.function.back_payment.been.ReportMoneyBack;
import com.privovik.sts.function.back_payment.been.ReportTheMoneyBack;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PersonalBackDetailsActivity extends BaseActivity {
    /**
     * Date sent as receipts_data with every page request.
     */
    private String mTime;
    private int point_id;
    /**
     * Records from all pages loaded so far; null before the first success, and possibly null after
     * a refresh whose data is null.
     */
    private ArrayList<ReportMoneyBack> mData;
    private ReportMoneyBackAdapter mReportMoneyBackAdapter;
    /**
     * Groups rebuilt from the whole of mData after each successful response.
     */
    private ArrayList<ReportTheMoneyBack> sortData;
    @InjectView(R.id.activity_personal_back_details_xr)
    XRecyclerView mRecyclerView;
    /**
     * Zero-based index of the last requested page, shared by the loading listener and getData.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_back_details);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("回款列表");
        Bundle mBundle = getIntent().getExtras();
        mTime = mBundle.getString("mTime");
        point_id = mBundle.getInt("point_id");
        getData(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mReportMoneyBackAdapter = new ReportMoneyBackAdapter(this, null);
        mRecyclerView.setAdapter(mReportMoneyBackAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Ends the pull indicator at once rather than when the new data arrives.
                mRecyclerView.refreshComplete();
                page = 0;
                getData(true);

            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                // Before any data has loaded, load more acts as a refresh from page 0, so the
                // append path never runs on a null mData.
                if (mData == null) {
                    page = 0;
                    getData(true);
                    return;
                }
                // page advances before the request, and onError steps it back for load-more
                // requests.
                page++;
                getData(false);
            }
        });
        mReportMoneyBackAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void getData(final boolean isRefresh) {

        Map<String, Object> params = new HashMap<>();
        params.put("receipts_data", mTime);
        params.put("point_id", point_id);
        // The offset is page*50, so page 3 requests records 150 to 199.
        params.put("page_start",page*50);
        params.put("page_size",50);

        RetrofitService.queryPageData(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ReportMoneyBack>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                if (!isRefresh) {
                    page--;
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ReportMoneyBack> baseModel) {
                if (baseModel.getCode() == 1) {

                    if (isRefresh) {
                        mData = baseModel.getData();
                    } else {
                        mData.addAll(baseModel.getData());
                    }


                    if (mData != null && mData.size() != 0) {
                        sortData = new ArrayList<>();

                        // Group the records by receipts time
                        String text = "没有数据";
                        // A group starts whenever a record's time differs from the time of the
                        // previous group, and each group then collects every record in mData with
                        // that time; e.g. times A, A, B give group A with two records and group B
                        // with one.
                        for (ReportMoneyBack mReportMoneyBack : mData) {
                            if (!(text.equals(mReportMoneyBack.getReceipts_time()))) {
                                text = mReportMoneyBack.getReceipts_time();
                                ReportTheMoneyBack mReportTheMoneyBack = new ReportTheMoneyBack();
                                mReportTheMoneyBack.setReceipts_time(text);
                                ArrayList<ReportMoneyBack> mReportMoneyBacks = new ArrayList<ReportMoneyBack>();
                                for (ReportMoneyBack mReportMoneyBack1 : mData) {
                                    if (mReportMoneyBack1.getReceipts_time().equals(text)) {
                                        mReportMoneyBacks.add(mReportMoneyBack1);
                                    }
                                }
                                mReportTheMoneyBack.setList(mReportMoneyBacks);

                                sortData.add(mReportTheMoneyBack);
                            }
                        }
                    } else {
                        // An empty or null result leaves sortData null, so the adapter is given
                        // null.
                        sortData = null;
                    }


                    // The adapter receives null first and then the new groups.
                    mReportMoneyBackAdapter.setSalesCustomerData(null);
                    mReportMoneyBackAdapter.setSalesCustomerData(sortData);


                } else {
                    ToastUtil.show(baseModel.getMsg());
                }


            }
        }, true));
    }
}
