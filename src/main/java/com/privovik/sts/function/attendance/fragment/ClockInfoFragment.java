/*
 * Lists clock records for the year, month and state filter held by the host
 * AttendanceManagementActivity. These values are read again on every request instead of being
 * stored here. onViewCreated sets up the list with pull-to-refresh and loads once. lazyLoad,
 * pull-to-refresh and refreshData all call bindData, which builds the request from the activity's
 * values and gives the server's list to the adapter on success.
 */
package com.privovik.sts.function.attendance.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.attendance.AttendanceManagementActivity;
import com.privovik.sts.function.attendance.adapter.ClockInfoAdapter;
import com.privovik.sts.function.clocking_in.ClockInfo;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 打卡信息列表
 */
public class ClockInfoFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.clock_info_fragment_rv)
    XRecyclerView mRv;

    private ClockInfoAdapter adapter;

    /**
     * 正常
     */
    public static final int STATE_CLOCK_NORMAL = 1;
    /**
     * 异常
     */
    public static final int STATE_CLOCK_ABNORMAL = 2;
    /**
     * 未打卡
     */
    public static final int STATE_CLOCK_NO = 3;

    @Override
    protected int setContentView() {
        return R.layout.clock_info_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        bindData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with no data. Rows arrive only when a request succeeds.
        adapter = new ClockInfoAdapter(getActivity(), null);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(false);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                bindData();
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
            }
        });
        mRv.setAdapter(adapter);
        bindData();
    }

    // 绑定数据
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        // Casts the host to AttendanceManagementActivity, so any other host activity throws. year
        // and month are passed on as the string values the activity returns.
        Map<String, String> timeVs = ((AttendanceManagementActivity) getActivity()).getTime();
        vs.put("year", timeVs.get("year"));
        vs.put("month", timeVs.get("month"));

        // -1 means no filter, and state_type is left out of the request. Any other value is sent
        // as is.
        int state = ((AttendanceManagementActivity) getActivity()).getState();
        if (state != -1) {
            vs.put("state_type", state);
        }

        RetrofitService
                .getCheckWorkInfo(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ClockInfo>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ClockInfo> baseModel) {
                        // Code 1 is treated as success. Any other code shows the server message as
                        // a toast and leaves the current rows in place.
                        if (baseModel.getCode() == 1) {
                            adapter.setmData(null);
                            adapter.setmData(baseModel.getData());
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Lets the host reload after it changes its time or state, since bindData reads both from the
     * activity each time.
     */
    public void refreshData() {
        bindData();
    }
}
