/*
 * Shows a paged, pull-to-refresh list of materiel-collar records for the year and month chosen in
 * the host ActivityManagementActivity. Pull and scroll gestures set page and isRefresh, then call
 * lazyLoad. Its callback gives the rows to the adapter, keeps the returned list in mData and sends
 * two stock numbers from the first row to the host. Tapping a row opens either a detail screen or
 * an edit screen, depending on the row's wf_state. The header button opens
 * ActivityImplementListActivity in materiel-collar mode.
 */
package com.privovik.sts.function.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity.ActivityImplementListActivity;
import com.privovik.sts.function.activity.ActivityManagementActivity;
import com.privovik.sts.function.activity.MaterielCollarActivity;
import com.privovik.sts.function.activity.MaterielCollarInfoActivity;
import com.privovik.sts.function.activity.adapter.MaterielCollarListAdapter;
import com.privovik.sts.function.activity.bean.MatereilCollarInfoData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityMaterielCollarFragment extends OnlyLoadBaseFragment {
    @InjectView(R.id.activity_implement_fragment_rv)
    XRecyclerView mRv;
    @InjectView(R.id.activity_implement_fragment_add_tv)
    TextView addBtn;

    private MaterielCollarListAdapter adapter;
    /**
     * Holds the list returned by adapter.setmData; item clicks index into it, so it is null until
     * a response succeeds.
     */
    private ArrayList<MatereilCollarInfoData> mData;
    private String keyWord;
    /**
     * Zero-based page index; each page is 10 rows, so page 1 requests page_start 10.
     */
    private int page = 0;
    private boolean isRefresh = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared layout is reused here, so the header text is set in code.
        addBtn.setText("物料领用");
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
        adapter = new MaterielCollarListAdapter(getActivity(), mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row whose wf_state is not 2 opens MaterielCollarInfoActivity by its id with
                // isFlow false. A row with wf_state 2 is passed whole to MaterielCollarActivity.
                if (mData.get(position).getWf_state() != 2) {
                    Intent intent = new Intent(getActivity(), MaterielCollarInfoActivity.class);
                    intent.putExtra("table_id", mData.get(position).getId());
                    intent.putExtra("isFlow", false);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MaterielCollarActivity.class);
                    // The cast needs MatereilCollarInfoData to implement Serializable, or it
                    // throws ClassCastException.
                    intent.putExtra("infoData", (Serializable) mData.get(position));
                    startActivity(intent);
                }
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
                Intent intent = new Intent(getActivity(), ActivityImplementListActivity.class);
                intent.putExtra("selectType", ActivityManagementActivity.GO_INTENT_TYPE_MATERIEL_COLLAR);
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
        // The host must be ActivityManagementActivity, or this cast throws; getTime supplies the
        // year and month filters.
        Map<String, String> timeVs = ((ActivityManagementActivity) getActivity()).getTime();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        vs.put("year", timeVs.get("year"));
        vs.put("month", timeVs.get("month"));
        // keyword is added only when keyWord is non-null and non-empty.
        if (!TextUtils.isEmpty(keyWord)) {
            vs.put("keyword", keyWord);
        }

        // Captures the mode when the request is made, so a later change to isRefresh does not
        // alter how this response is applied.
        final boolean refresh = isRefresh;
        RetrofitService.getCollarList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<MatereilCollarInfoData>>() {
                    @Override
                    public void call(BaseModel<MatereilCollarInfoData> model) {
                        if (model.getCode() == 1) {
                            // On refresh the adapter is handed null before the new page; on
                            // load-more only the new page is passed.
                            if (refresh) {
                                adapter.setmData(null);
                                mData = adapter.setmData(model.getData());
                            } else {
                                mData = adapter.setmData(model.getData());
                            }
                            // The numbers are not stored here. An empty refresh sends zeros, and
                            // an empty load-more sends nothing, leaving the host's previous
                            // values.
                            if (mData!=null&&mData.size() != 0) {
                                ((ActivityManagementActivity) getActivity()).setNumber(mData.get(0).getOrg_stock_num(), mData.get(0).getUser_stock_num());
                            } else if (refresh && (mData == null || mData.size() == 0)) {
                                ((ActivityManagementActivity) getActivity()).setNumber(0, 0);
                            }
                        } else {
                            ToastUtil.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more steps page back, so the next one retries the same
                        // page; a failed refresh leaves page at 0.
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
