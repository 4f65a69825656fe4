/*
 * Shows the current user's own day reports in a pull-to-refresh, load-more list of 15 per page,
 * filtered by the time and optional keyword held by the host activity. page and isRefresh are
 * shared by the loading listener, isCanLoadData and the request callbacks. A trigger sets them,
 * lazyLoad sends the request, and the callback then replaces the list, appends to it, or steps
 * page back on failure. The add button opens the screen for writing a new report.
 */
package com.privovik.sts.function.day_report.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.day_report.DayReportManagementActivity;
import com.privovik.sts.function.day_report.WriteDayReportActivity;
import com.privovik.sts.function.day_report.adapter.DayReportItemAdapter;
import com.privovik.sts.function.day_report.bean.DayReportListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class MyDayReportFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.my_day_report_rv)
    XRecyclerView mRv;

    private DayReportItemAdapter adapter;
    private int page = 0;
    private boolean isRefresh = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built with null so the list starts empty; the first setmData call creates the list.
        adapter = new DayReportItemAdapter(getActivity(),null);

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                lazyLoad();
                // refreshComplete and loadMoreComplete run right after lazyLoad returns, not from
                // the request callback.
                mRv.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                // Load more asks for the next page and marks the result to be appended.
                page++;
                isRefresh = false;
                lazyLoad();
                mRv.loadMoreComplete();
            }
        });

        mRv.setAdapter(adapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.my_day_report_fragment_layout;
    }

    @Override
    public void isCanLoadData() {
        // A reload the host asks for (a search, another month) starts again from the first page.
        page = 0;
        isRefresh = true;
        super.isCanLoadData();
    }

    @Override
    protected void lazyLoad() {
        Map<String,Object> vs = new HashMap<>();
        // The host must be a DayReportManagementActivity, or this cast throws.
        String time = ((DayReportManagementActivity) getActivity()).getTime();
        vs.put("time", time);
        String keyword = ((DayReportManagementActivity) getActivity()).getKeyword();
        // An empty or null keyword is left out of the request instead of being sent blank.
        if(!TextUtils.isEmpty(keyword)){
            vs.put("keyword",keyword);
        }
        // page_start is an item offset, not a page number: page 2 asks for items from 30 on.
        vs.put("page_start",page * 15);
        vs.put("page_size",15);
        // Limits the list to the logged-in user's reports.
        vs.put("user", App.getUserModel().getId());
        RetrofitService.getDailyList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<DayReportListData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more steps page back so the next one asks for the same
                        // page again. For example, a failure on page 3 returns page to 2, and the
                        // next scroll retries 3. A refresh already sits at 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DayReportListData> baseModel) {
                        // Code 1 counts as success. Any other code is shown to the user as a toast
                        // with the server message.
                        if(baseModel.getCode()==1){
                            if(isRefresh){
                                // Clearing first turns setmData's append into a replace for a
                                // refresh.
                                adapter.setmData(null);
                                adapter.setmData(baseModel.getData());
                            } else {
                                adapter.setmData(baseModel.getData());
                            }
                        } else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }

    @OnClick(R.id.add_day_report_btn)
    public void onViewClicked(View v) {

        Intent intent;

        // Only the add button is wired to this method, so it is the one case handled.
        switch (v.getId()) {
            case R.id.add_day_report_btn:
                intent = new Intent(getActivity(), WriteDayReportActivity.class);
                startActivity(intent);
                break;
        }
    }
}
