/*
 * Shows a pageable list of apply records for the host activity, ten per page, with single
 * selection. onViewCreated ties the adapter to the shared mData list and sets up pull-to-refresh
 * and load-more. Those handlers and lazyLoad all go through bindData, which requests one page
 * filtered by the host's year and month. A successful reply replaces or extends mData and passes
 * two counts from the first record back to the host, which must be an ActivityManagementActivity
 * because it is cast to that type.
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
import com.privovik.sts.function.activity.adapter.ActivityApplyListAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityApplyListFragment extends OnlyLoadBaseFragment {


    @InjectView(R.id.activity_apply_list_xrv)
    XRecyclerView mRv;
    private ActivityApplyListAdapter adapter;
    private ActivityManagementActivity activity;
    private int page = 0;

    /**
     * The adapter is given this same list, so changes here reach the screen after
     * notifyDataSetChanged; the list is only ever cleared or appended to, never replaced.
     */
    private ArrayList<ApplyModel> mData=new ArrayList<>();
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (ActivityManagementActivity) getActivity();
        adapter = new ActivityApplyListAdapter(activity,mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the selected row clears it, and clicking another row clears all rows
                // first, so at most one row is selected at a time. Example: with row 1 selected,
                // clicking row 3 leaves only row 3 selected.
                if (mData.get(position).isChecked()) {
                    mData.get(position).setChecked(false);
                } else {
                    for(ApplyModel model:mData){
                        model.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                // The request is asynchronous, so the refresh indicator is closed right away
                // rather than when the data arrives.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request is sent, and it is stepped back if the
                // request fails.
                page++;
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        mRv.setAdapter(adapter);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_apply_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        page=0;
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        // page_start is an item offset, not a page number: page 2 with page_size 10 asks for items
        // starting at 20.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        Map<String, String> timeVs = activity.getTime();
        vs.put("year", timeVs.get("year"));
        vs.put("month", timeVs.get("month"));
        vs.put("my_data",1);
        RetrofitService.getApplyPage(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(),
                        new ActionRequest<BaseModel<ApplyModel>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {
                                // Only a failed load-more steps the page back, so the next
                                // load-more asks for the same page again; a failed refresh leaves
                                // page at 0.
                                if (!isRefresh && page > 0) {
                                    page--;
                                }
                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ApplyModel> baseModel) {
                                if (baseModel.getCode() == 1) {
                                    // A null data list counts as success with nothing to show. On
                                    // refresh it empties the list and zeroes the counts, while on
                                    // load-more it changes nothing and the page stays advanced.
                                    if(baseModel.getData()!=null) {
                                        if(isRefresh){
                                            mData.clear();
                                            mData.addAll(baseModel.getData());
                                        }else{
                                            mData.addAll(baseModel.getData());
                                        }
                                        adapter.notifyDataSetChanged();
                                        // Both counts are read from the first record of the whole
                                        // list rather than the page just received, and they are
                                        // skipped when the list is empty.
                                        if(mData.size()!=0) {
                                            activity.setNumber(mData.get(0).getIs_not_reimburse_count(),mData.get(0).getIs_reimburse_count());
                                        }
                                    }else{
                                        if(isRefresh){
                                            mData.clear();
                                            adapter.notifyDataSetChanged();
                                            activity.setNumber(0,0);
                                        }
                                    }
                                } else {
                                    // Any code other than 1 shows the server message and leaves
                                    // the list and page as they were.
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }
                        }, true)
                );
    }
}
