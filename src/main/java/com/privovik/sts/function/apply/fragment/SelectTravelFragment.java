/*
 * Lists the user's leave records with holiday_type 9 in pages, lets the user mark one, and returns
 * that record's id and a date-range label to the calling activity when submit is tapped.
 * Pull-to-refresh, load-more and the first load in onViewCreated all call bindData, which shares
 * page and mData with the adapter. The row click handler keeps at most one record checked, and a
 * long press opens ApplicationInfoActivity for that record. lazyLoad is empty, so loading starts
 * from onViewCreated instead.
 */
package com.privovik.sts.function.apply.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.Leave.Leave;
import com.privovik.sts.function.apply.adapter.SelectTravelAdapter;
import com.privovik.sts.function.attendance.ApplicationInfoActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//选择出差
public class SelectTravelFragment extends OnlyLoadBaseFragment{
    @InjectView(R.id.select_bill_fragment_rv)
    XRecyclerView mRv;
    private SelectTravelAdapter adapter;
    /**
     * Zero-based page index; the offset sent is page times App.page_size.
     */
    private int page=0;
    private ArrayList<Leave> mData=new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //添加布局管理器
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRv.refreshComplete();
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                bindData(false);
            }
        });
        adapter=new SelectTravelAdapter(getActivity(),mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a checked row just unchecks it; tapping any other row clears every flag
                // first, so at most one row stays checked.
                if (mData.get(position).isChecked()){
                    mData.get(position).setChecked(false);
                }else {
                    for (Leave data:mData) {
                        data.setChecked(false);
                    }
                    mData.get(position).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press only views the record's details and leaves the selection unchanged.
                Intent intent=new Intent(getActivity(), ApplicationInfoActivity.class);
                intent.putExtra("id", mData.get(position).getId());
                startActivity(intent);
            }
        });
        mRv.setAdapter(adapter);
        // The first page is requested as soon as the view exists, because lazyLoad does nothing in
        // this fragment.
        bindData(true);
    }
    @OnClick({R.id.select_bill_fragment_submit_tv})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.select_bill_fragment_submit_tv: //提交
                Intent intent=new Intent();
                // bill_type is always 2 here and travels back with the selection.
                intent.putExtra("bill_type",2);
                boolean isHave=false;
                // If more than one row were checked, later rows overwrite the id and name extras,
                // so the last checked row wins.
                for (Leave data : mData) {
                    if (data.isChecked()){
                        intent.putExtra("id", data.getId());
                        // substring(0,10) keeps the first ten characters of each time; a start or
                        // end time shorter than ten characters throws
                        // StringIndexOutOfBoundsException.
                        intent.putExtra("name","出差："+data.getStart_time().substring(0,10)+"——"+data.getEnd_time().substring(0,10));
                        isHave=true;
                    }
                }
                // With no checked row nothing is returned, and the picker stays open after the
                // prompt.
                if (isHave){
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }else {
                    ToastUtil.show("请选择出差单据");
                }
                break;
        }
    }
    @Override
    protected int setContentView() {
        return R.layout.select_bill_fragment_layout;
    }

    @Override
    protected void lazyLoad() {
    }
    //加载出差单据
    private void bindData(final boolean isRefresh){
        // Refresh restarts at page 0, and load-more advances before the request; onError undoes a
        // failed advance so that page is requested again.
        if (isRefresh){
            page = 0;
        }else {
            page++;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("page_start",page* App.page_size);
        map.put("page_size",App.page_size);
        map.put("holiday_type",9);
        RetrofitService.getLeaveList(map)
                .subscribe(RetrofitService.<BaseModel<Leave>>newSubscriber(getActivity(), new ActionRequest<BaseModel<Leave>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        if (!isRefresh && page > 0){
                            page--;
                        }
                    }

                    @Override
                    public void call(BaseModel<Leave> baseModel) {
                        if (baseModel.getCode()==1){
                            // Refresh replaces the list and load-more appends to it; a code other
                            // than 1 keeps the current rows and shows the server message.
                            if (isRefresh){
                                mData.clear();
                            }
                            mData.addAll(baseModel.getData());
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void finished() {

                    }
                },true));
    }
}
