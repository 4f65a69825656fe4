/*
 * Shows the paged list of travel applications with pull-to-refresh, load-more, a tap to open an
 * entry's detail screen and an add button for a new application. lazyLoad and onRefresh call
 * bindData(true), which sets page to 0 and replaces mData. onLoadMore calls bindData(false), which
 * moves to the next page and appends. Both navigation paths cast the host to CostApplyActivity to
 * read budget and group_id, so the fragment only works inside that activity.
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
import com.privovik.sts.function.cost_apply.TravelApplyAddActivity;
import com.privovik.sts.function.cost_apply.TravelApplyInfoActivity;
import com.privovik.sts.function.cost_apply.adapter.TravelApplyAdapter;
import com.privovik.sts.function.cost_apply.bean.TravelListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TravelApplyFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.cost_apply_list_hint_ll)
    LinearLayout hintLL;            //暂无信息

    @InjectView(R.id.cost_apply_list_hint_tv)
    TextView hintTv;

    @InjectView(R.id.cost_apply_list_rv)
    XRecyclerView mRv;

    @InjectView(R.id.cost_apply_list_add_tv)
    TextView addTv;

    /**
     * Given to the adapter when it is built. bindData changes it only in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<TravelListData> mData = new ArrayList<>();
    private TravelApplyAdapter adapter;

    /**
     * Zero-based page number; each request starts at page * 10, e.g. page 3 sends page_start 30,
     * page_size 10.
     */
    private int page = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hintTv.setText("暂⽆出差申请记录");
        addTv.setText("新增出差申请");

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                bindData(true);
                // Called right after bindData returns, not when the response comes back.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                bindData(false);
                mRv.loadMoreComplete();
            }
        });

        adapter = new TravelApplyAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), TravelApplyInfoActivity.class);
                // Throws ClassCastException if the host activity is not a CostApplyActivity.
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

    @Override
    protected int setContentView() {
        return R.layout.cost_apply_list_fragment_layout;
    }

    @OnClick({R.id.cost_apply_list_add_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cost_apply_list_add_tv:
                // group_id 0 is taken to mean no group: the user sees an error toast and the
                // create screen stays closed.
                if (((CostApplyActivity) getActivity()).getGroup_id() == 0) {
                    MyToast.showError("没有小组信息");
                    break;
                }
                Intent intent = new Intent(getActivity(), TravelApplyAddActivity.class);
                intent.putExtra("budget", ((CostApplyActivity) getActivity()).getBudget());
                intent.putExtra("group_id", ((CostApplyActivity) getActivity()).getGroup_id());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        // page is advanced before the request. For example, a load-more from page 0 asks for
        // page_start 10. If it fails, via onError or a non-1 code, page drops back to 0 so the
        // next load-more asks for offset 10 again.
        if (isRefresh)
            page = 0;
        else
            page++;
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        RetrofitService.getTravelList(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<TravelListData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Rolls back only a load-more, and the page > 0 check stops page going below 0.
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<TravelListData> baseModel) {
                // Code 1 is the only success case. A refresh clears old rows before adding, so
                // only page 0 remains; load-more keeps earlier rows.
                if (baseModel.getCode() == 1) {
                    if (isRefresh)
                        mData.clear();
                    mData.addAll(baseModel.getData());
                    // Checks the total loaded size, so the hint appears only when no rows are
                    // loaded at all, not when a later page comes back empty.
                    if (mData.size() == 0) {
                        hintLL.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    } else {
                        hintLL.setVisibility(View.GONE);
                        mRv.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh && page > 0) page--;
                    MyToast.showError(baseModel.getMsg());
                }
            }
        }, true));
    }

    /**
     * Needs addTv to be injected; calling it before inject or after reset throws
     * NullPointerException.
     */
    public void setAddTv(String context) {
        addTv.setText(context);
    }
}
