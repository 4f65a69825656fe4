/*
 * Lists day reports requested with is_child set to 1 instead of a user id, in a pull-to-refresh,
 * load-more list of 15 per page. Paging works as in MyDayReportFragment. The loading listener or
 * isCanLoadData sets page and isRefresh, and lazyLoad sends the request with the host's time and
 * keyword. The callback then replaces or appends rows, or rolls page back on failure. Unlike that
 * fragment, it has its own layout and no add button.
 */
package com.privovik.sts.function.day_report.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.day_report.DayReportManagementActivity;
import com.privovik.sts.function.day_report.adapter.DayReportItemAdapter;
import com.privovik.sts.function.day_report.bean.DayReportListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class UnderlingDayReportFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.underling_day_report_rv)
    XRecyclerView mRv;

    private DayReportItemAdapter adapter;
    private int page = 0;
    private boolean isRefresh = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);

        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                lazyLoad();
                // Both completion calls run as soon as lazyLoad returns, before the response is
                // handled in call.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Advances page before loading; if the load fails, the callbacks undo this step.
                page++;
                isRefresh = false;
                lazyLoad();
                mRv.loadMoreComplete();
            }
        });

        // Created with null so the list starts empty; setmData builds the backing list on first
        // use.
        adapter = new DayReportItemAdapter(getActivity(),null);

        mRv.setAdapter(adapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.underling_day_report_fragment_layout;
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
        // This is an offset in items: page 1 asks from item 15, page 2 from 30.
        vs.put("page_start",page * 15);
        vs.put("page_size",15);
        // The host activity must be a DayReportManagementActivity, or this cast throws.
        String time = ((DayReportManagementActivity) getActivity()).getTime();
        vs.put("time", time);
        String keyword = ((DayReportManagementActivity) getActivity()).getKeyword();
        // An empty or null keyword is left out of the request.
        if(!TextUtils.isEmpty(keyword)){
            vs.put("keyword",keyword);
        }
        // No user id is sent here, unlike in MyDayReportFragment; is_child shapes the request
        // instead.
        vs.put("is_child",1);

        RetrofitService.getDailyList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<DayReportListData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Undoes the page step of a failed load-more, so a later scroll asks for
                        // the same page. A refresh stays at 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DayReportListData> baseModel) {
                        if(baseModel.getCode()==1){
                            // For a refresh, setmData(null) empties the list so the new page
                            // replaces it. Otherwise the page is appended after the rows already
                            // shown.
                            if(isRefresh){
                                adapter.setmData(null);
                                adapter.setmData(baseModel.getData());
                            } else {
                                adapter.setmData(baseModel.getData());
                            }
                        } else {
                            // On any code other than 1, the page step is undone as on error and
                            // the server message is shown.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }
}
