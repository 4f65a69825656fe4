/*
 * Shows orders fetched with getOrderPage3 under fixed filters, 50 per page, grouped into date
 * sections by the first ten characters of each order's create date. onStart and pull-to-refresh
 * reload page 0 and replace the list; load-more appends the next page. Every successful response
 * rebuilds the sections and hands them to the adapter. A refresh also reports two counts from the
 * first order to the hosting OrderNewManagementActivity, and finSelec keeps at most one order
 * selected across all sections.
 */
package com.privovik.sts.function.order_pilot.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderListTheFragmentBeen;
import com.privovik.sts.function.order_pilot.OrderNewManagementActivity;
import com.privovik.sts.function.order_pilot.SelectCustomerActivity;
import com.privovik.sts.function.order_pilot.adapter.OrderListFragmentAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件名：WaitSendStockFragment
 * 功能：待发货碎片
 */

public class WaitSendStockFragment extends BaseFragment {

    //订单列表
    private ArrayList<OrderListFragmentBeen>mOrder;
    //订单时间列表
    private ArrayList<OrderListTheFragmentBeen>mTheOrder;

    private XRecyclerView mRecycle;
    private LinearLayout mLinearLayout;//底部bottom
    private TextView mTextView;

    private OrderListFragmentAdapter mOrderListFragmentAdapter;

    //订单类型
    private int order_type;
    //订单状态
    private int wf_state;
    //发货状态
    private int stock_send_state;
    private int create_for;

    /**
     * Zero-based page index. onStart and refresh reset it, load-more increments it before
     * requesting, and a failed load-more steps it back.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_order_list, container, false);

        mRecycle = (XRecyclerView) view.findViewById(R.id.fragment_order_list_rv);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.fragment_order_list_back_bottom);
        mTextView = (TextView) view.findViewById(R.id.fragment_order_list_tv);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //待发货

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(mLinearLayoutManager);

        mOrderListFragmentAdapter = new OrderListFragmentAdapter(getActivity(), null);
        mOrderListFragmentAdapter.setShowReturn(true);
        mRecycle.setAdapter(mOrderListFragmentAdapter);
        mRecycle.setNestedScrollingEnabled(false);

        //下拉、加载监听
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                mRecycle.refreshComplete();
                //刷新绑定的数据，
                page = 0;
                bindData(true);

            }

            @Override
            public void onLoadMore() {
                mRecycle.loadMoreComplete();

                page++;
                //加载更多绑定的数据
                bindData(false);
            }
        });

        mOrderListFragmentAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {

            }

            @Override
            public void onItemLongClick(View v, int postion) {

            }
        });

        //底部设置
        SpannableString mSpannableString = new SpannableString("+ 新增订单");
        RelativeSizeSpan mRelativeSizeSpan = new RelativeSizeSpan(1.3f);
        // Enlarges only the first character, the plus sign, to 1.3 times the surrounding size.
        mSpannableString.setSpan(mRelativeSizeSpan, 0, 1, 1);

        mTextView.setText(mSpannableString);
        //这块不显示
        mLinearLayout.setVisibility(View.GONE);

        // The bar is hidden just above, so this handler, which opens SelectCustomerActivity, runs
        // only if something makes the bar visible again.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectCustomerActivity.class);
                startActivity(intent);

            }
        });

    }

    /**
     * 请求订单网络数据
     */


    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, not just the first, so returning to this screen reloads page 0 and
        // replaces the list.
        page = 0;
        //刷新绑定的数据，
        bindData(true);

    }

    /**
     * Builds the page query. Page 2 sends page_start 100 with page_size 50, plus the current
     * user's id, is_new 1 and stock_send_state 5; order_type, wf_state and create_for are added
     * only when non-zero.
     */
    private void bindData(final boolean isRefresh) {

        Map<String, Object> vs = new HashMap<>();
        //起始位置
        vs.put("page_start", page * 50);
        //每页记录数
        vs.put("page_size", 50);
        //当前用户
        vs.put("user", SharedPreferencesUtil.getUserInfo().getId());
        //标识查询条件是否为新添加
        vs.put("is_new", 1);
        //订单类型
        if (order_type != 0) {
            vs.put("order_type", order_type);
        }
        if (wf_state != 0) {
            //订单状态
            vs.put("wf_state", wf_state);
        }
        vs.put("stock_send_state", 5);
        if (create_for != 0) {
            vs.put("create_for", create_for);
        }

        RetrofitService.getOrderPage3(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderListFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a load-more that already advanced the page steps back; a refresh
                        // stays at 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderListFragmentBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh || mOrder == null) {
                                // A refresh, or a load-more with no list yet, takes the response
                                // list itself; otherwise load-more appends to it.
                                mOrder = baseModel.getData();
                            } else {
                                mOrder.addAll(baseModel.getData());
                            }
                            // Sections are rebuilt from the whole accumulated list each time. A
                            // section starts whenever an order's date prefix differs from the
                            // previous order's and gathers every order in mOrder with that prefix,
                            // so dates A, A, B give sections of two orders and one. The
                            // four-character starting marker can never equal a ten-character
                            // prefix, so the first order always opens a section.
                            if (mOrder != null && mOrder.size() != 0) {
                                mTheOrder = new ArrayList<>();
                                String time = "没有数据";
                                for (OrderListFragmentBeen back : mOrder) {
                                    if (!time.equals(back.getCreate_date().substring(0, 10))) {
                                        time = back.getCreate_date().substring(0, 10);
                                        OrderListTheFragmentBeen data = new OrderListTheFragmentBeen();
                                        data.setCreate_date(time);
                                        // Sections hold the same order objects as mOrder, so a
                                        // selection made through finSelec stays on those objects
                                        // when a load-more rebuilds the sections.
                                        ArrayList<OrderListFragmentBeen> backs = new ArrayList<>();
                                        for (OrderListFragmentBeen back1 : mOrder) {
                                            if (back1.getCreate_date().substring(0, 10).equals(time)) {
                                                backs.add(back1);
                                            }
                                        }
                                        data.setList(backs);
                                        mTheOrder.add(data);
                                    }
                                }
                            } else {
                                // A missing or empty result leaves no sections, and the adapter is
                                // then given null.
                                mTheOrder = null;
                            }
                            // Counts are reported only on a refresh and come from the first order
                            // of the response. A missing or empty list reports zero for both.
                            if (isRefresh) {
                                if (baseModel.getData() != null && mOrder.size() != 0) {
                                    ((OrderNewManagementActivity) getActivity()).setVisitNumb(baseModel.getData().get(0).getMy_order_count(),baseModel.getData().get(0).getMy_wait_order());
                                }
                                else {
                                    ((OrderNewManagementActivity) getActivity()).setVisitNumb(0,0);
                                }

                            }

                            // The adapter gets null and then the sections, the same order used in
                            // finSelec, followed by a reference to this fragment.
                            mOrderListFragmentAdapter.setAccountBalanceDetails(null);
                            mOrderListFragmentAdapter.setAccountBalanceDetails(mTheOrder);
                            mOrderListFragmentAdapter.getF(WaitSendStockFragment.this);

                            // The organisation name comes from the first order of this response,
                            // so an empty page passes no name.
                            if (baseModel.getData() != null && baseModel.getData().size() != 0) {
                                mOrderListFragmentAdapter.getOrgName(baseModel.getData().get(0).getOrg_name());
                            }
                        } else {
                            // A non-success code undoes a load-more's page increment and shows the
                            // server message, leaving the current list as it was.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Toggles selection of the order at a section position and an index within that section. An
     * unselected order becomes the only selected one after every order in every section is
     * cleared; a selected order is just cleared. With (0,1) selected, finSelec(1,0) clears it and
     * selects (1,0), and calling finSelec(1,0) again leaves none selected. mTheOrder must be
     * non-null and both indexes in range.
     */
    public void finSelec(int position,int index){
        if(!mTheOrder.get(position).getList().get(index).isSele()){
            for (int i = 0;i<mTheOrder.size();i++){
                for (int j = 0;j<mTheOrder.get(i).getList().size();j++){
                    mTheOrder.get(i).getList().get(j).setSele(false);
                }
            }
            mTheOrder.get(position).getList().get(index).setSele(true);
        }
        else {
            mTheOrder.get(position).getList().get(index).setSele(false);
        }
        mOrderListFragmentAdapter.setAccountBalanceDetails(null);
        mOrderListFragmentAdapter.setAccountBalanceDetails(mTheOrder);
    }
}
