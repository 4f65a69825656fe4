/*
 * Shows judge sign records for a day chosen by the hosting ClockHistoryActivity, or a hint when
 * there are none. lazyLoad runs loadData, which reads the host's getTime as sign_start_time and
 * requests the list through RetrofitService. On code 1 the reply replaces mData and rebuilds a
 * normally scrolling list and its adapter; other codes show the server message. A tap opens the
 * judge clock screen with the id and continue_time if the record has no end time, and the info
 * screen with only the id otherwise.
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
import com.privovik.sts.function.home_clock.ClockHistoryActivity;
import com.privovik.sts.function.home_clock.JudgeClockActivity;
import com.privovik.sts.function.home_clock.JudgeClockInfoActivity;
import com.privovik.sts.function.home_clock.adapter.JudgeListAdapter;
import com.privovik.sts.function.home_clock.bean.JudgeClockData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JudgeHistoryFragment extends OnlyLoadBaseFragment {


    @InjectView(R.id.judge_clock_list_hint_tv)
    TextView hintTv;

    @InjectView(R.id.judge_clock_list_rv)
    RecyclerView mRv;

    /**
     * Recreated on each successful non-empty load.
     */
    private JudgeListAdapter adapter;
    /**
     * The same list backs the adapter and the click listener, so positions agree between them.
     */
    private ArrayList<JudgeClockData> mData = new ArrayList<>();

    @Override
    protected int setContentView() {
        // The shared judge list layout; it must hold both ids the injector requires.
        return R.layout.judge_clock_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {
        Map<String, Object> vs = new HashMap<>();
        // The cast throws ClassCastException unless the fragment is hosted by
        // ClockHistoryActivity. getTime's value is sent as is, with no formatting here.
        vs.put("sign_start_time", ((ClockHistoryActivity) getActivity()).getTime());
        RetrofitService.getJudgeSignList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<JudgeClockData>>() {
                    // Both left empty, so a failed request leaves the current list and hint
                    // untouched.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<JudgeClockData> baseModel) {
                        // Any code other than 1 only shows getMsg as an error toast.
                        if (baseModel.getCode() == 1) {
                            // Clearing first makes each reload replace the old records, not add to
                            // them.
                            mData.clear();
                            mData.addAll(baseModel.getData());
                            if (mData.size() != 0) {
                                // Unlike the today list, this plain LinearLayoutManager lets the
                                // RecyclerView scroll itself.
                                mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                adapter = new JudgeListAdapter(getActivity(), mData);
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent;
                                        // Null or empty sign_end_time goes to JudgeClockActivity
                                        // with id and continue_time; any other value goes to
                                        // JudgeClockInfoActivity with only id.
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
                                mRv.setAdapter(adapter);
                                hintTv.setVisibility(View.GONE);
                                mRv.setVisibility(View.VISIBLE);
                            } else {
                                // If the reply is empty, only visibility changes, and any previous
                                // adapter stays set on the hidden list.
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
