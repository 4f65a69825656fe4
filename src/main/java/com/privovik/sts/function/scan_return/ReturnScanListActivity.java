/*
 * Lists the current user's scan-return orders ten at a time and opens the logistics scan screen
 * from the add button. onCreate inflates the layout and injects views before initView touches mRv.
 * initView then wires refresh and load-more to queryData and fetches the first page. queryData
 * owns the page counter: refresh resets it to 0, load-more increments it, and a failed load-more
 * steps it back so the same page is retried.
 */
package com.privovik.sts.function.scan_return;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.scan_return.adapter.ReturnScanListAdapter;
import com.privovik.sts.function.scan_return.bean.ReturnListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 扫码退货
 */

public class ReturnScanListActivity extends BaseActivity {

    @InjectView(R.id.return_scan_list_rv)
    XRecyclerView mRv;

    private ReturnScanListAdapter adapter;
    private ArrayList<ReturnListData> mData = new ArrayList<>();
    private int page = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.return_scan_list_activity_layout);
        // Must run before initView, which dereferences mRv.
        ButterKnife.inject(this);

        App.setStatusWhiteBarColor(this);

        setCenterWhiteToolbar("扫码退货");

        initView();
    }

    /**
     * Only the add view is bound to this handler, so the switch has a single case.
     */
    @OnClick({R.id.return_scan_list_add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_scan_list_add_tv:
                Intent intent = new Intent(this, ReturnScanLogisticsActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);

        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The loading indicator is closed before the query starts rather than when its
                // response arrives.
                mRv.refreshComplete();
                queryData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                queryData(false);
            }
        });
        // The adapter shares mData, so queryData changes it in place and then notifies the
        // adapter.
        adapter = new ReturnScanListAdapter(this, mData);
        mRv.setAdapter(adapter);

        // Loads the first page as soon as the screen is set up.
        queryData(true);
    }

    /**
     * 获取扫码退货列表
     */
    private void queryData(final boolean isRefresh) {
        // Refresh starts over at page 0; load-more moves to the next page before building the
        // request.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        Map<String, Object> vs = new HashMap<>();
        // Row offset from the page index, for example page 3 gives 30.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // Limits the list to the logged-in user's returns.
        vs.put("user", App.getUserModel().getId());
        RetrofitService.getReturnOrderList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ReturnListData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Undoes the load-more increment so a failed page is fetched again next
                        // time; refresh leaves page at 0.
                        if (!isRefresh && page > 0) page--;
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ReturnListData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // A refresh clears old rows first; both refresh and load-more then
                            // append the returned page.
                            if (isRefresh) {
                                mData.clear();
                            }
                            mData.addAll(baseModel.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-success code is handled like a network error for paging, and
                            // its message is shown to the user.
                            if (!isRefresh && page > 0) page--;
                            MyToast.showError(baseModel.getMsg());
                        }

                    }
                }, true));
    }
}
