/*
 * Shows a paged, searchable list of products from getProductOrStockPage. A tap finishes the host
 * activity with RESULT_OK and the product's id, name and unit. Loading starts from lazyLoad rather
 * than onViewCreated. bindData keeps a page counter and a keyword across calls: a refresh replaces
 * the contents of mData, and a load-more appends to it.
 */
package com.privovik.sts.function.apply.fragment;

import android.app.Activity;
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
import com.privovik.sts.function.apply.SelectProductOrPromotionActivity;
import com.privovik.sts.function.apply.adapter.SelectProductItemAdapter;
import com.privovik.sts.function.order.add.OrderProductModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectProductFragment extends OnlyLoadBaseFragment{
    @InjectView(R.id.select_product_fragment_rv)
    XRecyclerView mRv;

    private int page = 0;
    /**
     * Keyword read on the last refresh; load-more reuses it so that every page of one list uses
     * the same search. For example, a list refreshed for "tea" still fetches page 1 of "tea" even
     * if the activity's keyword has changed since.
     */
    private String pageKeyword;
    private SelectProductItemAdapter adapter;
    /**
     * The same list instance is given to the adapter, which is notified after each change.
     */
    private ArrayList<OrderProductModel> mData=new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.select_product_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        // The first load runs here rather than in onViewCreated.
        bindData(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter = new SelectProductItemAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("id",mData.get(position).getId());
                intent.putExtra("name",mData.get(position).getProduct_name());
                // isProduct true marks the result as a product, and the result code here is always
                // RESULT_OK.
                intent.putExtra("isProduct",true);
                intent.putExtra("unit",mData.get(position).getUnit());
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    public void bindData(boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        // page_start is the page times the page size of 20, so page 3 starts at 60.
        map.put("page_start", page * 20);
        map.put("page_size", 20);
        if (isRefresh)
            pageKeyword = ((SelectProductOrPromotionActivity)getActivity()).getKeyword();
        String keyword=pageKeyword;
        // A null or empty keyword leaves the keyword key out of the request.
        if (!TextUtils.isEmpty(keyword)){
            map.put("keyword",keyword);
        }
        // product_catena is always sent as an empty string.
        map.put("product_catena", "");
        RetrofitService.getProductOrStockPage(map).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderProductModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // A failed load-more steps the page back so that retrying fetches the same page.
                if (!isRefresh) {
                    page--;
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderProductModel> baseModel) {
                if (baseModel.getCode() == 1) {
                    // A refresh replaces the list, while a load-more appends the new page after
                    // the existing items.
                    if (isRefresh){
                        mData.clear();
                    }
                    mData.addAll(baseModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
