/*
 * Shows a paged, pull-to-refresh list for the year and month chosen in the host
 * ActivityManagementActivity. Pulling or scrolling sets page and isRefresh, then calls lazyLoad.
 * lazyLoad's callback gives the rows to the adapter, keeps the returned list in mData and sends
 * two counts from the first row to the host. Tapping an item toggles one checked row in mData. The
 * header button opens ActivitySelectActivity in implement mode.
 */
package com.privovik.sts.function.activity.fragment;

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
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.ActivitySelectActivity;
import com.privovik.sts.function.activity.adapter.ActivityImplementAdapter;
import com.privovik.sts.function.activity.bean.ImplementInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityImplementFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.activity_implement_fragment_rv)
    XRecyclerView mRv;
    private ActivityImplementAdapter adapter;
    /**
     * Holds the list returned by adapter.setmData, so item-click positions are looked up in that
     * list. It is null until the first successful response.
     */
    private ArrayList<ImplementInfoData> mData;
    private String keyWord;
    /**
     * Last counts sent to the host; they are kept across load-more pages so an empty page resends
     * the previous values.
     */
    private Integer activity_count;
    private Integer wait_count;
    private int page = 0;
    private boolean isFirst = true;
    private boolean isRefresh = true;

    @Override
    protected int setContentView() {
        return R.layout.activity_implement_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        // The host must be ActivityManagementActivity or this cast throws ClassCastException; its
        // getTime map supplies the year and month filters.
        Map<String, String> timeVs = ((ActivityManagementActivity) getActivity()).getTime();
        Map<String, Object> vs = new HashMap<>();
        // Pages hold 10 rows and page is zero-based, so page 2 requests page_start 20.
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        vs.put("year", timeVs.get("year"));
        vs.put("month", timeVs.get("month"));
        // keyword is sent only when keyWord is non-null and non-empty; otherwise only year and
        // month filter the query.
        if (!TextUtils.isEmpty(keyWord)) {
            vs.put("keyword", keyWord);
        }

        // Captures the mode when the request is made, so the response is applied as refresh or
        // load-more even if isRefresh changes before it arrives.
        final boolean refresh = isRefresh;
        RetrofitService.getActivityImplement(vs).
                subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ImplementInfoData>>() {
                    @Override
                    public void call(BaseModel<ImplementInfoData> model) {
                        if (model.getCode() == 1) {
                            // On refresh the adapter is handed null before the new page; on
                            // load-more only the new page is passed. In both cases mData becomes
                            // the list setmData returns.
                            if (refresh) {
                                adapter.setmData(null);
                                mData = adapter.setmData(model.getData());
                            } else {
                                mData = adapter.setmData(model.getData());
                            }
                            // Counts come from the first row. An empty refresh zeroes them, while
                            // an empty load-more keeps the earlier values, which are still sent
                            // below.
                            if (mData!=null&&mData.size() != 0) {
                                wait_count = mData.get(0).getWait_count();
                                activity_count = mData.get(0).getActivity_count();
                            } else if (refresh && (mData == null || mData.size() == 0)) {
                                wait_count = 0;
                                activity_count = 0;
                            }
                            ((ActivityManagementActivity) getActivity()).setNumber(activity_count, wait_count);
                        } else {
                            ToastUtil.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more steps page back so the next one asks for the same
                        // page: page 3 failing returns it to 2, and the retry requests page_start
                        // 30.
                        if (!refresh && page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    @OnClick(R.id.activity_implement_fragment_btn_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_implement_fragment_btn_ll:
                Intent intent = new Intent(getActivity(), ActivitySelectActivity.class);
                intent.putExtra("selectType", ActivityManagementActivity.GO_INTENT_TYPE_IMPLEMENT);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);

        // Both gestures set page and isRefresh before lazyLoad, because the request reads them
        // when it is built.
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                lazyLoad();
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                page++;
                isRefresh = false;
                lazyLoad();
                mRv.loadMoreComplete();
            }
        });

        adapter = new ActivityImplementAdapter(getActivity(), null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: tapping an unchecked row clears every row and then checks it,
                // and tapping the checked row leaves none checked. With row 0 checked, tapping row
                // 2 checks only row 2.
                if (!mData.get(position).isChecked()) {
                    for (ImplementInfoData data : mData) {
                        data.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                } else {
                    mData.get(position).setChecked(false);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Resets paging before super.onResume, so anything the base class runs from it sees page 0
        // in refresh mode.
        page = 0;
        isRefresh = true;
        super.onResume();
    }
}
