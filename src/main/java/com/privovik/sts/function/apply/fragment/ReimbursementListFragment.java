/*
 * Lists the current user's reimbursements in a pull-to-refresh recycler view, 15 per page. The
 * state-filter spinner and the recycler's refresh and load-more callbacks each reset or advance
 * page and then call bindData. bindData builds the query from the host activity's time and keyword
 * plus the filter, and replaces or appends the results in mData. The adapter shares mData, so
 * every change to it is followed by notifyDataSetChanged. Tapping an item keeps at most one item
 * checked, and the add button opens the screen for a new reimbursement.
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
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.apply.ApplyManagementActivity;
import com.privovik.sts.function.apply.ReimbursementAddActivity;
import com.privovik.sts.function.apply.adapter.ReimbursementListAdapter;
import com.privovik.sts.function.apply.adapter.ScreenSpinnerAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 报销列表
 */
public class ReimbursementListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.apply_list_fragment_rv)
    XRecyclerView mRv;
    @InjectView(R.id.apply_list_fragment_ad_text)
    TextView addText;
    @InjectView(R.id.apply_list_fragment_screen_tv)
    Spinner screenTv;
    private ApplyManagementActivity activity;
    /**
     * Zero-based page index; bindData sends page_start as page times 15, so page 2 starts at item
     * 30.
     */
    private int page = 0;
    /**
     * Keyword captured on the last refresh and reused for load-more requests, so later pages match
     * the first page's query.
     */
    private String pageKeyword;
    private ArrayList<ApplyReimbursement> mData = new ArrayList<>();
    private ReimbursementListAdapter adapter;
    /**
     * Filter code of the selected spinner entry; -1 means all states.
     */
    private int state = -1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (ApplyManagementActivity) getActivity();
        addText.setText("新增报销");

        // Codes 11, 12 and 13 are later sent by bindData as wf_states "1", "2" and "3".
        ArrayList<DictionaryItem> screenType = new ArrayList<>();
        screenType.add(new DictionaryItem(-1, "全部"));
        screenType.add(new DictionaryItem(11, "审核中"));
        screenType.add(new DictionaryItem(12, "打回修改"));
        screenType.add(new DictionaryItem(13, "审核通过"));
        ScreenSpinnerAdapter spinnerAdapter = new ScreenSpinnerAdapter<>(getActivity(), screenType);
        screenTv.setAdapter(spinnerAdapter);
        screenTv.setSelection(0);
        screenTv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reloading only on a changed code means the first callback, for entry 0, issues
                // no request, because its code -1 equals the initial state.
                if (state != ((DictionaryItem) (screenTv.getSelectedItem())).getCode()) {
                    state = ((DictionaryItem) (screenTv.getSelectedItem())).getCode();
                    page = 0;
                    bindData(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // The refresh indicator is closed at once, before the request returns.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request, and onError lowers it again if the load
                // fails, so the next load-more retries the same page.
                page++;
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        adapter = new ReimbursementListAdapter(activity, mData, false);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a checked item unchecks it; tapping another item unchecks all and checks
                // that one, so at most one item stays checked.
                if (mData.get(position).isChecked()) {
                    mData.get(position).setChecked(false);
                } else {
                    for (ApplyReimbursement data : mData) {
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

    @OnClick(R.id.apply_list_fragment_add_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_list_fragment_add_btn:
                Intent intent = new Intent(activity, ReimbursementAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.apply_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad restarts from page 0 and replaces the list.
        page = 0;
        bindData(true);
    }

    public void bindData(boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("apply_time", ((ApplyManagementActivity) getActivity()).getTime());
        vs.put("my_data", 1);
        // For example, page 3 gives page_start 45 with a page_size of 15.
        vs.put("page_start", page * 15);
        vs.put("page_size", 15);

        //关键字
        if (isRefresh)
            pageKeyword = ((ApplyManagementActivity) getActivity()).getKeyword();
        String keyword = pageKeyword;
        if (!TextUtils.isEmpty(keyword)) {
            vs.put("keyword", keyword);
        }

        // A code above 10 sends its last digit as wf_states, so 12 becomes "2". Any other code
        // except -1 is sent as stock_send_state. With no filter, wf_states "1,2,3,4" is sent.
        if (state != -1) {
            if (state > 10) {
                String s = "" + state;
                vs.put("wf_states", s.substring(s.length() - 1, s.length()));
            } else {
                vs.put("stock_send_state", state);
            }
        } else {
            vs.put("wf_states", "1,2,3,4");
        }

        RetrofitService.getApplyReimbursementPage(vs).subscribe(RetrofitService.newSubscriber(activity, new ActionRequest<BaseModel<ApplyReimbursement>>() {
            @Override
            public void call(BaseModel<ApplyReimbursement> baseModel) {
                // Code 1 counts as success: a refresh clears mData first, while a load-more
                // appends. Any other code only shows the server message.
                if (baseModel.getCode() == 1) {
                    if (isRefresh) {
                        mData.clear();
                    }
                    mData.addAll(baseModel.getData());
                    adapter.notifyDataSetChanged();
                    // The header counts come from the first item's fields, or 0 and 0 when the
                    // list is empty.
                    if (mData.size() != 0) {
                        ((ApplyManagementActivity) getActivity()).setTitleNumber(mData.get(0).getIs_reimburse_count(), mData.get(0).getIs_wait_reimburse_count());
                    } else {
                        ((ApplyManagementActivity) getActivity()).setTitleNumber(0, 0);
                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                // Only a failed load-more rolls page back; every refresh caller has already set
                // page to 0.
                if (!isRefresh && page > 0) {
                    page--;
                }

            }

            @Override
            public void finished() {

            }
        }, true));
    }
}
