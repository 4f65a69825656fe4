/*
 * Shows a paged list of product activities for the user's main org and lets the user pick at most
 * one, returning its id and name to the calling activity. bindData requests one page, then
 * replaces mData on refresh or appends to it on load-more. The adapter renders the same mData
 * list. Taps toggle the checked flag on approved, dated items, and long taps open the activity's
 * details. Submit scans mData for the checked item and finishes with RESULT_OK.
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
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity_new.ActivityInfoActivity;
import com.privovik.sts.function.apply.SelectBillActivity;
import com.privovik.sts.function.apply.adapter.SelectActivityAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SelectActivityFragment extends OnlyLoadBaseFragment{


    @InjectView(R.id.select_bill_fragment_rv)
    XRecyclerView mRv;
    private SelectActivityAdapter adapter;
    /**
     * Zero-based page index. It is reset on refresh, advanced before a load-more request and
     * rolled back if that request fails.
     */
    private int page = 0;
    /**
     * Keyword captured at the last refresh, so load-more pages keep the same search even if the
     * host's keyword changes.
     */
    private String pageKeyword;
    /**
     * Shared with the adapter, so it is only cleared and refilled in place, never reassigned.
     */
    private ArrayList<ActivityListItem> mData = new ArrayList<>();



    @Override
    protected int setContentView() {
        return R.layout.select_bill_fragment_layout;
    }

    @Override
    protected void lazyLoad() {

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
                // The pull indicator is ended at once, before the request returns.
                mRv.refreshComplete();
                bindData(true);

            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        adapter = new SelectActivityAdapter(getActivity(),mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item is selectable only with both start and end times and workflow state 3;
                // otherwise a toast is shown and nothing changes.
                if (!TextUtils.isEmpty(mData.get(position).getStart_time()) && !TextUtils.isEmpty(mData.get(position).getEnd_time())){
                    if (mData.get(position).getWf_state() != 3) {
                        ToastUtil.show("未审核通过不能选择");
                        return;
                    }else {
                        // Tapping a checked item unchecks it. Tapping another clears every check
                        // first, so at most one item stays checked.
                        if (mData.get(position).isChecked()){
                            mData.get(position).setChecked(false);
                        }else {
                            for (ActivityListItem item : mData) {
                                item.setChecked(false);
                            }
                            mData.get(position).setChecked(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    ToastUtil.show("无效活动不能选择");
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The details screen gets the item id, a fixed table name and the item's workflow
                // process id.
                Intent intent = new Intent(getActivity(), ActivityInfoActivity.class);
                intent.putExtra("table_id", mData.get(position).getId());
                intent.putExtra("table_name", "t_product_activity");
                intent.putExtra("process_id", mData.get(position).getWf_process_id());
                startActivity(intent);
            }
        });
        mRv.setAdapter(adapter);
        // The first page loads as soon as the view exists, not in lazyLoad.
        bindData(true);



    }



    public void bindData(final boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }


        Map<String, Object> param = new HashMap<>();
        param.put("org_id", SharedPreferencesUtil.getMainOrg());
        if (isRefresh)
            pageKeyword = ((SelectBillActivity) getActivity()).getKeyword();
        String keyWord = pageKeyword;
        if (!TextUtils.isEmpty(keyWord)) {
            param.put("keyword", keyWord);
        }
        param.put("order_by", 0);
        // Pages are twice App.page_size long; for example, with page_size 10, page 2 starts at
        // offset 40 and asks for 20 rows.
        param.put("page_start", page * (App.page_size * 2));
        param.put("page_size", App.page_size * 2);
        param.put("is_app", 1);
        param.put("my_data", 0);

        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        // The current date is sent as yyyy-MM-dd in the device's default time zone.
        param.put("now_time", sdf.format(new Date()));
        RetrofitService.getProductActivityList(param).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ActivityListItem>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Undoing the increment makes the next load-more request the same page again.
                if (!isRefresh && page > 0) {
                    page--;
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityListItem> baseModel) {
                if (baseModel.getCode() == 1) {
                    // The list is cleared only after a successful refresh response, so a failed
                    // refresh keeps the old rows.
                    if (isRefresh) {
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

    @OnClick({ R.id.select_bill_fragment_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_bill_fragment_submit_tv:
                Intent intent = new Intent();
                // The result always carries bill_type 1; id and name are added only when a checked
                // item is found.
                intent.putExtra("bill_type",1);
                boolean isHave = false;
                // The loop does not stop at the first match, but the tap handler keeps at most one
                // item checked.
                for (ActivityListItem item : mData) {
                    if (item.isChecked()){
                        isHave =true;
                        intent.putExtra("id",item.getId());
                        intent.putExtra("name",item.getActivity_name());
                    }
                }
                if (!isHave) {
                    ToastUtil.show("请选择活动单据");
                    return;
                }
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
                break;
        }
    }
}
