/*
 * Shows the visit points from a start time up to the end of a chosen day, one group per day, in a
 * pull-to-refresh list. The chosen day, kept in plan_time, defaults to today, and bindData
 * requests getVisitByMonth for that range. On success, bindData reorders each group's points by
 * visit type, hands the groups to the adapter and reports two counts to VisitManagementActivity.
 * The isGetData flag keeps the enter animation and onResume from both loading on one appearance,
 * and onPause clears it. getmData exposes the first group's points only when that group is today.
 */
package com.privovik.sts.function.visit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.VisitManagementActivity;
import com.privovik.sts.function.visit.adapter.VisitInfoFragmentAdapter;
import com.privovik.sts.function.visit.bean.VisitInfoFragmentData;
import com.privovik.sts.function.visit.bean.VisitPoint;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 月视图
 */

public class VisitInfoFragment extends Fragment {

    private XRecyclerView recyclerView;
    private String plan_time;
    /**
     * True once an enter animation or onResume has started a load; it is cleared by onPause or an
     * exit animation, so the next appearance loads again.
     */
    private boolean isGetData = false;
    private int page;
    private VisitInfoFragmentAdapter adapter;

    /**
     * The list returned by adapter.setmData on the last successful load; getmData reads it.
     */
    private ArrayList<VisitInfoFragmentData> mData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visit_info_fragment, null);
        recyclerView = (XRecyclerView) view.findViewById(R.id.visit_recyclerView);
        // Day-precision string with zero-padded month and day, the same shape that setDateLoadData
        // builds.
        plan_time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with no data until the first successful load.
        adapter = new VisitInfoFragmentAdapter(getActivity(), null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is active; onLoadMore does nothing.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped before the request is sent, not when the data
                // arrives.
                recyclerView.refreshComplete();
                bindData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        // The range runs from the "start_time" value computed by TimeUtil for plan_time up to the
        // last second of plan_time itself.
        vs.put("start_time", TimeUtil.getFirstAndLastDay(plan_time).get("start_time"));
        vs.put("end_time", plan_time + " 23:59:59");

        RetrofitService.getVisitByMonth(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitInfoFragmentData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<VisitInfoFragmentData> baseModel) {
                // Code 1 is treated as success; any other code only shows the server message, and
                // the existing list stays unchanged.
                if (baseModel.getCode() == 1) {
                    adapter.setmData(null);
                    ArrayList<VisitInfoFragmentData> newData = baseModel.getData();
                    // 按拜访类型 0、1、3、4、2 的顺序重新排列
                    for (VisitInfoFragmentData data : newData) {
                        // Each getTypePoint pass scans the whole list, so points keep their
                        // relative order within a type, and a point whose type is not 0 to 4 is
                        // dropped. For example, types [2, 0, 4, 1] become [0, 1, 4, 2].
                        ArrayList<VisitPoint> newPoints = new ArrayList<>();
                        newPoints.addAll(getTypePoint(data.getList(), 0));
                        newPoints.addAll(getTypePoint(data.getList(), 1));
                        newPoints.addAll(getTypePoint(data.getList(), 3));
                        newPoints.addAll(getTypePoint(data.getList(), 4));
                        newPoints.addAll(getTypePoint(data.getList(), 2));
                        data.setList(newPoints);
                    }

                    // Counting uses the reordered groups, since setList replaced each group's list
                    // in the loop above.
                    mData = adapter.setmData(baseModel.getData());
                    if (mData != null && mData.size() != 0) {
                        int allVisit = 0;
                        int notVisit = 0;
                        for (VisitInfoFragmentData data : mData) {
                            for (VisitPoint point : data.getList()) {
                                // Types 0, 1 and 3 add to notVisit, while 4 and 2 add to allVisit,
                                // and other types are not counted. For example, [0, 1, 4, 2] gives
                                // allVisit 2 and notVisit 2, passed as setVisitNumb(allVisit,
                                // notVisit).
                                if (point.getVisit_type() == 0 || point.getVisit_type() == 1 || point.getVisit_type() == 3) {
                                    notVisit++;
                                } else if (point.getVisit_type() == 4 || point.getVisit_type() == 2) {
                                    allVisit++;
                                }
                            }
                        }
                        ((VisitManagementActivity) getActivity()).setVisitNumb(allVisit, notVisit);
                    } else {
                        ((VisitManagementActivity) getActivity()).setVisitNumb(0, 0);
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));

    }

    /**
     * Returns a new list, never null, that holds the points of the given type in input order. The
     * input list must not be null.
     */
    private ArrayList<VisitPoint> getTypePoint(ArrayList<VisitPoint> points, int type) {
        ArrayList<VisitPoint> newPoints = new ArrayList<>();
        for (VisitPoint point : points) {
            if (point.getVisit_type() == type) {
                newPoints.add(point);
            }
        }
        return newPoints;
    }

    public void setDateLoadData(int y, int month, int day) {
        // month is zero-based, as Calendar uses, and is shifted by one and padded. For example,
        // month 0 and day 5 give a string ending in "-01-05".
        plan_time = y + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (day < 10 ? "0" + day : day);
        Calendar calendar = Calendar.getInstance();
        calendar.set(y, month, day);
        bindData();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On an enter animation, this loads only if nothing has loaded yet. Any other animation
        // clears the flag so the next appearance reloads.
        if (enter && !isGetData) {
            isGetData = true;
            page = 0;
            bindData();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the load when the enter animation already started one for this appearance.
        if (!isGetData) {
            page = 0;
            bindData();
            isGetData = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume or enter animation fetch fresh data.
        isGetData = false;
    }


    /**
     * Returns the first group's own point list when TimeUtil.isToDay accepts its time with "
     * 11:00:00" appended. Otherwise it returns a new empty list, which also covers the case where
     * nothing has loaded yet.
     */
    public ArrayList<VisitPoint> getmData() {

        if (mData != null && mData.size() != 0) {

            if (TimeUtil.isToDay(mData.get(0).getTime() + " 11:00:00")) {
                return mData.get(0).getList();
            }
        }
        return new ArrayList<>();
    }

}
