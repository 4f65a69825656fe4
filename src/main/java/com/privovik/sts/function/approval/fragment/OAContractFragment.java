/*
 * Shows a list of contract approval entries with pull-to-refresh, loading the first page of up to
 * 50 rows when lazyLoad fires. bindData sends the host activity's year with the page offset, and
 * on a code of 1 replaces or extends mOaManagementBeen, the list the adapter was built with, then
 * pushes two counts from the first row into the host title. The adapter can also trigger a reload
 * of the first page through its refresh listener. Tapping a row keeps at most one row marked.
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
import com.privovik.sts.function.approval.adapter.OAManagementAdapter;
import com.privovik.sts.function.approval.been.OaManagementBeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.OnRefreshListener;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OAContractFragment extends OnlyLoadBaseFragment{

    @InjectView(R.id.oa_management_recycle)
    XRecyclerView mRecyclerView;

    private OAManagementAdapter adapter;
    private ArrayList<OaManagementBeen> mOaManagementBeen = new ArrayList<>();
    private int page = 0;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.setPullRefreshEnabled(true);
        // With load-more switched off, scrolling to the end does not fetch further pages;
        // pull-to-refresh and the adapter's listener are what reload.
        mRecyclerView.setLoadingMoreEnabled(false);


        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the response comes back.
                mRecyclerView.refreshComplete();
                page = 0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
                page++;
                bindData(false);
            }
        });

        adapter = new OAManagementAdapter(getActivity(), mOaManagementBeen);
        adapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An unmarked row becomes the only marked one, every other row being cleared;
                // tapping the marked row unmarks it, leaving none marked.
                if (!mOaManagementBeen.get(position).isIt()){
                    for (int i=0;i<mOaManagementBeen.size();i++){
                        if (i == position){
                            mOaManagementBeen.get(i).setIt(true);
                        }else {
                            mOaManagementBeen.get(i).setIt(false);
                        }
                    }

                }else {
                    mOaManagementBeen.get(position).setIt(false);
                }
                adapter.setDatas(null);
                adapter.setDatas(mOaManagementBeen);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Reloads from page 0 whenever the adapter calls refreshData; the passed object is
        // ignored.
        adapter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void refreshData(Object o) {
                bindData(true);
            }
        });
        mRecyclerView.setAdapter(adapter);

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
        // A refresh asks for rows from offset 0, 50 at a time.
        if (isRefresh) {
            page = 0;
        } else {
            page++;
        }
        Map<String, Object> vs = new HashMap<>();
        // The host must be OAManagemetActivity for this cast and the title update below.
        vs.put("time",((OAManagemetActivity) getActivity()).getYear());
        vs.put("page_start",page*50);
        vs.put("page_size",50);
        RetrofitService.getOaContractPage(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(),
                            new ActionRequest<BaseModel<OaManagementBeen>>() {
                                @Override
                                public void call(BaseModel<OaManagementBeen> oaManagementBeenBaseModel) {
                                    if (oaManagementBeenBaseModel.getCode() == 1) {
                                        // Only a refresh clears the list; otherwise new rows are
                                        // appended to those shown.
                                        if (isRefresh){
                                            mOaManagementBeen.clear();
                                        }
                                        mOaManagementBeen.addAll(oaManagementBeenBaseModel.getData());
                                        // Both title counts are read from the first row; an empty
                                        // result sets them to "0" and "0".
                                        if (mOaManagementBeen.size() != 0){
                                            ((OAManagemetActivity) getActivity()).setTitleNumb(mOaManagementBeen.get(0).getOff_wf_state_count()+"",mOaManagementBeen.get(0).getWait_wf_state_count()+"");
                                        }else {
                                            ((OAManagemetActivity) getActivity()).setTitleNumb("0","0");
                                        }
                                        adapter.notifyDataSetChanged();

                                    }else{
                                        // Any code other than 1 shows the response message and
                                        // leaves the list as it was.
                                        ToastUtil.show(oaManagementBeenBaseModel.getMsg());
                                    }
                                }

                                @Override
                                public void onError(String errorMessage, int code) {

                                }

                                @Override
                                public void finished() {

                                }
                            },true));
    }
}
