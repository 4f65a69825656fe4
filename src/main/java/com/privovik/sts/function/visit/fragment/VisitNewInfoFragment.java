/*
 * Shows one month of visit plans as weekly rows in a pull-to-refresh list. plan_time holds a
 * year-month string and starts at the current month. bindData sends it to getPointVisitPlanMonth,
 * puts the first returned element's time list into the adapter, and passes that element's visit
 * and move counts to VisitManagementActivity. setDateLoadData changes the month but refuses any
 * month after the current one, and onStart reloads only when setDeckPosition has set jump to 1.
 */
package com.privovik.sts.function.visit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.VisitManagementActivity;
import com.privovik.sts.function.visit.adapter.VisitNewInfoFragmentAdapter;
import com.privovik.sts.function.visit.bean.VisitNewInfoListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class VisitNewInfoFragment extends Fragment {

    private XRecyclerView recyclerView;

    /**
     * One-based month captured when the view is created. It is compared against zero-based input
     * by subtracting one.
     */
    private int currentMonth;
    private int year;

    //当前月
    private String month;
    /**
     * Year and zero-padded month joined by a hyphen, the only parameter sent by bindData.
     */
    private String plan_time;
    private VisitNewInfoFragmentAdapter adapter;
    //为1时在onStart中重新加载
    private int jump;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visit_new_info_fragment, null);
        recyclerView = (XRecyclerView) view.findViewById(R.id.visit_recyclerView);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        month = currentMonth < 10 ? ("0" + currentMonth) : ("" + currentMonth);
        plan_time = year + "-" + month;

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new VisitNewInfoFragmentAdapter(getActivity(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off, and load-more is disabled, so only pull-to-refresh
        // reloads the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator stops before the request goes out, not when the response
                // arrives.
                recyclerView.refreshComplete();
                bindData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // jump starts at 0, so onStart does not reload until setDeckPosition(1) has been called.
        if (jump == 1) {
            bindData();
        }
    }

    /**
     * 设置是否在onStart时刷新
     */
    public void setDeckPosition(int jump) {
        this.jump = jump;
    }

    public void setDateLoadData(int y, int month) {

        // month is zero-based. With currentMonth 3 in the current year, month 2 is accepted, while
        // month 3 or any later year shows a toast and keeps the old plan_time.
        if (y > year) {
            ToastUtil.show("选择年月必须小于等于当前年月");
        } else if (y == year) {
            if (month > (currentMonth - 1)) {
                ToastUtil.show("选择年月必须小于等于当前年月");
            } else {
                // Formats the same way as at view creation. For example, month 8 becomes "09".
                plan_time = y + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1));
                bindData();
            }
        } else {
            plan_time = y + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1));
            bindData();
        }

    }

    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("plan_time", plan_time);

        RetrofitService.getPointVisitPlanMonth(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitNewInfoListData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<VisitNewInfoListData> baseModel) {
                // On success, this relies on the data list having at least one element, since it
                // reads get(0) three times.
                if (baseModel.getCode() == 1) {
                    adapter.setData(null);
                    // The time list is passed to the adapter as a raw ArrayList. Setting null
                    // first clears the old rows before the new ones are set.
                    ArrayList weeks = (ArrayList) baseModel.getData().get(0).getTimeList();
                    adapter.setData(weeks);
                    ((VisitManagementActivity) getActivity()).setVisitNumb(baseModel.getData().get(0).getVisit_count(), baseModel.getData().get(0).getMove_count());
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }

            }
        }, true));

    }
}
