/*
 * Shows the current user's stock as a paged list with pull-to-refresh, and opens CollarUseActivity
 * for a tapped row. onCreate only builds the list. Android runs onResume after onCreate and each
 * time the user returns to the screen, and onResume resets page to 0 and loads the first page.
 * Pull-to-refresh and load-more change the shared page counter and call bindData. Its callback
 * hands each server page to the adapter and keeps the list the adapter returns in mData, which the
 * click handler reads.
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
import com.privovik.sts.function.activity.adapter.ActivityStockAdapter;
import com.privovik.sts.function.activity.bean.StockData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PersonalStockActivity extends BaseActivity {
    @InjectView(R.id.organization_stock_rv)
    XRecyclerView mRv;
    private ActivityStockAdapter adapter;
    private ArrayList<StockData> mData;
    /**
     * Zero-based page index; bindData turns it into a row offset of page * 10.
     */
    private int page = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organization_stock_activity_layout);
        // Must run after setContentView so mRv can be found in the inflated layout.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("个人库存");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The pull indicator is closed before the request starts, so it does not wait for
                // the result.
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

        // mData is still null when the adapter is created; it is later replaced by the list that
        // setmData returns.
        adapter = new ActivityStockAdapter(this, mData, true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StockData stockData = mData.get(position);
                Intent intent = new Intent(PersonalStockActivity.this, CollarUseActivity.class);
                // Rows with a positive product_id pass that id; any other row passes its
                // promotion_id instead.
                if (stockData.getProduct_id() > 0) {
                    intent.putExtra("product_id", stockData.getProduct_id());
                } else {
                    intent.putExtra("promotion_id", stockData.getPromotion_id());
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    private void bindData(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        // Offset in rows, for example page 3 asks for rows 30 to 39.
        map.put("page_start", page * 10);
        map.put("page_size", 10);
        // Filters by the id of the user held by App.
        map.put("user_ids", App.getUserModel().getId());

        RetrofitService.getPersonalStock(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<StockData>>() {
            @Override
            public void onError(String str, int resultCode) {
                // A failed load-more rolls page back, for example from 2 to 1, so the next
                // load-more asks for offset 20 again; a failed refresh keeps page at 0.
                if (!isRefresh && page > 0) {
                    page--;
                }
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<StockData> model) {
                // Only code 1 updates the list. Other codes show the server message, and a
                // transport failure leaves the list unchanged.
                if (model.getCode() == 1) {
                    if (isRefresh) {
                        // The adapter is given null before the fresh page, and mData becomes
                        // whatever setmData returns.
                        PersonalStockActivity.this.adapter.setmData(null);
                        mData = PersonalStockActivity.this.adapter.setmData(model.getData());
                    } else {
                        mData = PersonalStockActivity.this.adapter.setmData(model.getData());
                    }
                } else {
                    ToastUtil.show(model.getMsg());
                }
            }
        }, true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 0;
        bindData(true);
    }
}
