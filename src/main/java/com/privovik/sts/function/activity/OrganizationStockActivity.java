/*
 * Shows organization stock ten rows per page in a pull-to-refresh, load-more list. Tapping a row
 * opens its water bill screen, and a toolbar text item opens the staff stock screen. initView only
 * wires the list and adapter, so the first load comes from onResume, which resets to page 0 each
 * time the screen is shown. bindData builds the paging map from page, and its callback stores the
 * list setmData returns in mData for the click handler.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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

public class OrganizationStockActivity extends BaseActivity {

    @InjectView(R.id.organization_stock_rv)
    XRecyclerView mRv;

    /**
     * Zero-based page index; page_start is page * 10, so page 1 requests from row 10.
     */
    private int page = 0;
    private ArrayList<StockData> mData;
    private ActivityStockAdapter adapter;
    private TextView selectTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organization_stock_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("组织库存");
        initView();
    }

    private void initView() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete is called before the request, so the spinner ends at once rather
                // than when data arrives. The same holds for loadMoreComplete below.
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
        adapter = new ActivityStockAdapter(this, mData,false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StockData data = mData.get(position);
                Intent intent = new Intent(OrganizationStockActivity.this, CollarWaterBillActivity.class);
                // A positive product_id is sent as "product_id". Otherwise the row's promotion_id
                // is sent. Example: product_id 0 with promotion_id 7 sends only promotion_id 7.
                if (data.getProduct_id() > 0)
                    intent.putExtra("product_id", data.getProduct_id());
                else
                    intent.putExtra("promotion_id", data.getPromotion_id());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mRv.setAdapter(adapter);
    }

    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", page * 10);
        vs.put("page_size", 10);
        RetrofitService.getOrgStock(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<StockData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a failed load-more steps page back, so the next scroll requests the
                        // same page again.
                        if (!isRefresh && page > 0) page--;
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<StockData> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // A refresh clears the adapter before setting the new page; a
                                // load-more hands the page to setmData directly.
                                adapter.setmData(null);
                                mData = adapter.setmData(baseModel.getData());
                            } else {
                                mData = adapter.setmData(baseModel.getData());
                            }
                        } else {
                            // A non-success code rolls page back the same way before showing the
                            // server message.
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_org_memu_layout, menu);
        final MenuItem item = menu.findItem(R.id.activity_org_my_btn);
        // The menu item's action view is used as a clickable text label instead of a normal menu
        // entry.
        selectTv = (TextView) MenuItemCompat.getActionView(item);
        selectTv.setText("全部员工");
        selectTv.setTextColor(Color.WHITE);
        selectTv.setTextSize(14);
        selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrganizationStockActivity.this,StaffStockActivity.class);
                startActivity(intent);
            }
        });
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 0, so each return to the screen reloads the list from the top.
        page = 0;
        bindData(true);
    }
}
