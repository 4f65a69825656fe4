/*
 * Shows a paged list of the user's applications with a status filter and single-row selection. The
 * filter spinner and the pull-to-refresh and load-more gestures all funnel into bindData. bindData
 * builds a query from the hosting ApplyManagementActivity's time and keyword, the current page and
 * the chosen state, then either replaces or appends to mData. lazyLoad triggers the first load,
 * and each successful response also updates the activity's title counters. The fragment must be
 * hosted by ApplyManagementActivity, because it casts getActivity to that type.
 */
package com.privovik.sts.function.apply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.privovik.sts.function.apply.ApplyAddNewActivity;
import com.privovik.sts.function.apply.ApplyManagementActivity;
import com.privovik.sts.function.apply.adapter.ApplyListAdapter;
import com.privovik.sts.function.apply.adapter.ScreenSpinnerAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请列表
 */
public class ApplyListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.apply_list_fragment_rv)
    XRecyclerView mRv;
    @InjectView(R.id.apply_list_fragment_screen_tv)
    Spinner screenTv;

    private ApplyListAdapter adapter;
    /**
     * Zero-based page index, which bindData turns into a row offset of page * 15.
     */
    private int page = 0;
    /**
     * Keyword captured on the last refresh, so load-more pages keep the keyword the list started
     * with even if the activity's keyword has changed since.
     */
    private String pageKeyword;
    private ArrayList<ApplyModel> mData = new ArrayList<>();
    private ApplyManagementActivity activity;
    /**
     * Selected filter code; -1 means no status filter and matches the spinner's first entry.
     */
    private int state = -1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (ApplyManagementActivity) getActivity();

        // Each filter entry pairs a code with a label: -1 is the unfiltered entry, and 11 to 13
        // are workflow states that bindData reduces to their last digit.
        ArrayList<DictionaryItem> s = new ArrayList<>();
        s.add(new DictionaryItem(-1, "全部"));
        s.add(new DictionaryItem(11, "审核中"));
        s.add(new DictionaryItem(12, "打回修改"));
        s.add(new DictionaryItem(13, "审核通过"));

        ScreenSpinnerAdapter adapter1 = new ScreenSpinnerAdapter(getActivity(), s);
        screenTv.setAdapter(adapter1);
        screenTv.setSelection(0);
        screenTv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Because state starts at -1, the spinner selecting its first entry causes no
                // request; only a change of code resets to page 0 and reloads.
                if (state != ((DictionaryItem) screenTv.getSelectedItem()).getCode()) {
                    state = ((DictionaryItem) screenTv.getSelectedItem()).getCode();
                    page = 0;
                    bindData(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // The refresh indicator is closed before the request is sent, not when it returns.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // page advances before the request and is rolled back if the request fails.
                page++;
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        adapter = new ApplyListAdapter(activity, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: tapping the checked row unchecks it, while tapping any other
                // row clears every flag first, so at most one row is checked after each tap.
                if (mData.get(position).isChecked()) {
                    mData.get(position).setChecked(false);
                } else {
                    for (ApplyModel item : mData) {
                        item.setChecked(false);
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
        return R.layout.apply_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        page = 0;
        bindData(true);
    }

    @OnClick({R.id.apply_list_fragment_add_btn})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.apply_list_fragment_add_btn:
                intent = new Intent(activity, ApplyAddNewActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void bindData(final boolean isRefresh) {
        final Map<String, Object> map = new HashMap<>();
        // The query always carries the activity's time, my_data 1 and a fixed page size of 15; for
        // page 2, page_start is 30.
        map.put("apply_time", ((ApplyManagementActivity) getActivity()).getTime());
        map.put("my_data", 1);
        map.put("page_start", page * 15);
        map.put("page_size", 15);

        if (isRefresh)
            pageKeyword = ((ApplyManagementActivity) getActivity()).getKeyword();
        String keyword = pageKeyword;
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (state != -1) {
            // workflow states are coded as 1x; the last digit is the state sent to the server
            if (state > 10) {
                String p=""+state;
                // For example, state 12 becomes the string "12", and substring(1, 2) sends "2".
                map.put("wf_states", p.substring(p.length()-1, p.length()));
            } else {
                // Codes of 10 or below are sent unchanged as stock_send_state.
                map.put("stock_send_state", state);
            }
        }

        RetrofitService.getApplyPage(map)
                .subscribe(RetrofitService.newSubscriber(
                        getActivity(), new ActionRequest<BaseModel<ApplyModel>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                                // A refresh keeps page at 0, and the page > 0 guard stops a failed
                                // load-more from pushing the index below zero.
                                if (!isRefresh && page > 0) {
                                    page--;
                                }
                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ApplyModel> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    // A refresh replaces the rows while load-more appends; either
                                    // way the whole adapter is redrawn.
                                    if (isRefresh) {
                                        mData.clear();
                                    }
                                    mData.addAll(baseModel.getData());
                                    adapter.notifyDataSetChanged();
                                    // The counts in the activity title come from the first row, so
                                    // an empty result resets both to zero.
                                    if (mData.size() != 0) {
                                        ((ApplyManagementActivity) getActivity()).setTitleNumber(mData.get(0).getIs_apply_count()
                                                , mData.get(0).getIs_wait_apply_count());
                                    } else {
                                        ((ApplyManagementActivity) getActivity()).setTitleNumber(0, 0);
                                    }
                                } else {
                                    // Any code other than 1 leaves mData unchanged and only shows
                                    // the server message.
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true)
                );

    }

}
