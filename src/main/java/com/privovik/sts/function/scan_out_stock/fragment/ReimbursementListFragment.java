/*
 * Lists OutStockReimbursementData rows fetched by getStockReimbursement as a paged list with
 * pull-to-refresh and load-more, filtered by the host activity's keyword. The host is cast once to
 * ScanOutStockManagementActivity in onViewCreated and kept in activity, which bindData uses for
 * the keyword and the subscriber context. Refreshes reset page to 0 and call bindData(true);
 * load-more bumps page and calls bindData(false). A response with code 1 replaces or extends
 * mData, and tapping a row opens SendOutGoodsInfoActivity with stock_type 3.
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
import com.privovik.sts.function.scan_out_stock.ScanOutStockManagementActivity;
import com.privovik.sts.function.scan_out_stock.SendOutGoodsInfoActivity;
import com.privovik.sts.function.scan_out_stock.adapter.ReimbursementListAdapter;
import com.privovik.sts.function.scan_out_stock.bean.OutStockReimbursementData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReimbursementListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.order_list_fragment_rv)
    XRecyclerView mRv;

    /**
     * Zero-based page index, turned into a row offset of page * 10.
     */
    private int page = 0;
    /**
     * Keyword from the last refresh, kept so load-more pages use the same filter.
     */
    private String pageKeyword;

    private ArrayList<OutStockReimbursementData> mData = new ArrayList<>();
    private ReimbursementListAdapter adapter;
    /**
     * Set in onViewCreated; bindData dereferences it, so a call to bindData before onViewCreated
     * would throw NullPointerException.
     */
    private ScanOutStockManagementActivity activity;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast throws ClassCastException if the host is any other activity.
        activity = (ScanOutStockManagementActivity) getActivity();

        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Here the header is closed before the request starts, the reverse of the order
                // used by the other list fragments.
                mRv.refreshComplete();
                page = 0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // The footer is closed first, then the page is advanced and requested; a failed
                // request steps page back.
                mRv.loadMoreComplete();
                page++;
                bindData(false);
            }
        });

        adapter = new ReimbursementListAdapter(activity, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), SendOutGoodsInfoActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                // stock_type 3 marks a reimbursement row for the shared detail activity, next to 1
                // for orders and 2 for applies.
                intent.putExtra("stock_type", 3);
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

        // Only a refresh takes a new keyword from the host.
        if (isRefresh)
            pageKeyword = activity.getKeyword();

        Map<String, Object> vs = new HashMap<>();
        // Offset in rows: page 1 sends page_start 10 with page_size 10.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        // A null or empty keyword sends no keyword parameter.
        if (!TextUtils.isEmpty(pageKeyword)) {
            vs.put("keyword", pageKeyword);
        }
        RetrofitService.getStockReimbursement(vs)
                .subscribe(RetrofitService.newSubscriber(activity, new ActionRequest<BaseModel<OutStockReimbursementData>>() {
                    // On error the list keeps its earlier rows, and a failed load-more steps the page back.
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OutStockReimbursementData> baseModel) {
                        // Only code 1 updates the list; other codes toast the server message.
                        if (baseModel.getCode()  == 1){
                            if (baseModel.getCode()  == 1){
                                // A refresh clears first, so the single addAll below either
                                // refills the list or appends to it; e.g. a load-more of 10 rows
                                // onto 10 gives 20.
                                if (isRefresh) {
                                    mData.clear();
                                }

                                mData.addAll(baseModel.getData());
                                adapter.notifyDataSetChanged();

                            }else {
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }else {
                            // A failed load-more steps page back, and the guard keeps it from
                            // going below 0.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }
}
