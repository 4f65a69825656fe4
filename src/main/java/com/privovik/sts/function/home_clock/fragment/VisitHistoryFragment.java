/*
 * Shows visit sign records for the day supplied by the hosting ClockHistoryActivity, or a hint
 * when none exist. lazyLoad triggers loadData, which sends that day as sign_time through
 * RetrofitService. On code 1 the reply replaces mData and a normally scrolling list with a new
 * VisitListAdapter is shown; other codes show the server's message. Each tap opens
 * VisitClockInfoActivity with the record's id.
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
import com.privovik.sts.function.home_clock.ClockHistoryActivity;
import com.privovik.sts.function.home_clock.VisitClockInfoActivity;
import com.privovik.sts.function.home_clock.adapter.VisitListAdapter;
import com.privovik.sts.function.home_clock.bean.VisitClockData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VisitHistoryFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.visit_clock_list_hint_tv)
    TextView hintTv;

    @InjectView(R.id.visit_clock_list_rv)
    RecyclerView mRv;
    /**
     * Rebuilt on each successful non-empty load.
     */
    private VisitListAdapter adapter;
    /**
     * Backs both the adapter and the click listener, keeping positions consistent.
     */
    private ArrayList<VisitClockData> mData = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.visit_clock_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        loadData();
    }

    private void loadData() {

        Map<String, Object> vs = new HashMap<>();
        // The cast requires ClockHistoryActivity as host, otherwise ClassCastException. getTime's
        // value is passed through unformatted.
        vs.put("sign_time", ((ClockHistoryActivity)getActivity()).getTime());
        RetrofitService.getVisitSignList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitClockData>>() {
                    // Left empty, so failures change nothing on screen.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<VisitClockData> baseModel) {
                        // Non-1 codes only show getMsg as an error toast.
                        if (baseModel.getCode() == 1) {
                            // Clearing before addAll makes a reload replace the old records.
                            mData.clear();
                            mData.addAll(baseModel.getData());
                            if (mData.size() != 0) {
                                // A default LinearLayoutManager, so this list scrolls itself.
                                mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                adapter = new VisitListAdapter(getActivity(), mData);
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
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
                                // An empty reply toggles visibility only; a previous adapter stays
                                // on the hidden list.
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
