/*
 * Lists the customers of one organisation for a time_type, loading 20 rows per request from
 * getPointPageByTime into an XRecyclerView with pull-to-refresh and load-more. page counts the
 * pages loaded: refresh resets it to 0 and replaces the rows, load-more advances it and adds the
 * next page, and a failed load-more steps it back. Tapping a customer opens SalesOrderActivity for
 * that customer's point_id.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot;

import android.content.Intent;
import android.os.Bundle;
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
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.adapter.DynamicCustomerAdapter;
import com.privovik.sts.function.statement.financialLevel.sales_report.SalesOrderActivity;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesBackReportCustomer;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DynamicCustomerOrderActivity extends BaseActivity {

    @InjectView(R.id.activity_dynamic_back_payment_customer_rv)
    XRecyclerView recyclerView;
    private String month;
    private int org_id;
    private int pointType;
    private DynamicCustomerAdapter mDynamicCustomerAdapter;
    private ArrayList<SalesBackReportCustomer> mSalesBackReportCustomer;
    private String name;
    private String year;
    private int time_type;
    private int type;
    /**
     * Zero-based page index; the request offset is page * 20, so page 2 asks for rows starting at
     * 40.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_customer_order);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        // The extras are read without a null check, so the activity must be started with a Bundle
        // holding these keys.
        Bundle bundle = getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getString("month");
        pointType = bundle.getInt("points");
        org_id = bundle.getInt("orgs");
        name = bundle.getString("name");
        time_type = bundle.getInt("time_type");
        type = bundle.getInt("type");

        setCenterToolbarColor("客户列表 " + name);

        // The first request runs before the adapter is created; its result is written into
        // mDynamicCustomerAdapter when the callback fires.
        bindSalesReportData(true);
        mDynamicCustomerAdapter = new DynamicCustomerAdapter(this, null);
        mDynamicCustomerAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mSalesBackReportCustomer, the list last returned by
                // setSalesData.
                int point_id = mSalesBackReportCustomer.get(position).getPoint_id();
                Intent intent = new Intent(DynamicCustomerOrderActivity.this, SalesOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("point_id", point_id);
                bundle.putInt("typeday", 3);
                bundle.putInt("from_order", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(DynamicCustomerOrderActivity.this));
        recyclerView.setAdapter(mDynamicCustomerAdapter);
        // Both handlers stop the list's indicator right away and then start the request, so the
        // indicator does not wait for the response.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerView.refreshComplete();
                // Reset before the request so the refresh asks for offset 0.
                page = 0;
                bindSalesReportData(true);
            }

            @Override
            public void onLoadMore() {
                recyclerView.loadMoreComplete();
                // Advanced first so the request asks for the next offset. If the request fails, it
                // is decremented again, for example from 1 back to 0, so the next load-more
                // retries offset 20.
                page++;
                bindSalesReportData(false);
            }
        });
    }

    /**
     * supply_type is fixed at 1, and page_size at 20 matches the 20 used to compute page_start.
     */
    private void bindSalesReportData(boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", pointType);
        vs.put("org_id", org_id);
        vs.put("time_type", time_type);
        vs.put("supply_type", 1);
        vs.put("page_start", page * 20);
        vs.put("page_size", 20);
        RetrofitService.getPointPageByTime(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesBackReportCustomer>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a failed load-more rolls page back; refresh leaves it at 0, and the
                        // page > 0 guard keeps it from going negative.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<SalesBackReportCustomer> salesBackReportCustomerBaseModel) {
                        if (salesBackReportCustomerBaseModel.getCode() == 1) {
                            // Refresh clears the adapter before setting the response; load-more
                            // passes the new rows without clearing.
                            if (isRefresh) {
                                mDynamicCustomerAdapter.setSalesData(null);
                                mSalesBackReportCustomer = mDynamicCustomerAdapter.setSalesData(salesBackReportCustomerBaseModel.getData());
                            } else {
                                // An empty page on load-more shows a toast that all data is
                                // loaded; page is not rolled back in that case.
                                if (salesBackReportCustomerBaseModel.getData().size() == 0) {
                                    ToastUtil.show("已加载全部数据");
                                }
                                mSalesBackReportCustomer = mDynamicCustomerAdapter.setSalesData(salesBackReportCustomerBaseModel.getData());
                            }
                        } else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(salesBackReportCustomerBaseModel.getMsg());
                        }
                    }
                }, true));
    }
}
