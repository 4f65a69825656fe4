/*
 * Loads a paged list of orders for one month from a remote service, groups them by creation day
 * and shows them in a pull-to-refresh list. The filter fields, keyword, month and page index are
 * shared state that bindData reads on every request. onStart, pull-to-refresh, setThisTime and
 * mSearch reset to the first page and reload. Load-more advances the page and appends the results.
 * Each successful response rebuilds the grouped list mTheOrder from the whole of mOrder and hands
 * it to the adapter, and finSelec toggles a single selection inside that grouped list.
 */
package com.privovik.sts.function.order_pilot.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.privovik.sts.function.order_pilot.adapter.OrderListFragmentAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OrderCollectionFragment extends BaseFragment {

    private XRecyclerView mRecycle;
    private TextView mTextView;
    private LinearLayout mLinearLayout;
    //配置Rv所需
    private OrderListFragmentAdapter mOrderListFragmentAdapter;
    /**
     * Month sent as order_time in year-dash-two-digit-month form; set to the current month in
     * onViewCreated and replaced by setThisTime.
     */
    private String mTime;

    /*
    **进行筛选所用
    */
    private int wf_state,order_type,create_for,stock_send_state;
    /**
     * A null keyword is not sent; each int filter above is sent only when non-zero, so 0 means no
     * filter.
     */
    private String keyword;
    /*
    **查询的第几页
    */
    private int page;

    /**
     * Flat list of every order loaded so far across pages; refresh replaces it and load-more
     * appends to it.
     */
    private ArrayList<OrderListFragmentBeen> mOrder;
    /**
     * Orders grouped by day, rebuilt from all of mOrder on each success; finSelec indexes into it
     * as group, item.
     */
    private ArrayList<OrderListTheFragmentBeen> mTheOrder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmnet_order_list,container,false);

        mRecycle = ((XRecyclerView) view.findViewById(R.id.fragment_order_list_rv));
        mLinearLayout = ((LinearLayout) view.findViewById(R.id.fragment_order_list_back_bottom));
        mTextView = ((TextView) view.findViewById(R.id.fragment_order_list_tv));

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //配置上方的RV
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no data and is filled only after the first successful response.
        mOrderListFragmentAdapter = new OrderListFragmentAdapter(getActivity(),null);
        mRecycle.setAdapter(mOrderListFragmentAdapter);
        mRecycle.setNestedScrollingEnabled(false);
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The indicator is closed before the request is sent, so it does not wait for the
                // response.
                mRecycle.refreshComplete();
                page = 0;
                bindData(true);

            }

            @Override
            public void onLoadMore() {
                mRecycle.loadMoreComplete();
                // The page is raised before the request; bindData lowers it again if the request
                // fails.
                page++;
                bindData(false);
            }
        });

        mOrderListFragmentAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        //底部配置
        mLinearLayout.setVisibility(View.GONE);

        //设置时间
        Calendar mCalender = Calendar.getInstance();
        //获取月份
        String month;
        //判断月份是否大于9,大于9不用补零
        if (mCalender.get(Calendar.MONTH)+1 < 10) {
            // Calendar.MONTH is zero-based, hence the +1; a month index of 2 gives 3, padded to
            // "03".
            month = "0"+(mCalender.get(Calendar.MONTH)+1);
        }else {
            month = "" + (mCalender.get(Calendar.MONTH)+1);
        }
        mTime = mCalender.get(Calendar.YEAR)+"-"+month;

    }


    /**
    ** 设置查询的月份并刷新
    */
    public void setThisTime(String thisTime){
        // Starts again from the first page so the list holds only the newly chosen month.
        page = 0;
        mTime = thisTime;
        bindData(true);
    }


    /**
    ** 按关键字搜索，清空其他筛选条件
    */
    public void mSearch(String keyWord){
        // The keyword stays set for later refreshes and pages until another search replaces it.
        keyword = keyWord;
        // Clearing the int filters to 0 means the search request sends none of them.
        order_type = 0;
        wf_state = 0;
        create_for = 0;
        stock_send_state = 0;
        page = 0;
        bindData(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so any appended pages are dropped and the first page
        // is loaded again.
        page = 0;
        bindData(true);
    }

    /**
     ** 获取数据
     */
    private void bindData(final boolean isRefresh) {

        //建立参数传入容器
        final Map<String,Object> params = new HashMap<>();
        // Pages are 50 orders wide: page 2 gives page_start 100 and page_size 50.
        params.put("page_start",page*50);
        params.put("page_size",50);
        params.put("order_time", mTime);
        // Needs the stored user info to be present before any request is made.
        params.put("user", SharedPreferencesUtil.getUserInfo().getId());
        params.put("is_new",1);

        //判断是否是可用订单
        params.put("sale_state",1);



        if (keyword!=null) {
            params.put("keyword",keyword);
        }

        if (order_type!=0) {
            params.put("order_type",order_type);
        }

        if (wf_state!=0)
        {
            params.put("wf_state",wf_state);
        }

        if (stock_send_state!=0)
        {
            params.put("stock_send_state",stock_send_state);
        }

        if(create_for!=0)
        {
            params.put("create_for",create_for);
        }



        RetrofitService.getOrderPage3(params).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderListFragmentBeen>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again.
                if (!isRefresh && page > 0) page--;
            }

            @Override
            public void finished() {
            }

            @Override
            public void call(BaseModel<OrderListFragmentBeen> baseModel) {

                if (baseModel.getCode() == 1) {

                    // A refresh replaces the list; a load-more appends to it, unless nothing has
                    // been loaded yet.
                    if (isRefresh || mOrder == null) {
                        mOrder = baseModel.getData();
                    }else{
                        mOrder.addAll(baseModel.getData());
                    }

                    //按创建日期将订单分组，每组前显示日期
                    if (mOrder != null && mOrder.size() != 0) {
                        mTheOrder = new ArrayList<>();
                        String thisTheTime = "没有数据";
                        for (OrderListFragmentBeen back : mOrder) {
                            if (!thisTheTime.equals(back.getCreate_date().substring(0, 10))) {
                                thisTheTime = back.getCreate_date().substring(0, 10);
                                OrderListTheFragmentBeen mBeen = new OrderListTheFragmentBeen();
                                mBeen.setCreate_date(thisTheTime);
                                ArrayList<OrderListFragmentBeen> mBeens = new ArrayList<>();
                                for (OrderListFragmentBeen back1 : mOrder) {
                                    if (back1.getCreate_date().substring(0, 10).equals(thisTheTime)) {
                                        mBeens.add(back1);
                                    }
                                }
                                mBeen.setList(mBeens);
                                mTheOrder.add(mBeen);
                            }
                        }
                    }else {
                        mTheOrder = null;
                    }

                    //进行最新订单数以及待审核数的赋值
                    if (isRefresh) {
                        // On a refresh, the totals are read from the first order of this response
                        // and passed to the hosting activity, which must be an
                        // OrderNewManagementActivity.
                        if (baseModel.getData() != null && mOrder.size() != 0) {
                            ((OrderNewManagementActivity) getActivity()).setVisitNumb(baseModel.getData().get(0).getMy_order_count(), baseModel.getData().get(0).getMy_wait_order());
                        }else {
                            ((OrderNewManagementActivity) getActivity()).setVisitNumb(0,0);
                        }
                    }

                    // The grouped list is passed to the adapter on every success, including
                    // load-more, because mTheOrder is a new list each time.
                    mOrderListFragmentAdapter.setAccountBalanceDetails(null);
                    mOrderListFragmentAdapter.setAccountBalanceDetails(mTheOrder);
                    mOrderListFragmentAdapter.getF(OrderCollectionFragment.this);
                    // The organisation name comes from the first order of this response, and only
                    // when that response is non-empty.
                    if(baseModel.getData() != null && baseModel.getData().size() != 0)
                    mOrderListFragmentAdapter.getOrgName(baseModel.getData().get(0).getOrg_name());

                } else {
                    // A non-success code is treated like an error: the page increment is undone
                    // and the server message is shown.
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        },true));
    }



    /**
     * Selecting an unselected item clears the flag on every order in every group, so at most one
     * order is selected. Tapping the selected item again only deselects it. mTheOrder must be
     * non-null and i, j must be valid indices. The groups hold the same order objects as mOrder,
     * so the flag survives regrouping after a load-more.
     */
    public void finSelec(int i,int j){
        if (!mTheOrder.get(i).getList().get(j).isSele()){
            for (int k = 0 ; k < mTheOrder.size(); k++){
                for (int l = 0 ; l < mTheOrder.get(k).getList().size(); l++){
                    mTheOrder.get(k).getList().get(l).setSele(false);
                }
            }
            mTheOrder.get(i).getList().get(j).setSele(true);
        }else{
            mTheOrder.get(i).getList().get(j).setSele(false);
        }

        // The adapter is handed the list again after the flags change.
        mOrderListFragmentAdapter.setAccountBalanceDetails(null);
        mOrderListFragmentAdapter.setAccountBalanceDetails(mTheOrder);
    }
}
