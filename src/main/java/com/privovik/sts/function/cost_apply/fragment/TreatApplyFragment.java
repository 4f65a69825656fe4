/*
 * Shows a paged list of treat applications loaded from RetrofitService.getTreatList, ten rows per
 * page, with pull-to-refresh and load-more on the list. lazyLoad and a refresh both restart at
 * page zero and replace the rows, while load-more advances the page and appends. Tapping a row
 * opens its detail screen and the add button opens the creation screen, both passing the budget
 * and group id read from the hosting CostApplyActivity. The fields mData, page and adapter are
 * shared between the list callbacks and the network callback.
 */
package com.privovik.sts.function.cost_apply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.cost_apply.CostApplyActivity;
import com.privovik.sts.function.cost_apply.TreatApplyAddActivity;
import com.privovik.sts.function.cost_apply.TreatApplyInfoActivity;
import com.privovik.sts.function.cost_apply.adapter.TreatApplyAdapter;
import com.privovik.sts.function.cost_apply.bean.TreatListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.MyToast;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class  TreatApplyFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.cost_apply_list_hint_ll)
    LinearLayout hintLL;
    @InjectView(R.id.cost_apply_list_hint_tv)
    TextView hintTv;
    @InjectView(R.id.cost_apply_list_rv)
    XRecyclerView mRv;
    @InjectView(R.id.cost_apply_list_add_tv)
    TextView addTv;
    private TreatApplyAdapter adapter;
    /**
     * Backing list handed to the adapter; bindData changes it in place, so the adapter sees each
     * change after notifyDataSetChanged.
     */
    private ArrayList<TreatListData> mData = new ArrayList<>();
    /**
     * Zero-based page index; the request offset is page * 10.
     */
    private int page = 0;
    @Override
    protected int setContentView() {
        return R.layout.cost_apply_list_fragment_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintTv.setText("暂⽆请吃申请记录");
        addTv.setText("新增请吃申请");
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                bindData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter = new TreatApplyAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Casting getActivity() requires the fragment to be hosted in CostApplyActivity,
                // otherwise the cast throws ClassCastException.
                Intent intent = new Intent(getActivity(), TreatApplyInfoActivity.class);
                intent.putExtra("budget", ((CostApplyActivity) getActivity()).getBudget());
                intent.putExtra("group_id", ((CostApplyActivity) getActivity()).getGroup_id());
                intent.putExtra("state", mData.get(position).getWf_state());
                intent.putExtra("id", mData.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    @OnClick(R.id.cost_apply_list_add_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cost_apply_list_add_tv:
                // A group id of 0 is treated as having no group, so the add screen is not opened
                // and an error toast is shown.
                if (((CostApplyActivity) getActivity()).getGroup_id() == 0) {
                    MyToast.showError("没有小组信息");
                    return;
                }
                // The add screen opens only when openPermission returns true for the location
                // permission.
                if (AuthorityUtil.openPermission(getActivity(), AuthorityUtil.LOCATION)) {
                    Intent intent = new Intent(getActivity(), TreatApplyAddActivity.class);
                    intent.putExtra("budget", ((CostApplyActivity) getActivity()).getBudget());
                    intent.putExtra("group_id", ((CostApplyActivity) getActivity()).getGroup_id());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        bindData(true);
    }

    /**
     * Moves page before the request: for example, a load-more from page 2 sets page to 3 and asks
     * for page_start 30 with page_size 10.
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
        RetrofitService.getTreatList(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<TreatListData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Undoes the page++ of a failed load-more so the next attempt retries the same
                // page; the page > 0 guard keeps it from going negative.
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<TreatListData> baseModel) {
                if (baseModel.getCode() == 1) {
                    if (isRefresh) {
                        // Only a refresh drops the old rows; load-more appends the new page after
                        // them.
                        mData.clear();
                    }
                    mData.addAll(baseModel.getData());
                    // With no rows at all the hint layout replaces the list; otherwise the list is
                    // shown and the hint hidden.
                    if (mData.size() == 0) {
                        hintLL.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        hintLL.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-success code is handled like an error: the load-more page step is
                    // rolled back and the server message is shown.
                    if (!isRefresh && page > 0) page--;
                    MyToast.showError(baseModel.getMsg());
                }
            }
        }, true));
    }

    public void setAddTv(String context) {
        addTv.setText(context);
    }
}
