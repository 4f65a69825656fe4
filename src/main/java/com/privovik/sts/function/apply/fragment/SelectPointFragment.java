/*
 * Shows a paged, pull-to-refresh list of points fetched with getPointList and returns the tapped
 * point to the caller. bindData computes the page offset and sends fixed filters plus the current
 * user's id, then passes each response to the adapter. mData holds the list that adapter.setmData
 * returns, and the click handler reads from it. The first page loads in onViewCreated; a refresh
 * restarts at page 0, and load-more advances one page.
 */
package com.privovik.sts.function.apply.fragment;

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
import com.privovik.sts.function.dot.adapter.SelectDotAdapter;
import com.privovik.sts.model.PointList;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectPointFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.select_point_fragment_rv)
    XRecyclerView mRv;

    /**
     * Zero-based page index with 20 items per page, so page 2 requests page_start 40.
     */
    private int page = 0;
    private SelectDotAdapter adapter;
    /**
     * Starts null and is handed to the adapter that way; it is set from setmData's return value
     * after each successful response.
     */
    private ArrayList<PointList> mData;


    @Override
    protected int setContentView() {
        return R.layout.select_point_fragment_layout;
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
                // The pull indicator is closed before the request starts, not when it finishes.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter = new SelectDotAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("id", mData.get(position).getId());
                // isOrg 2 marks the result as a point, while SelectOrgFragment uses 1 for
                // organizations.
                intent.putExtra("isOrg", 2);
                intent.putExtra("name", mData.get(position).getPoint_name());
                getActivity().setResult(getActivity().getIntent().getIntExtra("result_code", -1), intent);
                getActivity().finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
        // The first load happens here because lazyLoad is empty.
        bindData(true);
    }

    public void bindData(boolean isRefresh) {
        if (isRefresh) {
            page = 0;
        } else {
            // The page number advances before the request, and the error path steps it back.
            page++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page_start", page * 20);
        map.put("page_size", 20);
        // These filter values are the same in every request.
        map.put("wf_state", 3);
        map.put("current_state", 1);
        map.put("point_belong", 5);
        map.put("create_user", SharedPreferencesUtil.getUserInfo().getId());

        RetrofitService.getPointList(map)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<PointList>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more rolls the page back so the next attempt asks for the
                        // same page; a refresh has already reset it to 0.
                        if (!isRefresh && page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PointList> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // A refresh clears the adapter first and then sets the new page; a
                                // load-more passes the page straight to setmData, so how old items
                                // are kept depends on the adapter.
                                adapter.setmData(null);
                                mData = adapter.setmData(baseModel.getData());
                            } else {
                                mData = adapter.setmData(baseModel.getData());
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
