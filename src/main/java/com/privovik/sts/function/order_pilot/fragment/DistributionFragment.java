/*
 * Shows the paged distribution list of records awaiting receipt, grouped by the date prefix of
 * each record's create_time. Loading starts in lazyLoad and continues through pull-to-refresh and
 * load-more, all routed into bindData, which builds paging and keyword parameters, requests the
 * list and merges the reply into mData. The adapter is given mData once, so this fragment changes
 * that list in place and then calls notifyDataSetChanged. The host must be
 * OrderNewManagementActivity, because the keyword is read through a cast to it.
 */
package com.privovik.sts.function.order_pilot.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.order_pilot.OrderNewManagementActivity;
import com.privovik.sts.function.order_pilot.adapter.WaitReceivingGoodsDataAdapter;
import com.privovik.sts.function.order_pilot.been.DateListBean;
import com.privovik.sts.function.order_pilot.been.WaitReceivingGoodsListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 待收货管理本地发货fragment
 */

public class DistributionFragment extends OnlyLoadBaseFragment {
    private WaitReceivingGoodsDataAdapter adapter;
    @InjectView(R.id.fragment_order_list_back_bottom)
    LinearLayout bottomViewLL;
    @InjectView(R.id.fragment_order_list_rv)
    XRecyclerView mRv;

    /**
     * Zero-based page index; the request offset is page times 15.
     */
    private int page = 0;
    /**
     * Keyword captured at the last refresh and reused for every later load-more, so one paged
     * sequence keeps one filter.
     */
    private String pageKeyword;
    /**
     * One DateListBean per distinct date prefix, in the order groups were first seen.
     */
    private ArrayList<DateListBean<WaitReceivingGoodsListData>> mData = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomViewLL.setVisibility(View.GONE);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once, before the request is sent, so it does not wait for
                // the reply.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter = new WaitReceivingGoodsDataAdapter(getActivity(), mData);
        mRv.setAdapter(adapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragmnet_order_list;
    }

    @Override
    protected void lazyLoad() {
        bindData(true);
    }

    /**
     * 绑定数据
     */
    private void bindData(final boolean isRefresh) {
        // Refresh restarts at page 0; load-more advances first and relies on onError or a non-1
        // code to step back.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        Map<String, Object> params = new HashMap<>();
        // Example: the third load-more after a refresh has page 3, so page_start is 45 with
        // page_size 15.
        params.put("page_start", page * 15);
        params.put("page_size", 15);
        params.put("distribution", 1);
        // Reading the keyword only on refresh keeps later pages matching the first page even if
        // the activity's keyword has changed since.
        if (isRefresh)
            pageKeyword = ((OrderNewManagementActivity) getActivity()).getKeyword();
        if (!TextUtils.isEmpty(pageKeyword)) {
            params.put("keyword", pageKeyword);
        }
        //获取分页代收货列表数据
        RetrofitService.getSendStockList(
                params).subscribe(RetrofitService.newSubscriber(
                getActivity(),
                new ActionRequest<BaseModel<WaitReceivingGoodsListData>>() {
                    // A failed load-more steps the page back; a toast appears only when the server
                    // answers with a code other than 1.
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<WaitReceivingGoodsListData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // Clearing waits for a successful reply, so the old list stays
                                // visible during a refresh.
                                mData.clear();
                            }
                            for (WaitReceivingGoodsListData person:baseModel.getData()){
                                boolean isHaveDate = false;
                                for (DateListBean<WaitReceivingGoodsListData> list:mData){
                                    // The key is the first 10 characters of create_time, and a
                                    // null or shorter value throws. Groups are created only when
                                    // no match exists, so each prefix has exactly one group.
                                    if (list.getDate().equals(person.getCreate_time().substring(0,10))){
                                        isHaveDate = true;
                                        list.getData().add(person);
                                    }
                                }
                                if (!isHaveDate){
                                    ArrayList<WaitReceivingGoodsListData> wait = new ArrayList<>();
                                    wait.add(person);
                                    // New groups are appended at the end, so group order follows
                                    // arrival order and is not sorted; a later page's record joins
                                    // an earlier group when its prefix matches.
                                    mData.add(new DateListBean<WaitReceivingGoodsListData>(person.getCreate_time().substring(0,10),wait));
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },
                true));
    }
}
