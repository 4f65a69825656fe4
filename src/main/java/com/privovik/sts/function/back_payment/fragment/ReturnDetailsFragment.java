/*
 * Lists payment-back records for a chosen month or year, grouped by receipt time, and reports
 * totals to the host activity. onViewCreated sets up the list and the button that opens
 * BackOneActivity, sets mTime to the current month and loads the first page. getData fetches pages
 * of 50 and keeps all loaded records in mData. It regroups them into sortData and hands the whole
 * grouped list to the adapter each time. getTime lets the caller change the period, which resets
 * paging and reloads. The host must be ReportMoneyBackActivity, as getData casts to it.
 */
package com.privovik.sts.function.back_payment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.back_payment.BackOneActivity;
import com.privovik.sts.function.back_payment.ReportMoneyBackActivity;
import com.privovik.sts.function.back_payment.adapter.ReportMoneyBackAdapter;
import com.privovik.sts.function.back_payment.been.ReportMoneyBack;
import com.privovik.sts.function.back_payment.been.ReportTheMoneyBack;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ReturnDetailsFragment extends BaseFragment {

    private XRecyclerView mRecycle;
    /**
     * All records loaded so far across pages. A refresh replaces it and a load-more appends to it.
     */
    private ArrayList<ReportMoneyBack> mData;
    private ReportMoneyBackAdapter mReportMoneyBackAdapter;
    /**
     * Zero-based page. getData sends page_start = page * 50.
     */
    private int page;
    private int m = 0;
    private LinearLayout mLinearLayout;
    /**
     * Period filter sent as receipts_data. It is the year and a two-digit month joined by a dash,
     * or the year alone.
     */
    private String mTime;
    private TextView mTextView;
    /**
     * mData grouped by receipts_time, one ReportTheMoneyBack per time, in the form passed to the
     * adapter.
     */
    private ArrayList<ReportTheMoneyBack> sortData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_details, container, false);
        mRecycle = (XRecyclerView) view.findViewById(R.id.fragment_return_details_rv);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.activity_report_money_back_bottom);
        mTextView = (TextView) view.findViewById(R.id.fragment_return_details_tv);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(mLinearLayoutManager);
        mReportMoneyBackAdapter = new ReportMoneyBackAdapter(getActivity(), null);
        mRecycle.setAdapter(mReportMoneyBackAdapter);
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecycle.refreshComplete();
                page = 0;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                mRecycle.loadMoreComplete();
                // Nothing has been loaded yet, so there is no list to append to, and a first page
                // is fetched instead.
                if (mData == null) {
                    page = 0;
                    getData(true);
                    return;
                }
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
        //创建一个 SpannableString对象
        SpannableString mSpannableString = new SpannableString("￥ 回一笔");
        //设置相对大小
        RelativeSizeSpan mRelativeSizeSpan = new RelativeSizeSpan(1.3f);
        //设置跨度样式
        mSpannableString.setSpan(mRelativeSizeSpan, 0, 1, 1);
        mTextView.setText(mSpannableString);
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BackOneActivity.class);
                startActivity(intent);
            }
        });
        // The default period is the current month. Calendar.MONTH is zero-based, hence the + 1.
        // Months below 10 get a leading zero, e.g. month 3 becomes 03.
        Calendar mCalender = Calendar.getInstance();
        String s = "";
        if ((mCalender.get(Calendar.MONTH) + 1) < 10) {
            s = "0" + (mCalender.get(Calendar.MONTH) + 1);
        } else {
            s = "" + (mCalender.get(Calendar.MONTH) + 1);
        }
        mTime = mCalender.get(Calendar.YEAR) + "-" + s;
        getData(true);
    }

    private void getData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("receipts_data", mTime);
        // Offset in rows, e.g. page 3 asks for rows starting at row 150.
        vs.put("page_start", page * 50);
        vs.put("page_size", 50);
        RetrofitService.queryPageData(vs)
                .subscribe(RetrofitService.<BaseModel<ReportMoneyBack>>newSubscriber(getActivity(), new ActionRequest<BaseModel<ReportMoneyBack>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more steps back so that the next one retries that page.
                        // The guard keeps page from going below 0.
                        if (!isRefresh && page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<ReportMoneyBack> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if(isRefresh){
                                mData = baseModel.getData();
                            }else {
                                mData.addAll(baseModel.getData());
                            }
                            // Groups records by receipts_time. Whenever an item's time differs
                            // from the previous item's time, a group is built from every record in
                            // mData with that time. For the first item, the comparison is against
                            // the starting marker. Example: times A, A, B give two groups, A with
                            // two records and B with one.
                            if(mData != null && mData.size() != 0){
                                sortData = new ArrayList<>();
                                String dataName = "没有数据";
                                for (ReportMoneyBack item : mData){
                                    if(!dataName.equals(item.getReceipts_time())){
                                        dataName = item.getReceipts_time();
                                        ReportTheMoneyBack model = new ReportTheMoneyBack();
                                        model.setReceipts_time(dataName);
                                        ArrayList<ReportMoneyBack> list = new ArrayList<>();
                                        for (ReportMoneyBack item01 : mData){
                                            if(item01.getReceipts_time().equals(dataName)){
                                                list.add(item01);
                                            }
                                        }
                                        model.setList(list);
                                        sortData.add(model);
                                    }
                                }
                            }else {
                                sortData = null;
                            }
                            // The adapter always gets the full regrouped list, not just the new
                            // page, and it is given null first.
                            mReportMoneyBackAdapter.setSalesCustomerData(null);
                            mReportMoneyBackAdapter.setSalesCustomerData(sortData);

                            if(baseModel.getData().size() != 0){
                               // m is taken from the first record of the page. It keeps its
                               // previous value when the page comes back empty.
                               m =  baseModel.getData().get(0).getNeed_receipt();
                            }
                            ((ReportMoneyBackActivity) getActivity()).setVisitNumb(baseModel.getAllLength(),m);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
    /**
     * Sets the period from a year s and a month s1, then reloads from page 0. When s1 is the value
     * tested first, only the year is used. Months 10 to 12 are appended as given, and any other
     * value gets a leading 0, e.g. 3 becomes -03.
     */
    public void getTime(String s, String s1) {
        if (s1.equals("不限")) {
            mTime = s;
        } else {
            if(s1.equals("10")){
                mTime = s + "-" + s1;
            }else if(s1.equals("11")){
                mTime = s + "-" + s1;
            }else if(s1.equals("12")){
                mTime = s + "-" + s1;
            }else {
                mTime = s + "-0" + s1;
            }
        }
        page = 0;
        getData(true);
    }
}
