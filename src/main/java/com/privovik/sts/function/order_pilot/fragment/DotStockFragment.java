/*
 * Shows deposited stock per point in one non-paged list, loaded through lazyLoad. bindData
 * requests the stock entries, reports the first entry's totals to the hosting
 * OrderNewManagementActivity and merges the entries into mData, so each point_id appears once with
 * its products summed by product_id. Tapping a row opens DotStockInfoActivity for that row's
 * point_id. mData is the list given to the adapter and is rebuilt in place on each successful
 * reply.
 */
package com.privovik.sts.function.order_pilot.fragment;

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
import com.privovik.sts.function.dot.adapter.DotStockListAdapter;
import com.privovik.sts.function.order_pilot.DotStockInfoActivity;
import com.privovik.sts.function.order_pilot.OrderNewManagementActivity;
import com.privovik.sts.function.order_pilot.been.DotStockData;
import com.privovik.sts.function.order_pilot.been.DotStockItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.StringUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 预订点寄存库存fragment
 */

public class DotStockFragment extends OnlyLoadBaseFragment {
    private DotStockListAdapter adapter;
    @InjectView(R.id.dot_escrow_stock_fragment_rv)
    XRecyclerView mRv;
    /**
     * After merging it holds one entry per point_id; it is cleared at the start of every
     * successful reply.
     */
    private ArrayList<DotStockData> mData = new ArrayList<>();
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With both refresh and load-more off, the list is loaded only from lazyLoad.
        mRv.setLoadingMoreEnabled(false);
        mRv.setPullRefreshEnabled(false);
        adapter = new DotStockListAdapter(getActivity(),mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), DotStockInfoActivity.class);
                // position indexes mData, the same list given to the adapter, and only point_id is
                // passed on.
                intent.putExtra("point_id", mData.get(position).getPoint_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {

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
        bindData();
    }

    /**
     * 获取预订点寄存库存
     */
    private void bindData(){
        RetrofitService.getDotStock().subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<DotStockData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<DotStockData> baseModel) {
                if (baseModel.getCode() == 1) {
                    mData.clear();
                    // The title counts come from the first entry only: point_stock_num formatted
                    // by StringUtil.formatDouble and point_count as text. A null or empty list
                    // shows 0 and 0.
                    if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                        ((OrderNewManagementActivity)getActivity()).setDotStockTitleNumb("0","0");
                    }else {
                        ((OrderNewManagementActivity)getActivity()).setDotStockTitleNumb(StringUtil.formatDouble(baseModel.getData().get(0).getPoint_stock_num()),baseModel.getData().get(0).getPoint_count()+"");
                        // Entries sharing a point_id are merged: the first is kept and later ones
                        // fold their items into it. Example: two point 7 entries listing product 3
                        // with stock 2 and 5 leave one point 7 entry whose product 3 has stock 7.
                        for (DotStockData person:baseModel.getData()){
                            //重新拼装
                            boolean isHaveThisPoint = false;
                            for (DotStockData data:mData){
                                if (data.getPoint_id() == person.getPoint_id()){
                                    isHaveThisPoint = true;
                                    for (DotStockItemData bot:person.getPointAgreeMentItemList()){
                                        boolean isHaveThisProduct = false;
                                        // A kept entry with no item list gets an empty one before
                                        // products are merged into it.
                                        if (data.getPointAgreeMentItemList() == null){
                                            data.setPointAgreeMentItemList(new ArrayList<DotStockItemData>());
                                        }
                                        for (DotStockItemData dataItem:data.getPointAgreeMentItemList()){
                                            if (bot.getProduct_id() == dataItem.getProduct_id()){
                                                isHaveThisProduct = true;
                                                // The sum is written into the kept entry's item
                                                // object, so objects from the reply are changed in
                                                // place.
                                                dataItem.setStock_num((bot.getStock_num()+dataItem.getStock_num()));
                                            }
                                        }
                                        if (!isHaveThisProduct){
                                            if (data.getPointAgreeMentItemList() == null){
                                                data.setPointAgreeMentItemList(new ArrayList<DotStockItemData>());
                                            }
                                            // A product not yet under the point is added as the
                                            // later entry's own object, not a copy.
                                            data.getPointAgreeMentItemList().add(bot);
                                        }
                                    }
                                }
                            }
                            // An unseen point_id keeps its whole entry, items included, and
                            // becomes the merge target for later duplicates.
                            if (!isHaveThisPoint) {
                                mData.add(person);
                            }
                        }
                    }
                    // Also runs when the reply was empty, so a cleared list is shown too.
                    adapter.notifyDataSetChanged();
                } else {
                    // Codes other than 1 show the server message, and onError does nothing, so on
                    // failure the previous list stays.
                    MyToast.showError(baseModel.getMsg());
                }
            }
        },true));
    }
}
