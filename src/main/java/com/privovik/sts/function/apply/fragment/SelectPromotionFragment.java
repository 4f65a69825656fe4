/*
 * Shows a paged, searchable list of promotions and returns the one the user taps to the host
 * selection activity as its result. The first load comes from lazyLoad, and later loads come from
 * pull-to-refresh or load-more; all of them go through bindData, which shares page, pageKeyword
 * and mData with the adapter. A refresh resets the page and rereads the keyword from the host
 * activity. Load-more keeps the keyword captured at the last refresh, so later pages continue the
 * same search.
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
import com.privovik.sts.function.apply.adapter.SelectPromotionItemAdapter;
import com.privovik.sts.function.order.add.ProductBean;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 申请单推广
 */

public class SelectPromotionFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.select_product_fragment_rv)
    XRecyclerView mRv; //列表控件
    private SelectPromotionItemAdapter adapter; //推广适配器
    private int page = 0; //页数
    /**
     * Keyword captured at the last refresh; load-more requests reuse it so every page belongs to
     * one search, even if the host's search text changes in between.
     */
    private String pageKeyword;
    private ArrayList<ProductBean> mData = new ArrayList<>(); //存储推广信息的列表

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //添加布局管理器
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置上拉下拉
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        //上拉下拉操作事件
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //下拉刷新
                // The refresh indicator is stopped before the request is sent, so it does not wait
                // for the network result.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() { //上拉加载
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        //添加适配器
        adapter = new SelectPromotionItemAdapter(getActivity(),mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) { //点击事件
                // The pick is handed back through setResult and the activity is finished, so the
                // host must have been started for a result to receive it.
                Intent intent = new Intent();
                intent.putExtra("id",mData.get(position).getId()); //ID
                intent.putExtra("name",mData.get(position).getPromotion_name()); //推广名称
                intent.putExtra("isProduct",false); //false--推广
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

    @Override
    protected int setContentView() {
        return R.layout.select_product_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        bindData(true);
    }

    /**
     * 绑定数据
     */
    public void bindData(final boolean isRefresh){
        // Refresh restarts at page 0, and load-more advances first; onError steps a failed
        // load-more back so the same page is asked for again next time.
        if (isRefresh){
            page=0;
        } else {
            page++;
        }
        if (isRefresh)
            pageKeyword = ((SelectProductOrPromotionActivity)(getActivity())).getKeyword();
        String keyword = pageKeyword; //搜索关键字
        if (TextUtils.isEmpty(keyword)){
            keyword = "";
        }
        Map<String,Object> vs = new HashMap<>();
        // The offset is counted in items, so page 2 sends page_start 30 with page_size 15.
        vs.put("page_start",page*15);
        vs.put("page_size",15);
        vs.put("keyword",keyword);
        RetrofitService.getProductPromotionPage(vs)
                .subscribe(RetrofitService.<BaseModel<ProductBean>>newSubscriber(getActivity(), new ActionRequest<BaseModel<ProductBean>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh && page > 0){
                            page--;
                        }
                    }

                    @Override
                    public void call(BaseModel<ProductBean> baseModel) {
                        if (baseModel.getCode() == 1){
                            // Refresh replaces the list and load-more appends to it; a code other
                            // than 1 leaves mData untouched and only shows the server message.
                            if (isRefresh){
                                mData.clear();
                            }
                            mData.addAll(baseModel.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                },true));
    }
}
