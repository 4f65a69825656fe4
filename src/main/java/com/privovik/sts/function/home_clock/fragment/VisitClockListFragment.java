/*
 * Shows today's visit sign records in a list that does not scroll by itself, or a hint when none
 * exist. lazyLoad calls loadData, which sends the current local date as sign_time through
 * RetrofitService. On code 1 the reply replaces mData and a new layout manager and
 * VisitListAdapter are attached; other codes show the server's message. Every tap opens
 * VisitClockInfoActivity with the tapped record's id. The adapter and the click listener share
 * mData.
 */
package com.privovik.sts.function.home_clock.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.home_clock.VisitClockInfoActivity;
import com.privovik.sts.function.home_clock.adapter.VisitListAdapter;
import com.privovik.sts.function.home_clock.bean.VisitClockData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class VisitClockListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.visit_clock_list_hint_tv)
    TextView hintTv;

    @InjectView(R.id.visit_clock_list_rv)
    RecyclerView mRv;
    /**
     * Replaced by a new adapter on every successful non-empty load.
     */
    private VisitListAdapter adapter;
    /**
     * Shared by the adapter and the click listener, so a tapped position selects the record shown
     * in that row.
     */
    private ArrayList<VisitClockData> mData = new ArrayList<>();

    @Override
    protected int setContentView() {
        // This layout must contain visit_clock_list_hint_tv and visit_clock_list_rv for the
        // injector to succeed.
        return R.layout.visit_clock_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        Map<String, Object> vs = new HashMap<>();
        // The key is sign_time here. The pattern gives a four-digit year, two-digit month and
        // two-digit day from the device's default time zone.
        vs.put("sign_time", TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
        RetrofitService.getVisitSignList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitClockData>>() {
                    // Empty hooks: on failure the list and hint keep their current state.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitClockData> baseModel) {
                        // Any code other than 1 shows getMsg as an error toast and leaves mData as
                        // it was.
                        if (baseModel.getCode() == 1) {
                            // Clear, then addAll, so a reload replaces the old records.
                            mData.clear();
                            mData.addAll(baseModel.getData());
                            if (mData.size() != 0) {
                                // canScrollVertically returning false keeps this RecyclerView from
                                // scrolling vertically on its own.
                                mRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                                adapter = new VisitListAdapter(getActivity(), mData);
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Unlike the judge lists, there is no branch here: every
                                        // record opens the same info screen with only its id.
                                        Intent intent = new Intent(getActivity(), VisitClockInfoActivity.class);
                                        intent.putExtra("id", mData.get(position).getId());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onItemLongClick(View view, int position) {

                                    }
                                });
                                mRv.setAdapter(adapter);
                                mRv.setVisibility(View.VISIBLE);
                                hintTv.setVisibility(View.GONE);
                            } else {
                                // An empty reply only toggles visibility, leaving any earlier
                                // adapter attached to the hidden list.
                                hintTv.setVisibility(View.VISIBLE);
                                mRv.setVisibility(View.GONE);
                            }
                        } else {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }
                }, true));
    }


}
