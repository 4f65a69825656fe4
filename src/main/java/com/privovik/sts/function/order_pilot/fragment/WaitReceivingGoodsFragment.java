/*
 * Shows the paged list returned by getSendStockList, grouped by the first ten characters of each
 * record's create time. lazyLoad and pull-to-refresh reload from page 0 and replace the groups,
 * while load-more requests the next page and merges it in. Pages hold 15 records. The keyword from
 * the hosting activity is read on each refresh and reused by the load-more requests that follow.
 */
package com.privovik.sts.function.order_pilot.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.order_pilot.OrderNewManagementActivity;
import com.privovik.sts.function.order_pilot.adapter.WaitReceivingGoodsDataAdapter;
import com.privovik.sts.function.order_pilot.been.DateListBean;
import com.privovik.sts.function.order_pilot.been.WaitReceivingGoodsListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * FileName: WaitReceivingGoodsFragment
 * 描述: 待收货
 */
public class WaitReceivingGoodsFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.fragment_order_list_rv)
    XRecyclerView mRv;

    @InjectView(R.id.fragment_order_list_back_bottom)
    LinearLayout bottomViewLL;

    private WaitReceivingGoodsDataAdapter adapter;
    /**
     * Zero-based index of the last page requested; a failed load-more steps it back so the same
     * page is requested next time.
     */
    private int page = 0;
    private String pageKeyword;
    /**
     * Date groups handed to the adapter, one for each distinct ten-character create-time prefix,
     * in the order each prefix was first seen.
     */
    private ArrayList<DateListBean<WaitReceivingGoodsListData>>  mData = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bottom bar of the shared list layout is not used here.
        bottomViewLL.setVisibility(View.GONE);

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

        adapter = new WaitReceivingGoodsDataAdapter(getActivity(),mData);
        mRv.setAdapter(adapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragmnet_order_list;
    }

    @Override
    protected void lazyLoad() {
        bindData(true);
    }

    /**
     * Sends page_start as page times 15, so page 3 starts at offset 45. A refresh resets to page 0
     * and rereads the keyword, while load-more keeps the keyword of the last refresh. The host
     * must be an OrderNewManagementActivity or the cast fails.
     */
    private void bindData(final boolean isRefresh){
        if(isRefresh){
            page = 0;
        } else{
            page += 1;
        }
        Map<String,Object> vs = new HashMap<>();
        vs.put("page_start",page* 15);
        vs.put("page_size",15);
        if (isRefresh)
            pageKeyword = ((OrderNewManagementActivity)getActivity()).getKeyword();
        // A null or empty keyword is left out of the request entirely.
        if(!TextUtils.isEmpty(pageKeyword)){
            vs.put("keyword",pageKeyword);
        }

        RetrofitService.getSendStockList(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<WaitReceivingGoodsListData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Only a load-more undoes its page increment; a refresh is already at 0.
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<WaitReceivingGoodsListData> baseModel) {
                if(baseModel.getCode() == 1){
                    if(isRefresh){
                        mData.clear();
                    }
                    // Each record joins the group whose date equals its create-time prefix, or
                    // else starts a new group at the end. Prefixes A, B, A give group A with two
                    // records and group B with one, and groups kept from earlier pages take in
                    // matching records from later pages. Each create time needs at least ten
                    // characters.
                    for(WaitReceivingGoodsListData data : baseModel.getData()){
                        boolean isHaveDate = false;
                        for(DateListBean date : mData){
                            if(date.getDate().equals(data.getCreate_time().substring(0,10))){
                                isHaveDate = true;
                                date.getData().add(data);
                            }
                        }
                        if(!isHaveDate){
                            ArrayList<WaitReceivingGoodsListData> wait = new ArrayList<>();
                            wait.add(data);
                            mData.add(new DateListBean(data.getCreate_time().substring(0,10),wait));
                        }
                    }
                    // mData was changed in place, so the adapter is told to redraw everything.
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        },true));
    }
}
