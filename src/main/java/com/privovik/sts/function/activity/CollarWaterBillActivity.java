/*
 * Shows the screen of material allocation issue records as a paged list with pull-to-refresh and
 * load more, for one product or one promotion passed in by the caller. Each load calls bindData,
 * which asks RetrofitService.getCollarItem for ten rows starting at page times ten and hands the
 * result to the adapter. The page counter is shared by the refresh, load-more and error paths. The
 * first load comes from onResume, not onCreate, so the list reloads from page 0 every time the
 * screen comes back to the front. Tapping a row opens MaterielCollarInfoActivity with that row's
 * user_collar_id.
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

public class CollarWaterBillActivity extends BaseActivity {

    @InjectView(R.id.organization_stock_rv)
    XRecyclerView mRv;

    private CollarWaterBillAdapter adapter;
    private ArrayList<WateBillData> mData;
    private long product_id;
    private long promotion_id;
    /**
     * Zero-based page index; bindData turns it into the row offset sent to the server.
     */
    private int page =0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organization_stock_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // Both ids default to 0 when the extra is absent; bindData sends product_id when it is
        // above 0 and otherwise sends promotion_id.
        product_id = getIntent().getLongExtra("product_id",0);
        promotion_id = getIntent().getLongExtra("promotion_id",0);
        setCenterToolbarColor("物料调拨-领用流水账");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped at once, before the request returns.
                mRv.refreshComplete();
                page = 0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                page++;
                bindData(false);
            }
        });
       // mData is still null when the adapter is built; it only gets a value from what
       // adapter.setmData returns after the first successful load.
       adapter = new CollarWaterBillAdapter(CollarWaterBillActivity.this,mData,false);
       adapter.setOnItemClickListener(new OnItemClickListener() {
           @Override
           public void onItemClick(View view, int position) {
               Intent intent = new Intent(CollarWaterBillActivity.this,MaterielCollarInfoActivity.class);
               // Reads the row from mData, the list last returned by adapter.setmData.
               intent.putExtra("table_id",mData.get(position).getUser_collar_id());
               startActivity(intent);
           }

           @Override
           public void onItemLongClick(View view, int position) {

           }
       });
       mRv.setAdapter(adapter);
    }



    /**
     * Builds the paging parameters from page, with ten rows per page: page 2 sends page_start 20
     * and page_size 10.
     */
    private void bindData(boolean isRefresh){
        Map<String,Object> params = new HashMap<>();
        params.put("page_start",page*10);
        params.put("page_size",10);
        if (product_id>0){
            params.put("product_id",product_id);
        }else {
            params.put("promotion_id",promotion_id);
        }
        RetrofitService.getCollarItem(params).
                subscribe(RetrofitService.
                        newSubscriber(this, new ActionRequest<BaseModel<WateBillData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // A failed load more undoes its page++, so the next load more asks for the
                        // same page again: page 1 goes to 2 and fails, then falls back to 1.
                        if (!isRefresh){
                            page--;
                        }
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<WateBillData> wateBillDataBaseModel) {
                        if (wateBillDataBaseModel.getCode()==1){
                            if (isRefresh){
                                // On refresh the adapter is first given null and then the new
                                // rows; on load more the new rows are passed straight in.
                                adapter.setmData(null);
                                mData = adapter.setmData(wateBillDataBaseModel.getData());
                            }else {
                                mData = adapter.setmData(wateBillDataBaseModel.getData());
                            }

                        }else {
                            ToastUtil.show(wateBillDataBaseModel.getMsg());
                        }
                    }
                },true));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before loading so the refresh always asks for the first ten rows.
        page = 0;
        bindData(true);
    }
}
