/*
 * Shows today's judge sign records in a list that does not scroll by itself, or a hint when there
 * are none. lazyLoad is the base class hook that starts loadData. loadData sends the current local
 * date as sign_start_time through RetrofitService, and the anonymous ActionRequest's call handles
 * the reply. On code 1 it refills mData and builds a new layout manager and adapter; any other
 * code shows the server message. The adapter and the click listener both index the same mData.
 * Tapping a row opens one of two activities, chosen by whether the record has a sign end time.
 */
package com.privovik.sts.function.home_clock.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.home_clock.JudgeClockActivity;
import com.privovik.sts.function.home_clock.JudgeClockInfoActivity;
import com.privovik.sts.function.home_clock.adapter.JudgeListAdapter;
import com.privovik.sts.function.home_clock.bean.JudgeClockData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The two view fields are package-visible and unannotated-private so the generated injector can
 * assign and clear them directly.
 */
public class JudgeClockListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.judge_clock_list_hint_tv)
    TextView hintTv;

    @InjectView(R.id.judge_clock_list_rv)
    RecyclerView mRv;


    /**
     * Replaced by a new instance on every successful non-empty load, not updated in place.
     */
    private JudgeListAdapter adapter;
    /**
     * The one list handed to the adapter and read by the click listener, so a tapped position maps
     * to the same record in both.
     */
    private ArrayList<JudgeClockData> mData = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.judge_clock_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        Map<String, Object> vs = new HashMap<>();
        // The pattern gives a four-digit year, then two-digit month and day, joined by hyphens,
        // from the device's default time zone. The server therefore receives the current local
        // day.
        vs.put("sign_start_time", TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
        RetrofitService.getJudgeSignList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<JudgeClockData>>() {
                    // Both hooks are empty, so a failed request changes neither the list nor the
                    // hint.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<JudgeClockData> baseModel) {
                        // Only code 1 is handled as data. Any other code shows getMsg as an error
                        // toast and leaves the list as it was.
                        if (baseModel.getCode() == 1) {
                            // Clearing before addAll makes a reload replace the old records rather
                            // than append to them.
                            mData.clear();
                            mData.addAll(baseModel.getData());
                            if (mData.size() != 0) {
                                // Returning false from canScrollVertically stops this RecyclerView
                                // from handling vertical scrolls itself.
                                mRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                                adapter = new JudgeListAdapter(getActivity(), mData);
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {

                                        Intent intent;
                                        // TextUtils.isEmpty counts both null and "" as no end
                                        // time. For a record with an empty end time,
                                        // JudgeClockActivity gets id and continue_time. For a
                                        // record with any end time, JudgeClockInfoActivity gets
                                        // only id.
                                        if (TextUtils.isEmpty(mData.get(position).getSign_end_time())) {
                                            intent = new Intent(getActivity(), JudgeClockActivity.class);
                                            intent.putExtra("id", mData.get(position).getId());
                                            intent.putExtra("time", mData.get(position).getContinue_time());
                                        } else {
                                            intent = new Intent(getActivity(), JudgeClockInfoActivity.class);
                                            intent.putExtra("id", mData.get(position).getId());
                                        }
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onItemLongClick(View view, int position) {

                                    }
                                });
                                // The hint and list visibilities are swapped before the adapter is
                                // attached. The list is shown only when there is at least one
                                // record.
                                hintTv.setVisibility(View.GONE);
                                mRv.setVisibility(View.VISIBLE);
                                mRv.setAdapter(adapter);
                            } else {
                                // If the reply is empty, only visibility changes, so an adapter
                                // from an earlier load stays attached behind the hidden list.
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
