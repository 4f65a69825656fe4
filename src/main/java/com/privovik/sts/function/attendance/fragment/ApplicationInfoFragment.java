/*
 * Lists Leave application records for one year and month, optionally filtered by a workflow state
 * chosen in a spinner. onViewCreated defaults year and month to today, builds the spinner and the
 * list, and makes the first request. Spinner changes, pull-to-refresh, lazyLoad and refreshData
 * all go through bindData, which sends year, month and an optional wf_state to the server. The
 * shared mData list is the adapter's backing list, so a successful response clears and refills it
 * in place rather than replacing it. Item clicks keep at most one record checked at a time.
 */
package com.privovik.sts.function.attendance.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.Leave.Leave;
import com.privovik.sts.function.attendance.adapter.ApplicationInfoAdapter;
import com.privovik.sts.function.attendance.adapter.TitleSpinnerAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ApplicationInfoFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.clock_info_fragment_rv)
    XRecyclerView mRv;
    @InjectView(R.id.clock_info_fragment_sp)
    Spinner mSp;

    private ApplicationInfoAdapter infoAdapter;
    private ArrayList<Leave> mData;

    private int year;
    private String month;

    /**
     * -1 means no state filter: bindData then leaves wf_state out of the request. It equals the
     * code of the first spinner entry.
     */
    private int state = -1;
    /**
     * These codes double as the spinner entry codes and as the wf_state values sent to the server.
     */
    public static final int STATE_AUDIT = 1;
    public static final int STATE_REVISE = 2;
    public static final int STATE_DGIS = 3;
    public static final int STATE_AUDIT_REJECTION = 4;

    public ApplicationInfoFragment() {
        // Created here so the same list instance can be handed to the adapter in onViewCreated and
        // refilled later.
        mData = new ArrayList<>();
    }

    @Override
    protected int setContentView() {
        return R.layout.application_info_fragment;
    }

    @Override
    protected void lazyLoad() {
        bindData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<DictionaryItem> point_types = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH) + 1;
        // Zero-pads the month to two digits. For example, month 3 gives "03" and month 11 gives
        // "11".
        month = m < 10 ? "0" + m : "" + m;
        point_types.add(new DictionaryItem(-1, "\t\t全部申请\t\t"));
        point_types.add(new DictionaryItem(STATE_AUDIT, "\t\t审核中\t\t"));
        point_types.add(new DictionaryItem(STATE_REVISE, "\t\t打回\t\t"));
        point_types.add(new DictionaryItem(STATE_DGIS, "\t\t已通过\t\t"));
        point_types.add(new DictionaryItem(STATE_AUDIT_REJECTION, "\t\t终止\t\t"));

        TitleSpinnerAdapter adapter = new TitleSpinnerAdapter(getActivity(), point_types, Color.parseColor("#ffffff"), Color.parseColor("#797979"));
        mSp.setAdapter(adapter);
        // Index 0 carries code -1, which equals the initial state, so the first selection event
        // does not trigger a second request.
        mSp.setSelection(0);
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads only when the selected code differs from the current filter. For
                // example, switching from -1 to 2 stores 2 and calls bindData, while reselecting 2
                // does nothing.
                if (state != ((DictionaryItem) mSp.getSelectedItem()).getCode()) {
                    state = ((DictionaryItem) mSp.getSelectedItem()).getCode();
                    bindData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        infoAdapter = new ApplicationInfoAdapter(getActivity(), mData);
        infoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking a checked item unchecks it. Clicking an unchecked item first clears
                // every other item, so at most one stays checked.
                if (mData.get(position).isChecked()) {
                    mData.get(position).setChecked(false);
                } else {
                    for (Leave m : mData) {
                        m.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                }
                infoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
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

        mRv.setAdapter(infoAdapter);
        bindData();
    }

    // 绑定数据
    private void bindData() {
        // year goes in as an int and month as a two-digit string. The current state filter is
        // added only when it is set.
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        if (state != -1) {
            vs.put("wf_state", state);
        }

        RetrofitService
                .getApplicationRecord(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<Leave>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Leave> baseModel) {
                        // Code 1 is treated as success. Any other code shows the server message as
                        // a toast and leaves the current rows unchanged.
                        if (baseModel.getCode() == 1) {
                            // Cleared and refilled rather than reassigned, because the adapter
                            // holds this same list instance.
                            mData.clear();
                            mData.addAll(baseModel.getData());
                            infoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Replaces the queried month but keeps the current state filter, and reloads even when the
     * values are unchanged.
     */
    public void refreshData(int year, String month) {
        this.year = year;
        this.month = month;
        bindData();
    }
}
