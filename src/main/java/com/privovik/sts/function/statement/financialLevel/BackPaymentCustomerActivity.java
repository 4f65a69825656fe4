/*
 * Shows a customer list for one of two reports, chosen by the type extra: type 1 loads returns per
 * point through getReturnByPointPage, and type 2 loads sales customers 20 rows at a time through
 * getPointPageByTimeType. onCreate copies the filters from the intent extras, starts the first
 * load, and then builds the adapter and wires the XRecyclerView. Each load callback pushes its
 * rows into the shared adapter and keeps the list the adapter returns in mData or
 * mSalesBackReportCustomer. The click handler indexes those lists to open SalesOrderActivity or
 * BackPaymentDetailsActivity. The page field is shared by the pull-to-refresh and load-more
 * listeners and by bindSalesReportData.
 */
package com.privovik.sts.function.statement.financialLevel;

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
import com.privovik.sts.function.statement.adapter.BackPaymentCustomerAdapter;
import com.privovik.sts.function.statement.bean.SubCustomerOrg;
import com.privovik.sts.function.statement.financialLevel.sales_report.SalesOrderActivity;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesBackReportCustomer;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BackPaymentCustomerActivity extends BaseActivity {

    /**
     * ButterKnife.inject in onCreate assigns this field, which is package-private so the view
     * injector can reach it.
     */
    @InjectView(R.id.activity_back_payment_customer_rv)
    XRecyclerView recyclerView;
    private BackPaymentCustomerAdapter backPaymentCustomerAdapter;
    /**
     * These are copied from the intent extras in onCreate. type picks the report (1 or 2), and in
     * decides whether bindData sends day.
     */
    private int pointType,org_id,time_type,type,in;
    private String year,month,name,day;
    /**
     * These hold the lists from the last successful load, and the click handler indexes them by
     * adapter position. Each stays null until a response of the matching type has arrived.
     */
    private ArrayList<SubCustomerOrg> mData;
    private ArrayList<SalesBackReportCustomer> mSalesBackReportCustomer;
    /**
     * Zero-based page of the sales report. bindSalesReportData sends page * 20 as page_start, so
     * page 2 asks for rows starting at 40.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_payment_customer);

        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        // Every filter below comes from this bundle. Bundle.getInt yields 0 for a missing key and
        // getString yields null.
        Bundle bundle = getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getString("month");
        pointType = bundle.getInt("points");
        org_id = bundle.getInt("orgs");
        name = bundle.getString("name");
        time_type = bundle.getInt("time_type");
        type = bundle.getInt("type");
        day = bundle.getString("day");
        in = bundle.getInt("in");
        String t = "客户列表 " + name;
        setCenterToolbarColor(t);
        // Only types 1 and 2 start an initial load; any other value leaves the list empty. The
        // callbacks write to backPaymentCustomerAdapter, so the adapter must be assigned before a
        // response is delivered.
        if(type == 1){
              bindData(true);
        }else if(type == 2){
              bindSalesReportData(true);
        }
        backPaymentCustomerAdapter = new BackPaymentCustomerAdapter(this,null);
        backPaymentCustomerAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(type == 2){
                    // The position indexes the list that setSalesData returned, so a tap maps to
                    // the row the adapter shows.
                    int pointId = mSalesBackReportCustomer.get(position).getPoint_id();

                    Intent intent = new Intent(BackPaymentCustomerActivity.this, SalesOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_id",pointId);
                    bundle.putInt("typeday",3);
                    bundle.putInt("from_order",1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if(type == 1){
                    int pointId = mData.get(position).getPoint_id();
                    String name = mData.get(position).getPoint_name();
                    Intent intent = new Intent(BackPaymentCustomerActivity.this, BackPaymentDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("point_id",pointId);
                    // key 2 makes BackPaymentDetailsActivity query by point_id, and it adds year,
                    // month and day only when ll is 1.
                    bundle.putInt("key",2);
                    bundle.putString("name",name);
                    // Date filters are forwarded only when time_type is 0. Otherwise the details
                    // screen reads ll as 0 and sends point_id alone.
                    if(time_type == 0){
                        bundle.putInt("ll",1);
                        bundle.putString("year",year);
                        bundle.putString("month",month);
                        bundle.putString("day",day);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(backPaymentCustomerAdapter);
        // Pull-to-refresh and load-more are both on, but the listener below reloads data only for
        // type 2.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // refreshComplete runs before the request starts, so the refresh indicator stops
                // at once rather than when the data arrives.
                recyclerView.refreshComplete();
                // Resetting page to 0 makes the next sales request start at row 0.
                page=0;
                if(type == 2){
                    bindSalesReportData(true);
                }
            }

            @Override
            public void onLoadMore() {
                recyclerView.loadMoreComplete();
                // page is advanced before the request, and bindSalesReportData steps it back on
                // failure. For example, page 1 becomes 2 and the request asks for page_start 40;
                // if it fails, page returns to 1.
                page++;
                if(type == 2){
                    bindSalesReportData(false);
                }
            }
        });
    }

    /**
     * Requests returns per point with year, month, point_type, org_id and time_type. It adds day
     * only when in is 1 and sends no paging fields.
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("point_type", pointType);
        vs.put("org_id", org_id);
        vs.put("time_type",time_type);
        if(in == 1){
            vs.put("day",day);
        }
        // newSubscriber delivers the response to the callbacks below; errors and completion are
        // ignored here.
        RetrofitService.getReturnByPointPage(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SubCustomerOrg>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<SubCustomerOrg> subCustomerOrgBaseModel) {
                // Code 1 counts as success; any other code shows the server's message.
                if (subCustomerOrgBaseModel.getCode() == 1) {
                    backPaymentCustomerAdapter.setBackOrSalesType(1);
                    // On refresh the adapter is first cleared with null and then given the new
                    // rows. mData keeps whatever setData returns, so clicks index the same list
                    // the adapter shows.
                    if (isRefresh) {
                        backPaymentCustomerAdapter.setData(null);
                        mData = backPaymentCustomerAdapter.setData(subCustomerOrgBaseModel.getData());
                    } else {
                        // An empty load-more result shows a fixed notice, and setData still runs
                        // with the empty list.
                        if(subCustomerOrgBaseModel.getData().size() == 0){
                            ToastUtil.show("已加载全部数据");
                        }
                        mData = backPaymentCustomerAdapter.setData(subCustomerOrgBaseModel.getData());
                    }
                } else {
                    ToastUtil.show(subCustomerOrgBaseModel.getMsg());
                }
            }
        },true));
    }


    /**
     * Requests one 20-row page of sales customers starting at page * 20, with supply_type fixed at
     * 0. Unlike bindData, it sends no year or month.
     */
    private void bindSalesReportData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_type", pointType);
        vs.put("org_id", org_id);
        vs.put("time_type",time_type);
        vs.put("supply_type",0);
        vs.put("page_start", page * 20);
        vs.put("page_size", 20);
        RetrofitService.getPointPageByTimeType(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesBackReportCustomer>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {
                // A failed load-more undoes the page++ from onLoadMore, so the same page is asked
                // for again next time. The page > 0 check keeps page from going below 0.
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<SalesBackReportCustomer> salesBackReportCustomerBaseModel) {
                if (salesBackReportCustomerBaseModel.getCode() == 1) {
                    // Switches the adapter to the sales row type before its rows are replaced.
                    backPaymentCustomerAdapter.setBackOrSalesType(2);
                    if (isRefresh) {
                        backPaymentCustomerAdapter.setSalesData(null);
                        mSalesBackReportCustomer = backPaymentCustomerAdapter.setSalesData(salesBackReportCustomerBaseModel.getData());

                    } else {
                        if(salesBackReportCustomerBaseModel.getData().size() == 0){
                            ToastUtil.show("已加载全部数据");
                        }
                        mSalesBackReportCustomer = backPaymentCustomerAdapter.setSalesData(salesBackReportCustomerBaseModel.getData());
                    }
                } else {
                    // A non-success code rolls page back in the same way as a transport error.
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(salesBackReportCustomerBaseModel.getMsg());
                }
            }
        },true));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
