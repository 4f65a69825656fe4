/*
 * Shows a paged, filterable list of prepared reports in a pull-to-refresh list hosted by
 * ImplementManagementActivity, with an add button that opens SelectTypeActivity. The spinner's
 * code, the refresh and load-more gestures and lazyLoad all feed bindData, whose callback fills
 * mData and reports totals to the host. The spinner mixes workflow states with case states, and
 * bindData splits them into separate request keys by range. Row taps keep at most one row checked.
 */
package com.privovik.sts.function.implement.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.apply.adapter.ScreenSpinnerAdapter;
import com.privovik.sts.function.implement.ImplementManagementActivity;
import com.privovik.sts.function.implement.SelectTypeActivity;
import com.privovik.sts.function.implement.adapter.ReportPreParedListAdapter;
import com.privovik.sts.function.implement.bean.ReportPerParedListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportPreparedListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.report_prepared_list_fragment_screen_tv)
    Spinner screenTv;

    @InjectView(R.id.report_prepared_list_fragment_rv)
    XRecyclerView mRv;

    /**
     * Zero-based page index: reset on refresh, advanced on load-more, stepped back when a
     * load-more fails.
     */
    private int page = 0;
    /**
     * Spinner code: -1 unfiltered, 0 to 4 workflow states, 11 to 13 case states offset by 10.
     */
    private int type = -1;

    private ArrayList<ReportPerParedListData> mData = new ArrayList<>();
    private ReportPreParedListAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<DictionaryItem> screenType = new ArrayList<>();
        screenType.add(new DictionaryItem(-1, "全部"));
        screenType.add(new DictionaryItem(0, "草稿"));
        screenType.add(new DictionaryItem(1, "审核中"));
        screenType.add(new DictionaryItem(2, "打回修改"));
        screenType.add(new DictionaryItem(3, "审核通过"));
        screenType.add(new DictionaryItem(4, "审核拒绝"));
        // Codes above 10 are not workflow states; bindData subtracts 10 and sends them as
        // case_type.
        screenType.add(new DictionaryItem(11, "待结案"));
        screenType.add(new DictionaryItem(12, "结案中"));
        screenType.add(new DictionaryItem(13, "已结案"));

        ScreenSpinnerAdapter spinnerAdapter = new ScreenSpinnerAdapter<>(getActivity(), screenType);
        screenTv.setAdapter(spinnerAdapter);
        screenTv.setSelection(0);
        screenTv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads only on a changed code; the initial -1 entry matches type's starting -1,
                // so no request is added to lazyLoad's.
                if (type != ((DictionaryItem) screenTv.getSelectedItem()).getCode()) {
                    type = ((DictionaryItem) screenTv.getSelectedItem()).getCode();
                    bindData(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                bindData(true);
                // Indicators are finished as soon as the request starts, not when it answers.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter = new ReportPreParedListAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-choice toggle: a checked row is unchecked, otherwise every row is cleared
                // before the tapped one is checked.
                if (mData.get(position).isChecked()) {
                    mData.get(position).setChecked(false);
                } else {
                    for (ReportPerParedListData data : mData) {
                        data.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    @OnClick({R.id.report_prepared_list_fragment_add_btn})
    public void onClick(View view) {
        // Starts SelectTypeActivity with no extras; the switch holds only the add button's id.
        switch (view.getId()) {
            case R.id.report_prepared_list_fragment_add_btn:
                Intent intent = new Intent(getActivity(), SelectTypeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.report_prepared_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        bindData(true);
    }

    /**
     * Builds the request for the current page and filter and merges the reply into mData.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        Map<String, Object> vs = new HashMap<>();
        // Offset in rows: page 3 gives page_start 30 for a page of 10.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // Example: code 2 sends wf_state 2, code 12 sends case_type 2, and -1 sends neither key.
        if (type > -1 && type < 10) {
            vs.put("wf_state", type);
        } else if (type > 10) {
            vs.put("case_type", type - 10);
        }
        // The host must be ImplementManagementActivity or the cast throws; its getTime value goes
        // with every request.
        vs.put("time", ((ImplementManagementActivity) getActivity()).getTime());

        RetrofitService.getReportPreparedList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(),
                        new ActionRequest<BaseModel<ReportPerParedListData>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                                // A failed load-more undoes its page increment so the next attempt
                                // asks for the same page.
                                if (!isRefresh && page > 0) page--;

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ReportPerParedListData> baseModel) {
                                // Code 1 marks success: refresh replaces the rows, load-more
                                // appends them, then the host counters get the total length and
                                // the first row's ready-case count, or 0 and 0 when empty.
                                if (baseModel.getCode() == 1) {
                                    if (isRefresh) {
                                        mData.clear();
                                    }
                                    mData.addAll(baseModel.getData());
                                    if (mData.size() != 0) {
                                        ((ImplementManagementActivity) getActivity()).setNumb(baseModel.getAllLength() + "", mData.get(0).getReady_case() + "");
                                    } else {
                                        ((ImplementManagementActivity) getActivity()).setNumb("0", "0");
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Failure reply: roll back the page like onError and show the
                                    // server's message as a warning.
                                    if (!isRefresh && page > 0) page--;
                                    MyToast.showWarn(baseModel.getMsg());
                                }
                            }
                        }, true));
    }
}
