/*
 * Shows a paged, pull-to-refresh list of programme records for the year and month chosen in the
 * host ActivityManagementActivity. Pull and scroll gestures set page and isRefresh, then call
 * lazyLoad. Its callback gives the rows to the adapter, keeps the returned list in mData and sends
 * two counts from the first row to the host. Tapping an item toggles one checked row. The header
 * button opens ActivityTypeSelectActivity with no extras.
 */
package com.privovik.sts.function.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.ActivityTypeSelectActivity;
import com.privovik.sts.function.activity.adapter.ActivitySelectAdapter;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityProgrammeFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.activity_implement_fragment_rv)
    XRecyclerView mRv;
    @InjectView(R.id.activity_implement_fragment_add_tv)
    TextView addBtn;

    private ActivitySelectAdapter adapter;
    /**
     * Holds the list returned by adapter.setmData; item positions are looked up in it, so it is
     * null until a response succeeds.
     */
    private ArrayList<ActivityInfoData> mData;
    private boolean isRefresh = true;
    /**
     * Zero-based page index; each page is 10 rows, so page 3 requests page_start 30.
     */
    private int page = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared layout is reused here, so the header text is set in code.
        addBtn.setText("添加方案");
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

        // Passes whatever mData holds at this point, which is null before the first load.
        adapter = new ActivitySelectAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: tapping an unchecked row clears every row and then checks it,
                // and tapping the checked row leaves none checked. With row 1 checked, tapping row
                // 4 checks only row 4.
                if (!mData.get(position).isChecked()) {
                    for (ActivityInfoData data : mData) {
                        data.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                } else {
                    mData.get(position).setChecked(false);
                }
                // One refresh after either branch redraws every row, because several rows may
                // change at once.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    @OnClick(R.id.activity_implement_fragment_btn_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_implement_fragment_btn_ll:
                Intent intent = new Intent(getActivity(), ActivityTypeSelectActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_implement_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        Map<String, Object> vs = new HashMap<>();
        // The host must be ActivityManagementActivity, or this cast throws ClassCastException;
        // getTime supplies the year and month filters. Unlike the other lists, no keyword is sent.
        Map<String, String> timeVs = ((ActivityManagementActivity) getActivity()).getTime();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        vs.put("year", timeVs.get("year"));
        vs.put("month", timeVs.get("month"));

        // Captures the mode when the request is made, so a later change to isRefresh does not
        // alter how this response is applied.
        final boolean refresh = isRefresh;
        RetrofitService.getActivityListPage(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<ActivityInfoData>>() {
                    @Override
                    public void call(BaseModel<ActivityInfoData> model) {
                        if (model.getCode() == 1) {
                            // On refresh the adapter is handed null before the new page; on
                            // load-more only the new page is passed.
                            if (refresh) {
                                adapter.setmData(null);
                                mData = adapter.setmData(model.getData());
                            } else {
                                mData = adapter.setmData(model.getData());
                            }
                            // Counts change when the page has rows. An empty refresh resets them
                            // to zero; an empty load-more leaves the previous numbers.
                            if (mData!=null&&mData.size() != 0 || refresh) {
                                // The first row carries is_not_reimburse_count and
                                // implement_count, which go to the host in that order.
                                if (mData != null && mData.size() != 0) {
                                    ((ActivityManagementActivity) getActivity()).setNumber(mData.get(0).getIs_not_reimburse_count(), mData.get(0).getImplement_count());
                                } else if (refresh && (mData == null || mData.size() == 0)) {
                                    ((ActivityManagementActivity) getActivity()).setNumber(0, 0);
                                }
                            }
                        } else {
                            ToastUtil.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more steps page back, so the next one retries the same
                        // page: page 2 failing returns it to 1, and the retry asks for page_start
                        // 20.
                        if (!refresh && page > 0) {
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }
                }, true));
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
