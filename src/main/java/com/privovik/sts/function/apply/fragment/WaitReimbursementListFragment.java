/*
 * Shows a paged list of reimbursements that is filtered by the host activity's selected time with
 * my_data 1 and wf_states 0, and opens WaitReimbursementAddActivity for the tapped entry. The
 * shared layout's add bar and filter spinner are hidden. Loading starts in lazyLoad and continues
 * through pull-to-refresh and load-more. Unlike the sibling pickers, the callers set page before
 * calling bindData, which only builds and sends the request. Successful results update mData, the
 * adapter and the count shown in the host's title.
 */
package com.privovik.sts.function.apply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.apply.ApplyManagementActivity;
import com.privovik.sts.function.apply.WaitReimbursementAddActivity;
import com.privovik.sts.function.apply.adapter.ReimbursementListAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyReimbursement;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:等待报销-列表
 */

public class WaitReimbursementListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.apply_list_fragment_rv)
    XRecyclerView mRv; //列表控件
    @InjectView(R.id.apply_list_fragment_add_btn)
    LinearLayout addLL; //添加布局
    @InjectView(R.id.apply_list_fragment_screen_tv)
    Spinner screenTv; //筛选选项
    private ReimbursementListAdapter adapter; //报销适配器
    private int page = 0; //页数
    private ArrayList<ApplyReimbursement> mData = new ArrayList<>(); //存储报销信息的列表

    /**
     * Host reference cached in onViewCreated and used as the context for the list, adapter,
     * intents and request subscriber.
     */
    private ApplyManagementActivity activity; //申请管理

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires the host to be ApplyManagementActivity; bindData relies on the same
        // host for getTime and setTitleNumber.
        activity = (ApplyManagementActivity)(getActivity());

        //隐藏添加布局
        addLL.setVisibility(View.GONE);
        //隐藏筛选选项
        screenTv.setVisibility(View.GONE);

        //添加布局管理器
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        //设置上拉下拉
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        //上拉下拉操作事件
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //下拉刷新
                // page is changed here rather than inside bindData, so every caller of bindData
                // must set it first.
                page = 0;
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() { //上拉加载
                // Load-more advances before requesting; onError steps back so the failed page is
                // asked for again on the next pull.
                page++;
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        //添加适配器
        adapter = new ReimbursementListAdapter(activity, mData, true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) { //点击事件
                // The entry's id, apply_id and reimbursement code are handed to the detail screen;
                // this list does not expect a result back.
                Intent intent = new Intent(activity,WaitReimbursementAddActivity.class);
                intent.putExtra("id",mData.get(position).getId()); //ID
                intent.putExtra("apply_id",mData.get(position).getApply_id()); //申请单ID
                intent.putExtra("code",mData.get(position).getReimbursement_code());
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
        return R.layout.apply_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        // lazyLoad resets page itself for the same reason the refresh listener does.
        page = 0;
        bindData(true);
    }

    /**
     * 绑定数据
     */
    private void bindData(final boolean isRefresh){
        Map<String,Object> vs = new HashMap<>();
        // The time filter is read from the host on every request, so each page follows the host's
        // current selection.
        vs.put("apply_time",((ApplyManagementActivity)(getActivity())).getTime()); //单据时间
        vs.put("my_data",1);
        vs.put("wf_states",0);
        // The offset is counted in items: page 1 sends page_start 15 with page_size 15.
        vs.put("page_start",page*15);
        vs.put("page_size",15);
        RetrofitService.getApplyReimbursementPage(vs)
                .subscribe(RetrofitService.<BaseModel<ApplyReimbursement>>newSubscriber(activity, new ActionRequest<BaseModel<ApplyReimbursement>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh && page > 0){
                            page--;
                        }

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ApplyReimbursement> baseModel) {
                        if (baseModel.getCode() == 1){
                            if (isRefresh){
                                mData.clear();
                            }
                            mData.addAll(baseModel.getData());
                            // The title count comes from the first row's is_reimburse_count, not
                            // from the number of rows loaded; an empty result shows 0, and the
                            // second argument is always 0 here.
                            if (mData.size() != 0){
                                ((ApplyManagementActivity)(getActivity())).setTitleNumber(mData.get(0).getIs_reimburse_count(),0);
                            } else {
                                ((ApplyManagementActivity)(getActivity())).setTitleNumber(0,0);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }
}
