/*
 * Shows escrow stock grouped by point. When the fragment lazily loads, it requests the current
 * user's stock rows in one large page, folds them into one entry per point with per-product
 * totals, and redraws the list. mData is created once and handed to the adapter, and each load
 * clears and refills it in place. Tapping an entry opens the detail screen for that point's id. A
 * point count from the response is also pushed to the hosting DotManagementActivity, which the
 * fragment casts its activity to.
 */
package com.privovik.sts.function.dot.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.dot.DotManagementActivity;
import com.privovik.sts.function.dot.EscrowStockDetailActivity;
import com.privovik.sts.function.dot.adapter.EscrowStockAdapter;
import com.privovik.sts.function.dot.bean.DotStockPageData;
import com.privovik.sts.function.dot.bean.EscrowStockListData;
import com.privovik.sts.function.dot.bean.EscrowStockListItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 托管库存页
 * */

public class EscrowStockFragment extends OnlyLoadBaseFragment{
    /**
     * Assigned by EscrowStockFragment$$ViewInjector.inject and set back to null by its reset.
     */
    @InjectView(R.id.dot_escrow_stock_fragment_rv)
    XRecyclerView mRv;
    /**
     * One entry per point, each holding its own product list; the adapter is built with this list,
     * and bindData refills it before notifying the adapter.
     */
    private ArrayList<EscrowStockListData> mData;
    private EscrowStockAdapter adapter;

    /**
     * The list is created here, before any view exists, so an adapter built later in onViewCreated
     * works with the entries already loaded.
     */
    public EscrowStockFragment() {
        mData = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh and load-more are both off; the only load is the single request in
        // bindData.
        mRv.setLoadingMoreEnabled(false);
        mRv.setPullRefreshEnabled(false);

        adapter = new EscrowStockAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent  = new Intent(getActivity(), EscrowStockDetailActivity.class);
                // The detail screen receives the tapped point's id under the key point_id.
                intent.putExtra("point_id", mData.get(position).getPoint_id());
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
        return R.layout.dot_escrow_stock_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        // Each load rebuilds the grouped list from scratch from the server response.
        bindData();
    }

    private void bindData(){
        Map<String,Object> params = new HashMap<>();
        // Asks for the first page with a page size of 10000, so the user's rows are expected in
        // one response and no later page is ever requested.
        params.put("page_start",0);
        params.put("page_size",10000);
        params.put("user",App.getUserModel().getId());
        RetrofitService.getDotStockPage(params).
                subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<DotStockPageData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DotStockPageData> baseModel) {
                        // Code 1 marks success; any other code only shows the server message and
                        // leaves the current list and count untouched.
                        if(baseModel.getCode() == 1){
                        // Cleared before folding so a repeated load does not add its rows onto the
                        // previous result.
                        mData.clear();
                        if(baseModel.getData() != null &&baseModel.getData().size() != 0){
                            ((DotManagementActivity)getActivity() ).setPointNumb(2,  baseModel.getData().get(0).getMy_point_count()+"");
                            // Rows are folded by point, then by product. For example rows (point
                            // 1, product 5, 3), (point 1, product 5, 2), (point 2, product 5, 4)
                            // give point 1 with product 5 totalling 5, then point 2 with product 5
                            // totalling 4, in first-seen order.
                            for(DotStockPageData data : baseModel.getData()){
                                boolean isHaveThisDot = false;
                                for(EscrowStockListData listData : mData){
                                    // A matching point either adds this row to a product it
                                    // already has or gains a new product entry.
                                    if(listData.getPoint_id() == data.getPoint_id()){
                                        isHaveThisDot = true;
                                        boolean isHaveThisProduct = false;
                                        for(EscrowStockListItemData product : listData.getItemData()){
                                            if(product.getProduct_id() == data.getProduct_id()){
                                                isHaveThisProduct = true;
                                                // Repeated rows for the same product at the same
                                                // point are summed by their current_num.
                                                product.setProduct_count(product.getProduct_count() + data.getCurrent_num());
                                            }
                                        }
                                        if(!isHaveThisProduct){
                                            ArrayList<EscrowStockListItemData> items = listData.getItemData();
                                            EscrowStockListItemData itemData = new EscrowStockListItemData();
                                            itemData.setProduct_name(data.getItem_name());
                                            itemData.setProduct_count(data.getCurrent_num());
                                            itemData.setProduct_id(data.getProduct_id());
                                            items.add(itemData);
                                            listData.setItemData(items);
                                        }
                                    }
                                }
                                // No entry for this point yet: start one whose only product is
                                // this row.
                                if(!isHaveThisDot){
                                    EscrowStockListItemData itemData = new EscrowStockListItemData();
                                    itemData.setProduct_id(data.getProduct_id());
                                    itemData.setProduct_name(data.getItem_name());
                                    itemData.setProduct_count(data.getCurrent_num());
                                    ArrayList<EscrowStockListItemData> items = new ArrayList<>();
                                    items.add(itemData);
                                    EscrowStockListData listData = new EscrowStockListData();
                                    listData.setPoint_id(data.getPoint_id());
                                    listData.setPoint_name(data.getPoint_name());
                                    listData.setItemData(items);
                                    mData.add(listData);
                                }
                            }
                        }
                        else{
                            ((DotManagementActivity)getActivity()).setPointNumb(2, "0");
                        }
                        // Runs only on success, after the whole fold, so the list is redrawn even
                        // when it ends up empty.
                        adapter.notifyDataSetChanged();
                        }else {
                            // On a non-success code the server message is shown and mData is not
                            // cleared.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));

    }
}
