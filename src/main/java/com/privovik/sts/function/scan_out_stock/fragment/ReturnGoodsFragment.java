/*
 * Shows a paged list of driver stock orders with is_send set to 1, for the month chosen in the
 * host activity, ten orders per page. The initial lazy load and pull-to-refresh reset to page 0
 * and replace the list. Load-more advances the page and appends, and a failed load-more steps the
 * page back. Tapping an order opens its product list with outGoodsType 3. The shared mData list
 * backs both the adapter and the click handler, so an adapter position indexes straight into it.
 */
package com.privovik.sts.function.scan_out_stock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.distribution.DistributionManagementActivity;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.function.scan_out_stock.OutStockProductListActivity;
import com.privovik.sts.function.scan_out_stock.adapter.OrderListAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReturnGoodsFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.order_list_fragment_rv)
    XRecyclerView mRv;

    private OrderListAdapter adapter;
    private ArrayList<OrderItemModel> mData = new ArrayList<>();
    /**
     * Zero-based page index; bindData turns it into a row offset, and only the error paths
     * decrement it.
     */
    private int page = 0;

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
                // Called right after starting the request rather than in its callbacks, so the
                // refresh indicator stops before the response is handled.
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; if the request fails, bindData rolls it back.
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });
        adapter = new OrderListAdapter(getActivity(), mData);
        // The same type 3 is also put into the detail Intent below, so the list and the product
        // screen use one value.
        adapter.setOutGoodsType(3);
        adapter.setHaveDriver(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), OutStockProductListActivity.class);
                // Positions come from the adapter built on mData, so the index matches the visible
                // row.
                intent.putExtra("id", mData.get(position).getId());
                intent.putExtra("outGoodsType", 3);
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
        // Same reset as pull-to-refresh: go back to the first page and replace any existing rows.
        page = 0;
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {

        Map<String, Object> vs = new HashMap<>();
        // Throws ClassCastException unless the fragment is hosted by
        // DistributionManagementActivity; its year and month values are joined with a hyphen into
        // order_time.
        Map<String, String> timeVs = ((DistributionManagementActivity) getActivity()).getTime();
        vs.put("order_time", timeVs.get("year") + "-" + timeVs.get("month"));
        // Offset of the first row to fetch, for example page 2 gives 20 with a page size of 10.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        vs.put("is_send", 1);
        RetrofitService.getDriverStockOrder(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderItemModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // A failed load-more undoes its increment so the next load-more asks for the same
                // page again, for example 1 falls back to 0; the page > 0 guard keeps it from
                // going negative.
                if (!isRefresh && page > 0) page--;
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderItemModel> baseModel) {
                // Code 1 is treated as success; any other code is shown to the user as an error
                // message.
                if (baseModel.getCode() == 1) {
                    if (isRefresh) {
                        // Refresh replaces the whole list, while load-more only appends the new
                        // page after the existing rows.
                        mData.clear();
                        mData.addAll(baseModel.getData());
                    } else {
                        mData.addAll(baseModel.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
