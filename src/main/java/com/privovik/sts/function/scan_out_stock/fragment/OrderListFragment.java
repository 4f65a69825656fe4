/*
 * Lists OrderItemModel rows fetched by getStockOrder as a paged list with pull-to-refresh and
 * load-more, filtered by the keyword of the host ScanOutStockManagementActivity. Refreshes from
 * lazyLoad or a pull-down reset page to 0 and reread the keyword in bindData(true). Load-more
 * bumps page and reuses the saved keyword in bindData(false). A response with code 1 replaces or
 * extends mData, which the adapter draws from. Tapping a row opens SendOutGoodsInfoActivity with
 * the order's identifiers, stock_type 1 and any non-empty receiver details.
 */
package com.privovik.sts.function.scan_out_stock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.scan_out_stock.ScanOutStockManagementActivity;
import com.privovik.sts.function.scan_out_stock.SendOutGoodsInfoActivity;
import com.privovik.sts.function.scan_out_stock.adapter.OrderListAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.order_list_fragment_rv)
    XRecyclerView mRv;

    /**
     * Zero-based page index; the request offset is page * 10, e.g. page 4 gives page_start 40.
     */
    private int page = 0;
    /**
     * Keyword from the most recent refresh, reused by load-more so added pages match the first
     * one.
     */
    private String pageKeyword;

    /**
     * Rows shown by the adapter, which holds this same list; it is cleared or appended in bindData
     * and read by position on click.
     */
    private ArrayList<OrderItemModel> mData = new ArrayList<>();
    private OrderListAdapter adapter;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                bindData(true);
                // Closes the pull-down header right after bindData returns, not when the response
                // arrives.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; on a failed load-more the callbacks decrement it
                // again so that page is retried.
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });

        adapter = new OrderListAdapter(getActivity(), mData);
        // EscrowListFragment configures the same adapter class with setOutGoodsType(1) instead of
        // this flag.
        adapter.setScanCodeOrder(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OrderItemModel data = mData.get(position);
                Intent intent = new Intent(getActivity(), SendOutGoodsInfoActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("org_id", data.getOrg_id());
                intent.putExtra("order_type", data.getOrder_type());
                intent.putExtra("supply_type", data.getSupply_type());
                // stock_type 1 marks an order row; the apply and reimbursement lists send 2 and 3
                // to the same activity.
                intent.putExtra("stock_type", 1);
                //配货填充用户信息
                if (!TextUtils.isEmpty(data.getReceive_goods_person()))
                intent.putExtra("user_name", data.getReceive_goods_person());
                // Receiver fields that are null or empty are left out of the intent, so the opened
                // screen finds no extra for them rather than an empty string.
                if (!TextUtils.isEmpty(data.getReceive_goods_phone()))
                intent.putExtra("phone", data.getReceive_goods_phone());
                if (!TextUtils.isEmpty(data.getReceive_goods_address()))
                intent.putExtra("address", data.getReceive_goods_address() );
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
        return R.layout.order_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        page = 0;
        bindData(true);
    }


    private void bindData(final boolean isRefresh){

        // Only a refresh reads the keyword; the host must be a ScanOutStockManagementActivity or
        // the cast throws ClassCastException.
        if (isRefresh)
            pageKeyword = ((ScanOutStockManagementActivity)getActivity()).getKeyword();

        Map<String, Object> vs = new HashMap<>();
        // page_start counts rows: page 0 sends 0 and page 2 sends 20, always with page_size 10.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // Without a keyword the request is sent with paging values only.
        if (!TextUtils.isEmpty(pageKeyword)) {
            vs.put("keyword", pageKeyword);
        }
        RetrofitService.getStockOrder(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderItemModel>>() {
                    // On error the list keeps its earlier rows, and a failed load-more steps the page back.
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderItemModel> baseModel) {
                        // Success is code 1 only; any other code toasts the server message and
                        // leaves the list unchanged.
                        if (baseModel.getCode()  == 1){
                            // A refresh replaces all rows; a load-more appends the new page after
                            // them.
                            if (isRefresh) {
                                mData.clear();
                                mData.addAll(baseModel.getData());
                            }else {
                                mData.addAll(baseModel.getData());
                            }

                            adapter.notifyDataSetChanged();
                        }else {
                            // The page > 0 guard keeps the index from going below 0.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }
}
