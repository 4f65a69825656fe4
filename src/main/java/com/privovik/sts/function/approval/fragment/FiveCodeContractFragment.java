/*
 * Shows a paged list of five-code contract items with pull-to-refresh and load-more, loading the
 * first page when lazyLoad fires. bindData sets the page, asks the service for 15 rows starting at
 * page*15 for the year the host activity reports, and on a code of 1 either replaces or extends
 * mData before redrawing the adapter. mData is the list the adapter was built with, so changes to
 * it show after a notify. Tapping a row keeps at most one row checked.
 */
package com.privovik.sts.function.approval.fragment;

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
import com.privovik.sts.function.approval.OAManagemetActivity;
import com.privovik.sts.function.approval.adapter.FiveCodeListAdapter;
import com.privovik.sts.function.approval.been.FiveCodeListData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FiveCodeContractFragment extends OnlyLoadBaseFragment{


    @InjectView(R.id.oa_management_recycle)
    XRecyclerView mRv;

    private FiveCodeListAdapter adapter;
    /**
     * Zero-based page index; refresh resets it to 0, load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int page = 0;
    private ArrayList<FiveCodeListData> mData = new ArrayList<>();


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);


        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped before the request is sent, not when its answer arrives.
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });

        adapter = new FiveCodeListAdapter(getActivity(), mData);
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the checked row unchecks it; tapping any other clears every row and
                // checks that one, so with row 0 checked a tap on row 2 leaves only row 2 checked.
                if (mData.get(position).isChecked()) {
                    mData.get(position).setChecked(false);
                } else {
                    for (FiveCodeListData i : mData) {
                        i.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                }

                adapter.notifyDataSetChanged();

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);

    }

    @Override
    protected int setContentView() {
        return R.layout.oa_manage_list_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
        bindData(true);
    }

    private void bindData(final boolean isRefresh) {
        if (isRefresh) {
            // For example a second load-more takes page from 1 to 2 and requests rows from offset
            // 30.
            page = 0;
        } else {
            page++;
        }
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start",page*15);
        vs.put("page_size",15);
        // The host must be OAManagemetActivity, or this cast throws.
        vs.put("search_date",((OAManagemetActivity) getActivity()).getYear());
        RetrofitService.getFiveCodeContractList(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(),
                            new ActionRequest<BaseModel<FiveCodeListData>>() {
                                @Override
                                public void call(BaseModel<FiveCodeListData> listSystemMessageIBaseModel) {
                                    if (listSystemMessageIBaseModel.getCode() == 1) {
                                        // Only a refresh clears the list, so a loaded page is
                                        // appended after the rows already shown.
                                        if (isRefresh){
                                            mData.clear();
                                        }
                                        mData.addAll(listSystemMessageIBaseModel.getData());
                                        adapter.notifyDataSetChanged();

                                    }else{
                                        MyToast.showWarn(listSystemMessageIBaseModel.getMsg());
                                    }
                                }

                                @Override
                                public void onError(String errorMessage, int code) {
                                    if (!isRefresh) {
                                        // Rolling back means the next load-more asks for the same
                                        // page again; a failed refresh leaves page at 0.
                                        page--;
                                    }
                                }

                                @Override
                                public void finished() {

                                }
                            },true));

    }
}
