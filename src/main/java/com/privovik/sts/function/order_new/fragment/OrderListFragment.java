/*
 * Shows the signed-in user's orders for one month in a pull-to-refresh list, grouped by creation
 * day and fetched 50 at a time. onViewCreated sets up the list and loads the current month.
 * setThisTime, mSearch and the two EventBus events reset paging and reload through bindData, which
 * turns the filter fields into request parameters. A successful response replaces or extends
 * mOrder, rebuilds the day groups in mTheOrder and hands them to the adapter. finSelec keeps at
 * most one order marked selected across all groups, and the fragment casts its host to
 * OrderNewManagementActivity.
 */
package com.privovik.sts.function.order_new.fragment;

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
import com.privovik.sts.function.order_new.OrderNewManagementActivity;
import com.privovik.sts.function.order_new.SelectCustomerActivity;
import com.privovik.sts.function.order_new.adapter.OrderListFragmentAdapter;
import com.privovik.sts.function.order_new.been.OrderListFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderListTheFragmentBeen;
import com.privovik.sts.function.order_new.been.OrderMessageEvent;
import com.privovik.sts.function.order_new.been.OrderReStartEvent;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OrderListFragment extends BaseFragment {

    private XRecyclerView mRecycle;
    private OrderListFragmentAdapter mOrderListFragmentAdapter;
    private LinearLayout mLinearLayout;
    private TextView mTextView;
    private String mTime;
    /**
     * Zero-based page index; bindData turns it into the offset page * 50.
     */
    private int page;
    /**
     * Flat list of orders from the last refresh plus every load-more page received since then.
     */
    private ArrayList<OrderListFragmentBeen> mOrder;

    private ArrayList<OrderListTheFragmentBeen> mTheOrder;//存放处理后订单的数据类

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.fragmnet_order_list, container, false );
        mRecycle = (XRecyclerView) view.findViewById( R.id.fragment_order_list_rv );
        mLinearLayout = (LinearLayout) view.findViewById( R.id.fragment_order_list_back_bottom );
        mTextView = (TextView) view.findViewById( R.id.fragment_order_list_tv );
        // Registration is paired with the unregister in onDestroy, not onDestroyView, so events
        // keep arriving until the fragment itself is destroyed.
        EventBus.getDefault().register( this );
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager( getActivity() );
        mLinearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        mRecycle.setLayoutManager( mLinearLayoutManager );
        // The adapter starts with no data and is filled only after the first successful response.
        mOrderListFragmentAdapter = new OrderListFragmentAdapter( getActivity(), null );
        mRecycle.setAdapter( mOrderListFragmentAdapter );
        mRecycle.setNestedScrollingEnabled( false );
        mRecycle.setLoadingListener( new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the request returns.
                mRecycle.refreshComplete();
                page = 0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRecycle.loadMoreComplete();
                // page advances before the request and is rolled back if the request fails.
                page++;
                bindData(false);
            }
        } );

        mOrderListFragmentAdapter.setmListener( new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        } );


        // The span covers only character 0, the plus sign, which is drawn 1.3 times larger than
        // the label text.
        SpannableString mSpannableString = new SpannableString( "+ 新增订单" );
        RelativeSizeSpan mRelativeSizeSpan = new RelativeSizeSpan( 1.3f );
        mSpannableString.setSpan( mRelativeSizeSpan, 0, 1, 1 );
        mTextView.setText( mSpannableString );

        mLinearLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bottom bar opens customer selection as the first step of a new
                // order.
                Intent intent = new Intent( getActivity(), SelectCustomerActivity.class );
                startActivity( intent );
            }
        } );

        // Calendar.MONTH is zero-based, so one is added and single digits are zero-padded; month
        // index 2 gives "03" and mTime becomes "<year>-03".
        Calendar mCalender = Calendar.getInstance();
        String month = "";
        if ((mCalender.get( Calendar.MONTH ) + 1) < 10) {
            month = "0" + (mCalender.get( Calendar.MONTH ) + 1);
        } else {
            month = "" + (mCalender.get( Calendar.MONTH ) + 1);
        }
        mTime = mCalender.get( Calendar.YEAR ) + "-" + month;

        bindData(true);
    }

    //加载数据
    private void bindData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // Offset grows in steps of the page size: page 2 requests orders starting at 100.
        params.put("page_start", page * 50);
        params.put("page_size", 50);
        params.put( "order_time", mTime );
        params.put("user", SharedPreferencesUtil.getUserInfo().getId() );
        // keyword is null until a search or filter event, and both of those set it to a string
        // that is then always sent.
        if (keyword != null) {
            params.put("keyword", keyword);
        }

        // A filter value of 0 means no filter, so the parameter is left out of the request.
        if(order_type!=0){
            params.put("order_type", order_type );
        }
        if(wf_state!=0){
            params.put("wf_state",wf_state);
        }
        if(stock_send_state!=0){
            params.put("stock_send_state",stock_send_state);
        }
        if(create_for!=0){
            params.put("create_for", create_for );
        }
        RetrofitService.getOrderPage3(params)
                .subscribe( RetrofitService.newSubscriber( getActivity(), new ActionRequest<BaseModel<OrderListFragmentBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Undoes the page++ from onLoadMore so the next load-more asks for the
                        // same page again; refreshes already use page 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderListFragmentBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // A null mOrder also takes this branch, so a load-more after an empty
                            // refresh replaces instead of appending.
                            if(isRefresh || mOrder == null){
                                mOrder = baseModel.getData();
                            }else if (baseModel.getData() != null){
                                // Load-more appends to the list from the last refresh. The whole
                                // accumulated list is then regrouped.
                                mOrder.addAll( baseModel.getData() );
                            }
                            // With no orders the adapter is given null rather than an empty list.
                            if (mOrder == null || mOrder.size() == 0) {
                                mTheOrder = null;
                            } else {
                                // group orders by creation day (first 10 chars of create_date)
                                mTheOrder = new ArrayList<OrderListTheFragmentBeen>();
                                // Tracks the day of the previous order; a new group starts
                                // whenever an order's first 10 characters differ from it.
                                String time = "没有数据";
                                for (OrderListFragmentBeen back : mOrder) {
                                    // Each group collects every order of that day from the whole
                                    // list, so days that are not adjacent produce repeated groups:
                                    // days A, B, A give three groups, [A, A], [B], [A, A].
                                    // create_date must be at least 10 characters long.
                                    if (!time.equals( back.getCreate_date().substring( 0, 10 ) )) {
                                        time = back.getCreate_date().substring( 0, 10 );
                                        OrderListTheFragmentBeen data = new OrderListTheFragmentBeen();
                                        data.setCreate_date( time );
                                        ArrayList<OrderListFragmentBeen> backs = new ArrayList<OrderListFragmentBeen>();
                                        for (OrderListFragmentBeen back1 : mOrder) {
                                            if (back1.getCreate_date().substring( 0, 10 ).equals( time )) {
                                                backs.add( back1 );
                                            }
                                        }
                                        data.setList( backs );
                                        mTheOrder.add( data );
                                    }
                                }
                            }
                            // Month and pending-order counts are updated only on refresh and are
                            // read from the first order, so load-more pages never change them.
                            if(isRefresh){
                                // On refresh mOrder is the response list itself, so the size check
                                // is done on the same data.
                                if (baseModel.getData()!=null && mOrder.size() != 0) {//取第一条的月订单个数与待完善订单个数
                                    ((OrderNewManagementActivity) getActivity()).setVisitNumb( mOrder.get( 0 ).getMy_order_count(), mOrder.get( 0 ).getMy_wait_order() );
                                } else {
                                    ((OrderNewManagementActivity) getActivity()).setVisitNumb( 0, 0 );
                                }
                            }

                            mOrderListFragmentAdapter.setAccountBalanceDetails( null );
                            mOrderListFragmentAdapter.setAccountBalanceDetails( mTheOrder );
                            mOrderListFragmentAdapter.setF( OrderListFragment.this );


                            if(baseModel.getData()!=null && baseModel.getData().size()!=0){
                                // The organization name comes from the first order of this
                                // response, so each load-more page can overwrite it.
                                mOrderListFragmentAdapter.getOrgName(baseModel.getData().get( 0 ).getOrg_name());
                            }
                        } else {
                            // A non-success code rolls back the load-more page just like a
                            // transport error and shows the server message.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show( baseModel.getMsg() );
                        }

                    }
                }, true ) );
    }

    //让fragment显示新月份的数据
    public void setThisTime(String time) {
        // A month change always restarts from the first page and replaces the list.
        page = 0;
        mTime = time;
        bindData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
    }

    @Subscribe
    public void onEvent(OrderMessageEvent event) {
        // A filter event replaces all four filters and clears the keyword to an empty string, so a
        // filter and a search never apply together.
        order_type = event.getOrder_type();
        wf_state = event.getWf_state();
        create_for = event.getCreate_for();
        stock_send_state = event.getStock_send_state();
        keyword = "";
        page=0;
        bindData(true);
    }

    @Subscribe
    public void onEvent(OrderReStartEvent mOrderReStartEvent) {
        // Reloads from the first page and keeps the current month, filters and keyword.
        page=0;
        bindData(true);
    }

    private String keyword;
    private int order_type;//订单类型
    private int wf_state;//状态
    private int create_for;//负责与创建信息
    private int stock_send_state;//出库信息

    /**
     * Searching clears the four filters to 0 so that only the keyword and month narrow the
     * request.
     */
    public void mSearch(String keyword) {
        this.keyword = keyword;
        order_type =0 ;
        wf_state = 0 ;
        create_for = 0 ;
        stock_send_state = 0 ;
        page=0;
        bindData(true);
    }

    /**
     * 设置单选按钮
     */
    public void finSelec(int position, int index){
        // position picks the day group and index the order inside it; mTheOrder must hold that
        // entry, so this is only valid after a non-empty load. Selecting an unselected order first
        // clears the flag in every group, while tapping the selected one just clears it, leaving
        // none selected.
        if(mTheOrder.get( position ).getList().get( index ).isSele()!=true){
            for (int i = 0; i < mTheOrder.size(); i++) {
                for (int j = 0; j < mTheOrder.get( i ).getList().size(); j++) {
                    mTheOrder.get( i ).getList().get( j ).setSele( false );
                }
            }
            mTheOrder.get( position ).getList().get( index ).setSele( true );
        }else{
            mTheOrder.get( position ).getList().get( index ).setSele( false );
        }
        // The adapter gets the same group list again so the changed flags are redrawn.
        mOrderListFragmentAdapter.setAccountBalanceDetails( null );
        mOrderListFragmentAdapter.setAccountBalanceDetails( mTheOrder );
    }
}
