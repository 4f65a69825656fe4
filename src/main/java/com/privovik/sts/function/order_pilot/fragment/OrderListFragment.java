/*
 * Shows the current user's orders for one month, fetched in pages of 50 through
 * RetrofitService.getOrderPage3 and displayed grouped by creation day. It also offers a filter
 * entry (bindScreen), a keyword search (mSearch) and a bottom button that opens
 * SelectCustomerActivity. Every reload path resets to page 0 and replaces the list, while
 * load-more appends; all of them call bindData, which builds the query from the shared filter
 * fields and rebuilds the day grouping when the response arrives. The host must be an
 * OrderNewManagementActivity, which gets the order counts on each successful refresh. finSelec
 * toggles the selection flag of a single order.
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OrderListFragment extends BaseFragment {

    private XRecyclerView mRecycle;
    private OrderListFragmentAdapter mOrderListFragmentAdapter;
    private LinearLayout mLinearLayout;
    private TextView mTextView;

    /**
     * mOrder accumulates every loaded page in server order; mTheOrder is the per-day regrouping
     * that the adapter displays.
     */
    private ArrayList<OrderListFragmentBeen> mOrder; //订单一览
    private ArrayList<OrderListTheFragmentBeen> mTheOrder;
    /**
     * Zero-based page index; the server offset is page * 50.
     */
    private int page;
    /**
     * Month filter sent as "order_time", in the form year-dash-two-digit-month.
     */
    private String mTime;
    private String keyword; //关键字
    /**
     * For each of these filters, 0 means no filter and the field is left out of the query;
     * bindScreen sets them and mSearch resets them.
     */
    private int order_type; //订单类型
    private int wf_state; //审批状态
    private int create_for; //下单类型
    private int stock_send_state; //配送状态

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmnet_order_list,container,false);
        mRecycle = view.findViewById(R.id.fragment_order_list_rv);
        mLinearLayout = view.findViewById(R.id.fragment_order_list_back_bottom);
        mTextView = view.findViewById(R.id.fragment_order_list_tv);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecycle.setLayoutManager(mLinearLayoutManager);
        mOrderListFragmentAdapter = new OrderListFragmentAdapter(getActivity(),null);
        mRecycle.setAdapter(mOrderListFragmentAdapter);

        mRecycle.setNestedScrollingEnabled(false);
        // Refresh starts again at page 0 and replaces the data; load-more requests the next 50 and
        // appends. Both stop the indicator before the request goes out.
        mRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {


            @Override
            public void onRefresh() {
                mRecycle.refreshComplete();
                page = 0;
                bindData(true);
            }
            @Override
            public void onLoadMore() {
                mRecycle.loadMoreComplete();
                page++;
                bindData(false);

            }
        });

        // Both callbacks are empty; the adapter reaches this fragment through getF, which is
        // called in bindData.
        mOrderListFragmentAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });


        // Enlarges only the "+" (span from index 0 to 1) to 1.3 times the text size.
        SpannableString mSpannableString = new SpannableString("+ 新增订单");
        RelativeSizeSpan mRelativeSizeSpan = new RelativeSizeSpan(1.3f);
        mSpannableString.setSpan(mRelativeSizeSpan,0,1, 1);
        mTextView.setText(mSpannableString);
        // The bottom bar starts new-order entry by opening SelectCustomerActivity.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),SelectCustomerActivity.class);
                startActivity(intent);
            }
        });

        // Default month: Calendar.MONTH counts from 0, hence the +1, and single-digit months get a
        // leading zero, e.g. MONTH 9 gives "10" and MONTH 0 gives "01". Set before onStart so the
        // first request has a month.
        Calendar mCalender = Calendar.getInstance();
        String mm ;
        if((mCalender.get(Calendar.MONTH)+1)<10){
            mm = "0"+(mCalender.get(Calendar.MONTH)+1);
        }else{
            mm = (mCalender.get(Calendar.MONTH)+1)+"";
        }
        mTime =  mCalender.get(Calendar.YEAR) + "-" + mm;


    }

    //按时间重新加载
    public void setThisTime(String time){
        // A new month drops loaded pages and reloads from offset 0.
        page = 0;
        mTime = time;
        bindData(true);
    }

    //筛选
    public void bindScreen(int order_type, int wf_state, int stock_send_state, int create_for){
        // Filters replace the search: keyword becomes "", which is still sent to the server,
        // unlike null.
        this.order_type = order_type; //订单类型
        this.wf_state = wf_state; //审批状态
        this.create_for = create_for; //下单类型
        this.stock_send_state = stock_send_state; //配送状态
        keyword = "";
        page = 0;
        bindData(true);
    }

    //搜索  搜索输入
    public void mSearch(String keyword){
        // Searching clears all four filters, so results depend only on the keyword and the month.
        this.keyword = keyword;
        order_type = 0; //订单类型
        wf_state = 0; //审批状态
        create_for = 0; //下单类型
        stock_send_state = 0; //配送状态
        page = 0;
        bindData(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads the first page, refreshing both the list and the activity's counts.
        page = 0;
        bindData(true);
    }

    private void bindData(final boolean isRefresh){
        Map<String,Object> vs = new HashMap<>();
        // e.g. page 2 sends page_start 100 and page_size 50.
        vs.put("page_start",page * 50);
        vs.put("page_size",50);
        vs.put("order_time",mTime); //时间(年-月)
        vs.put("user", SharedPreferencesUtil.getUserInfo().getId()); //当前用户
        vs.put("is_new",1);

        // A null keyword is left out; "" from bindScreen is sent.
        if(keyword != null){
            vs.put("keyword",keyword); //关键字
        }

        if(order_type != 0){ //订单类型
            vs.put("order_type",order_type);
        }

        if(wf_state != 0){  //审批状态
            vs.put("wf_state",wf_state);
        }

        if(stock_send_state != 0){ //配送状态
            vs.put("stock_send_state",stock_send_state);
        }

        if(create_for != 0){  //下单类型
            vs.put("create_for",create_for);
        }

        RetrofitService.getOrderPage3(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderListFragmentBeen>>() {
                    @Override
                    public void call(BaseModel<OrderListFragmentBeen> t) {
                        // Code 1 is success; other codes roll back paging and show the server
                        // message.
                        if(t.getCode() == 1){
                            // A refresh or first load replaces the data; otherwise the page is
                            // appended.
                            if(isRefresh || mOrder == null){
                                mOrder = t.getData();
                            }else {
                                mOrder.addAll(t.getData());
                            }
                            //按日期分组
                            if(mOrder != null && mOrder.size() != 0){
                                // Groups by the first ten characters of create_date; for example,
                                // dates A, B, B give a group A of one order and a group B of two.
                                mTheOrder = new ArrayList<>();
                                String MktText = "没有数据";
                                for (OrderListFragmentBeen time : mOrder) {
                                    // Each create_date needs at least ten characters, or substring
                                    // throws.
                                    String tt =  time.getCreate_date().substring(0,10);
                                    // A group opens only when the key differs from the previous
                                    // order's; the starting text matches no date, so the first
                                    // order always opens one.
                                    if (!MktText.equals(tt)){
                                        MktText = time.getCreate_date().substring(0,10);
                                        OrderListTheFragmentBeen ee = new OrderListTheFragmentBeen();
                                        ee.setCreate_date(MktText);
                                        ArrayList<OrderListFragmentBeen> mmm = new ArrayList<>();
                                        // Collects matching orders from the whole of mOrder, not
                                        // only adjacent ones.
                                        for (OrderListFragmentBeen tr: mOrder){
                                            String oo =  tr.getCreate_date().substring(0, 10);
                                            if (oo.equals(MktText)){
                                                mmm.add(tr);
                                            }
                                        }
                                        ee.setList(mmm);
                                        mTheOrder.add(ee);
                                    }
                                }
                            }else{
                                // With nothing loaded, the adapter gets null rather than an empty
                                // grouping.
                                mTheOrder = null;
                            }

                            if(isRefresh){
                                // After a refresh mOrder equals this response, so the counts come
                                // from its first record; an empty response reports 0 and 0.
                                if(t.getData() != null && mOrder.size() != 0) {
                                    ((OrderNewManagementActivity) getActivity()).setVisitNumb(t.getData().get(0).getMy_order_count(), t.getData().get(0).getMy_wait_order());
                                }else{
                                    ((OrderNewManagementActivity) getActivity()).setVisitNumb(0, 0);
                                }
                            }

                            // The adapter is cleared with null, then receives the rebuilt
                            // grouping.
                            mOrderListFragmentAdapter.setAccountBalanceDetails(null);
                            mOrderListFragmentAdapter.setAccountBalanceDetails(mTheOrder);
                            mOrderListFragmentAdapter.getF(OrderListFragment.this); //把当前页面传给适配器

                            // The organisation name is read from the first record of this response
                            // only, so it is skipped for an empty page.
                            if(t.getData() != null && t.getData().size() != 0){
                            mOrderListFragmentAdapter.getOrgName(t.getData().get(0).getOrg_name());

                            }


                        }else{
                            // On a failed load-more, page steps back so the next load-more asks
                            // for the same offset again; refresh keeps page at 0.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(t.getMsg());
                        }

                    }

                    @Override
                    public void onError(String errorMessage,int errorCode) {
                        // Same rollback when the request itself fails.
                        if (!isRefresh && page > 0) page--;
                    }

                    @Override
                    public void finished() {
                    }
                },true));

    }


    //点击了哪个订单
    public void finSelec(int position, int index){
        // position indexes the day group and index the order inside it; mTheOrder must be loaded.
        // An unselected order is selected after clearing every other flag; a selected one is just
        // cleared.
        if (!mTheOrder.get(position).getList().get(index).isSele()){
            for (int i = 0; i< mTheOrder.size();i++){
                for (int y = 0;y<mTheOrder.get(i).getList().size();y++){
                    mTheOrder.get(i).getList().get(y).setSele(false);
                }
            }
            mTheOrder.get(position).getList().get(index).setSele(true);

        }else{
            mTheOrder.get(position).getList().get(index).setSele(false);
        }

        // Resets the adapter's data so it redraws with the changed flags.
        mOrderListFragmentAdapter.setAccountBalanceDetails(null);
        mOrderListFragmentAdapter.setAccountBalanceDetails(mTheOrder);

    }


}
