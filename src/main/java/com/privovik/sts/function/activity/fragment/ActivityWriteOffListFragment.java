/*
 * Shows a paged list of rows for the host's year and month and the main org stored in
 * SharedPreferencesUtil, ten rows per page, where at most one row can be checked. onViewCreated
 * stores the host, creates the adapter over mData and wires taps and paging. lazyLoad and the
 * paging handlers call bindData, which replaces or extends mData and passes the first row's wait
 * count and org stock number to the host. bindData relies on onViewCreated having set activity
 * first.
 */
package com.privovik.sts.function.activity.fragment;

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
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.adapter.ActivityWriteOffPageAdapter;
import com.privovik.sts.function.activity.bean.WriteOffListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityWriteOffListFragment extends OnlyLoadBaseFragment {

    @InjectView(R.id.activity_write_off_list_xrv)
    XRecyclerView mRv;

    /**
     * The adapter is built over this same list instance, so updates clear and add to it in place
     * and then notify; replacing the field would cut the adapter off from later data.
     */
    private ArrayList<WriteOffListData> mData = new ArrayList<>();
    private ActivityWriteOffPageAdapter adapter;
    private int page = 0;
    private ActivityManagementActivity activity;

    @Override
    protected int setContentView() {
        return R.layout.activity_write_off_list_fragment_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (ActivityManagementActivity) getActivity();
        adapter = new ActivityWriteOffPageAdapter(activity, mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Tapping a checked row unchecks it; tapping another row first unchecks every row,
                // so at most one row is checked at any time.
                if(mData.get(postion).isChecked()){
                    mData.get(postion).setChecked(false);
                }else {
                    for (WriteOffListData data:mData) {
                        data.setChecked(false);
                    }
                    mData.get(postion).setChecked(true);
                }
               adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // Completion is signalled before the request is made, so the refresh indicator
                // does not wait for the data.
                mRv.refreshComplete();
                bindData(true);

            }

            @Override
            public void onLoadMore() {
                // The page advances before bindData; a failed load-more then steps it back in
                // onError.
                page++;
                mRv.loadMoreComplete();
                bindData(false);

            }
        });
        mRv.setAdapter(adapter);

    }

    @Override
    protected void lazyLoad() {
        page = 0;
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        // The offset is derived from page: for example, page 3 sends page_start 30.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        Map<String, String> timeVs = activity.getTime();
        vs.put("year", timeVs.get("year"));
        vs.put("month", timeVs.get("month"));
        vs.put("org_id", SharedPreferencesUtil.getMainOrg());
        vs.put("my_data", 1);
        RetrofitService.getActivityReimbursementPage(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<WriteOffListData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Only a failed load-more undoes its page increment; a refresh keeps page at 0.
                if (!isRefresh && page > 0) {
                    page--;
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<WriteOffListData> baseModel) {
                if (baseModel.getCode() == 1) {
                    if (isRefresh) {
                        // A refresh empties the list before adding the new page, so rows from
                        // earlier pages are dropped; a load-more appends to them.
                        mData.clear();
                        mData.addAll(baseModel.getData());
                    } else {
                        mData.addAll(baseModel.getData());
                    }
                    adapter.notifyDataSetChanged();
                // The host's two numbers are taken from the first row; an empty list resets them
                // to 0 and 0.
                if(mData != null && mData.size() != 0){
                    activity.setNumber(mData.get(0).getWait_count(),mData.get(0).getOrg_stock_num());
                }else {
                    activity.setNumber(0,0);
                }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));

    }
}
