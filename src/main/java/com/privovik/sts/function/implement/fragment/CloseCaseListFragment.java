/*
 * Shows a paged, filterable list of case records in a pull-to-refresh list inside
 * ImplementManagementActivity, with the add button hidden. A spinner picks a workflow state, and
 * pull and scroll-to-end trigger a refresh or the next page. Every path ends in bindData, which
 * builds the request; its callback fills the shared mData list and pushes totals back to the host
 * activity. Tapping a row keeps at most one row checked.
 */
package com.privovik.sts.function.implement.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.apply.adapter.ScreenSpinnerAdapter;
import com.privovik.sts.function.implement.ImplementManagementActivity;
import com.privovik.sts.function.implement.adapter.ReportPreParedListAdapter;
import com.privovik.sts.function.implement.bean.ReportPerParedListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CloseCaseListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.report_prepared_list_fragment_screen_tv)
    Spinner screenTv;
    @InjectView(R.id.report_prepared_list_fragment_rv)
    XRecyclerView mRv;

    @InjectView(R.id.report_prepared_list_fragment_add_btn)
    LinearLayout addBtnLL;

    /**
     * Zero-based page index; bindData resets it on refresh, advances it on load-more and steps it
     * back when that load fails.
     */
    private int page = 0;
    /**
     * Selected workflow-state code; -1 stands for the unfiltered entry and sends no wf_state.
     */
    private int type = -1;

    /**
     * Rows shown by the adapter; mutated in place and followed by notifyDataSetChanged.
     */
    private ArrayList<ReportPerParedListData> mData = new ArrayList<>();
    private ReportPreParedListAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBtnLL.setVisibility(View.GONE);
        // Filter entries: code -1 first, then workflow states 0 to 4; the code is what bindData
        // sends as wf_state.
        ArrayList<DictionaryItem> screenType = new ArrayList<>();
        screenType.add(new DictionaryItem(-1, "全部"));
        screenType.add(new DictionaryItem(0, "草稿"));
        screenType.add(new DictionaryItem(1, "审核中"));
        screenType.add(new DictionaryItem(2, "打回修改"));
        screenType.add(new DictionaryItem(3, "审核通过"));
        screenType.add(new DictionaryItem(4, "审核拒绝"));
        ScreenSpinnerAdapter spinnerAdapter = new ScreenSpinnerAdapter<>(getActivity(), screenType);
        screenTv.setAdapter(spinnerAdapter);
        screenTv.setSelection(0);
        screenTv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a changed code reloads. If the listener fires for the initial code -1
                // entry, type already holds -1, so no request is sent beside lazyLoad's.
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
                // Finishes the refresh indicator right after the request is started, not from its
                // callback.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter = new ReportPreParedListAdapter(getActivity(), mData);
        adapter.setCase(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a checked row unchecks it; tapping another clears every row first, so at
                // most one row is checked.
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

    @Override
    protected int setContentView() {
        return R.layout.report_prepared_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        bindData(true);
    }

    /**
     * Rebuilds the request for the current page and filter. Example: two load-mores after a
     * refresh give page 2, so page_start is 20 with page_size 10.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // Only a real state code adds the filter; -1 lists every state.
        if (type > -1) {
            vs.put("wf_state", type);
        }
        // Requires the host to be ImplementManagementActivity, or the cast throws; its getTime
        // value is sent with every request.
        vs.put("time", ((ImplementManagementActivity) getActivity()).getTime());

        RetrofitService.getCaseList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(),
                        new ActionRequest<BaseModel<ReportPerParedListData>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                                // Undoes the page advance of a failed load-more so the next
                                // attempt requests the same page; a refresh keeps page 0.
                                if (!isRefresh && page > 0) page--;

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ReportPerParedListData> baseModel) {
                                // Code 1 marks success; a refresh replaces the rows, a load-more
                                // appends them.
                                if (baseModel.getCode() == 1) {
                                    if (isRefresh) {
                                        mData.clear();
                                    }
                                    mData.addAll(baseModel.getData());
                                    // Host counters: the response's total length and the first
                                    // row's ready-case count, or both 0 when the list is empty.
                                    if (mData.size() != 0) {
                                        ((ImplementManagementActivity) getActivity()).setNumb(baseModel.getAllLength() + "", mData.get(0).getReady_case() + "");
                                    } else {
                                        ((ImplementManagementActivity) getActivity()).setNumb("0", "0");
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Failure reply: same page rollback as onError, plus a warning
                                    // toast with the server message.
                                    if (!isRefresh && page > 0) page--;
                                    MyToast.showWarn(baseModel.getMsg());
                                }
                            }
                        }, true));
    }
}
