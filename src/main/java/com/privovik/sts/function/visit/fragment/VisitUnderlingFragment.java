/*
 * Lists the visits of the current user's subordinates for one year and month, paged 15 rows at a
 * time through RetrofitService.getSubordinateVisit, and also fetches that month's visit cycle. The
 * host must be a VisitManagementActivity, because the keyword is read from it on every load and
 * the cycle figures are pushed back to it through sendVisitCycle. Year and month start as the
 * current ones and change through setDateLoadData. A failed load-more steps page back, so the same
 * page is requested again on the next attempt.
 */
package com.privovik.sts.function.visit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.VisitManagementActivity;
import com.privovik.sts.function.visit.adapter.VisitUnderlingAdapter;
import com.privovik.sts.function.visit.bean.VisitCycle;
import com.privovik.sts.function.visit.bean.VisitListInfo;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * description：我的下级模块
 */

public class VisitUnderlingFragment extends Fragment {
    private VisitUnderlingAdapter adapter;
    private XRecyclerView mRv;
    private TextView hint;
    /**
     * year and month are sent as parameters for both the list and the cycle request; month starts
     * out 1-based from the current calendar.
     */
    private int year;
    private int month;
    private String queryTime;
    private ArrayList<VisitListInfo> mData;
    /**
     * Zero-based page index; the request offset is page * 15.
     */
    private int page = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visit_underling_fragment_layout, null);
        mRv = (XRecyclerView) view.findViewById(R.id.visit_underling_rv);
        hint=(TextView)view.findViewById(R.id.visit_underling_hint_tv);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        // queryTime is the year followed by a two-digit month, so month 3 is written as "-03".
        queryTime = calendar.get(Calendar.YEAR) + "-" + ((calendar.get(Calendar.MONTH) + 1) < 10 ? ("0" + (calendar.get(Calendar.MONTH) + 1)) : (calendar.get(Calendar.MONTH) + 1));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cycle request only talks to the activity when it returns, so issuing it before the
        // adapter is built does not affect the list.
        bindVisitCycle();
        adapter = new VisitUnderlingAdapter(getActivity(), null);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(adapter);
        mRv.setLoadingMoreEnabled(true);
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                bindData(true);
                // refreshComplete runs right after the request is issued and does not wait for the
                // response, so the spinner closes before data arrives.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before bindData so the request asks for the next offset; page 1
                // asks for rows starting at 15.
                ++page;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("str", 1);
        // The cast needs the host to be VisitManagementActivity, or a ClassCastException is
        // thrown. Re-reading the keyword on every load lets a search typed in the activity apply
        // to the next refresh or page.
        String keyWord = ((VisitManagementActivity) getActivity()).getKeyword();
        if (!TextUtils.isEmpty(keyWord)) {
            vs.put("keyword", keyWord);
        }
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);
        RetrofitService.getSubordinateVisit(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitListInfo>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Undoes the increment from onLoadMore when that load fails, so the next
                        // try asks for the same page; refreshes leave page at 0.
                        if (!isRefresh && page > 0) page--;
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitListInfo> baseModel) {
                        if (baseModel.getCode() == 1) {
                            hint.setVisibility(View.GONE);
                            // On refresh the adapter is emptied first so the new rows replace the
                            // old ones; mData keeps whatever list setmData returns.
                            if (isRefresh) {
                                adapter.setmData(null);
                                mData = adapter.setmData(baseModel.getData());
                            } else {
                                mData = adapter.setmData(baseModel.getData());
                            }
                        } else {
                            // A non-success code is handled like a failure: a failed load-more
                            // rolls page back and the server message is shown as a toast.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 更新查询年月，jump 为 2 时刷新列表和拜访周期
     */
    public void setDateLoadData(int y, int month, int jump) {
        // month is stored and later sent exactly as passed in, while queryTime adds one to it when
        // formatting.
        year = y;
        this.month = month;

        queryTime = y + "-" + ((month + 1) < 10 ? ("0" + (month + 1)) : (month + 1));
        // Any jump value other than 2 only records the new year and month for the next load.
        if (jump == 2) {
            bindData(true);
            bindVisitCycle();
        }
    }

    private void bindVisitCycle() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        RetrofitService.getVisitTimeAll(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitCycle>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitCycle> visitCycleBaseModel) {
                        // On code 1 the day and month figures of the first returned cycle go to
                        // the activity; any other code shows the server message instead.
                        if (visitCycleBaseModel.getCode() == 1) {
                            ((VisitManagementActivity) getActivity()).sendVisitCycle(visitCycleBaseModel.getData().get(0).getDayTime(),visitCycleBaseModel.getData().get(0).getMonthTime());
                        } else {
                            ToastUtil.show(visitCycleBaseModel.getMsg());
                        }
                    }
                }, true));
    }

}
