/*
 * Shows the orders returned by getDriverStockOrder with is_send set to 1, ten per page, for the
 * year and month that the host activity reports. lazyLoad and pull-to-refresh reload from page 0
 * and replace the list, and load-more advances the page and appends to it. After each successful
 * load, the first row's not_send and is_send values go to the activity through setNumber, or 0,0
 * when the list is empty. At most one row can be checked at a time. The host must be a
 * DistributionManagementActivity, because getActivity() is cast to it.
 */
package com.privovik.sts.function.distribution.fragment;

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
import com.privovik.sts.function.distribution.adapter.OverDistributionAdapter;
import com.privovik.sts.function.order.show.OrderItemModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OverDistributionFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.over_distribution_rv)
    XRecyclerView mRv;

    /**
     * This list is handed to the adapter's constructor; rows are added, cleared and re-checked
     * here, and notifyDataSetChanged follows each change.
     */
    private ArrayList<OrderItemModel> mData=new ArrayList<>();

    private OverDistributionAdapter adapter;

    /**
     * Zero-based page index; the request offset is page * 10.
     */
    private int page=0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // bindData(true) also resets page, and refreshComplete runs before the request is
                // sent, so the spinner stops without waiting for the response.
                page=0;
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // bindData(false) increments page before building the request.
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter=new OverDistributionAdapter(getActivity(),mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a checked row unchecks it. Tapping an unchecked row first unchecks every
                // row, which keeps at most one row checked.
                if (mData.get(position).isChecked()){
                    mData.get(position).setChecked(false);
                }else {
                    //只能选择一个
                    for (OrderItemModel model : mData) {
                        model.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.over_distribution_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        page=0;
        bindData(true);
    }

    /**
     * With isRefresh the page goes back to 0 and the result replaces the list; otherwise page goes
     * up by one and the result is appended. Example: after the first load page is 0, and a
     * load-more sets page 1, so page_start is 10.
     */
    private void bindData(final boolean isRefresh) {
        if (isRefresh){
            page=0;
        }else {
            page++;
        }
        Map<String, Object> vs = new HashMap<>();
        Map<String, String> timeVs = ((DistributionManagementActivity) getActivity()).getTime();
        // The value is year and month joined by a dash. A key missing from the map yields the text
        // "null" in its place, because of string concatenation.
        vs.put("order_time", timeVs.get("year") + "-" + timeVs.get("month"));
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        vs.put("is_send",1);
        RetrofitService.getDriverStockOrder(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<OrderItemModel>>() {
                    @Override
                    public void call(BaseModel<OrderItemModel> baseModel) {
                        if (baseModel.getCode()==1){
                            // The clear runs only after a successful response, so a failed refresh
                            // leaves the old rows on screen.
                            if (isRefresh) {
                                mData.clear();
                            }
                            // A null getData() adds nothing.
                            if (baseModel.getData() != null)
                                mData.addAll(baseModel.getData());
                            // The counts shown by the activity are read from the first row only.
                            if (mData==null||mData.size()==0){
                                ((DistributionManagementActivity)getActivity()).setNumber(0,0);
                            }else {
                                ((DistributionManagementActivity) getActivity()).setNumber(mData.get(0).getNot_send(),mData.get(0).getIs_send());
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            // Stepping page back means the next load-more asks for the same page
                            // again, and the page > 0 check keeps it from going negative. Example:
                            // page 2 fails, drops to 1, and the next load-more requests page 2
                            // again.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    // On error the current list stays as it is, and a failed load-more steps the page back.
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }
                },true));
    }
}
