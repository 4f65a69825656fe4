/*
 * Shows a paged usage ledger, 10 entries per request, for one product or promotion whose id
 * arrives in the intent, and opens the source record of an entry on tap. The shared page counter
 * feeds the offset in bindData: refresh resets it, load-more increments it, and a failed load-more
 * decrements it. initView only sets up the list, so the first request comes from onResume.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.CollarWaterBillAdapter;
import com.privovik.sts.function.activity.bean.WateBillData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollarUseActivity extends BaseActivity {

    @InjectView(R.id.organization_stock_rv)
    XRecyclerView mRv;
    private ArrayList<WateBillData> mData;
    /**
     * Both ids default to 0 when the extra is missing; bindData chooses which one to send.
     */
    private long product_id;
    private long promotion_id;
    private int page=0;
    private CollarWaterBillAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organization_stock_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        product_id=getIntent().getLongExtra("product_id",0);
        promotion_id=getIntent().getLongExtra("promotion_id",0);
        setCenterToolbarColor("物料领用-使用流水账");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is closed before the request starts, and paging then
                // restarts at 0.
                mRv.refreshComplete();
                page=0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                // Closes the load-more indicator and advances the page, e.g. from 1 to 2, giving
                // offset 20.
                mRv.loadMoreComplete();
                page++;
                bindData(false);
            }
        });
        // mData is still null here; entries arrive later through setmData.
        adapter=new CollarWaterBillAdapter(this,mData,true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Entries with use_type 2 open MaterielCollarInfoActivity with user_collar_id;
                // every other type opens ActivityImplementInfoActivity with implement_id.
                if(mData.get(position).getUse_type()==2){
                    Intent intent=new Intent(CollarUseActivity.this,MaterielCollarInfoActivity.class);
                    intent.putExtra("table_id",mData.get(position).getUser_collar_id());
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(CollarUseActivity.this,ActivityImplementInfoActivity.class);
                    intent.putExtra("table_id",mData.get(position).getImplement_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    private void bindData(final boolean isRefresh) {
        Map<String,Object> vs=new HashMap<>();
        vs.put("page_start",page*10);
        vs.put("page_size",10);
        // Only one filter is sent: product_id when it is above 0, otherwise promotion_id, even
        // when that is also 0.
        if(product_id>0){
            vs.put("product_id",product_id);
        }else{
            vs.put("promotion_id",promotion_id);
        }
        RetrofitService.getUseCollarItem(vs).
                subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<WateBillData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load-more undoes its page++, so retrying asks for the same
                        // offset.
                        if(!isRefresh&&page>0){
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<WateBillData> model) {
                        if(model.getCode()==1){
                            // A refresh gives the adapter null before the new page; load-more
                            // passes the page directly, and mData takes whatever setmData returns.
                            if(isRefresh){
                                adapter.setmData(null);
                                mData=adapter.setmData(model.getData());
                            }else{
                                mData=adapter.setmData(model.getData());
                            }
                        }else{
                            ToastUtil.show(model.getMsg());
                        }

                    }
                },true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the only place the first page is requested, so the list fills when the screen
        // first shows and reloads each time it returns.
        page=0;
        bindData(true);
    }
}
