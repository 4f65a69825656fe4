/*
 * Shows a paged list of orders in an XRecyclerView, using filters passed in the launch extras.
 * onCreate reads the extras, sets the title, starts the first load and wires the adapter and the
 * pull-to-refresh and load-more listeners. bindShowOrder builds the request map from those filters
 * and the shared page counter. Its callback either replaces the adapter data or rolls the page
 * counter back. Tapping an item opens that order's approval detail screen, using the id from mData
 * at the tapped position.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot;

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
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.adapter.DynamicOrderAdapter;
import com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been.DynamicSalesCustomer;
import com.privovik.sts.function.statement.financialLevel.sales_report.adapter.SalesOrderShowAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单列表活动
 */
public class DynamicOrderActivity extends BaseActivity {

    @InjectView(R.id.dynamic_order_recycle)
    XRecyclerView recyclerView;
    private int point_type;
    private int org_id;
    private String year;
    private String month;
    private int channel;
    private int from_order;
    private int product_id;
    private int point_id;
    private String day;
    /**
     * Zero-based page index shared by the listeners and the request; it is turned into an offset
     * of page * 20.
     */
    private int page;
    /**
     * Holds the list returned by the adapter's setData, so it stays aligned with the positions the
     * adapter shows for item clicks.
     */
    private ArrayList<DynamicSalesCustomer> mData;
    private SalesOrderShowAdapter mSalesOrderShowAdapter;
    private int id;
    private String product_name;
    private DynamicOrderAdapter mDynamicOrderAdapter;
    private int user_id;
    /**
     * Chooses the request shape and the title: 1 for a product query, 2 for a query by day; any
     * other value sends an empty filter map and sets no title.
     */
    private int typeDay;
    private int type;
    private String name;
    private int supply_type;
    private String start_time;
    private String end_time;
    private boolean isEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_order);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        Bundle bundle = getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getString("month");
        point_type = bundle.getInt("point_type");
        org_id = bundle.getInt("org_id");
        channel = bundle.getInt("channel");
        from_order = bundle.getInt("from_order");
        product_id = bundle.getInt("product_id");
        product_name = bundle.getString("product_name");
        point_id = bundle.getInt("point_id");
        day = bundle.getString("day");
        typeDay = bundle.getInt("typeday");
        user_id = bundle.getInt("user_id");
        type = bundle.getInt("type");
        name = bundle.getString("mName");
        supply_type = bundle.getInt("supply_type");
        start_time = bundle.getString("start_time", "");
        end_time = bundle.getString("end_time", "");
        isEndTime=bundle.getBoolean("isEndTime",false);
        // The title suffix comes from product_name for a product query and from the mName extra
        // for a day query.
        if (typeDay == 1) {
            setCenterToolbarColor("订单列表-" + product_name);
        } else if (typeDay == 2) {
            setCenterToolbarColor("订单列表-" + name);
        }
        bindShowOrder(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamicOrderAdapter = new DynamicOrderAdapter(DynamicOrderActivity.this, null);
        mDynamicOrderAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads mData, which is filled only after a successful response, so clicks depend
                // on a load having finished.
                id = mData.get(position).getId();
                ApprovalDetailActivity.Companion.start(DynamicOrderActivity.this, id, id, "t_order",false);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed right away, and the new request then runs in the
                // background.
                recyclerView.refreshComplete();
                // Resetting to page 0 makes the next request start at offset 0.
                page = 0;
                bindShowOrder(true);
            }

            @Override
            public void onLoadMore() {
                recyclerView.loadMoreComplete();
                // The page is advanced before the request; the error paths below undo this if the
                // load fails.
                page++;
                bindShowOrder(false);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mDynamicOrderAdapter);
    }


    /**
     * Sends one page request; isRefresh selects whether the adapter is cleared first and whether a
     * failure rolls the page back.
     */
    public void bindShowOrder(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        if (typeDay == 1) {
            // The date range is added only when the isEndTime extra is true; year and month are
            // sent either way.
            if (isEndTime){
                vs.put("start_time",start_time);
                vs.put("end_time",end_time);
            }
            vs.put("year", year);
            vs.put("month", month);
            vs.put("point_type", point_type);
            vs.put("org_id", org_id);
            // from_order is always sent as 1 and is_orgself as 0, whatever the extras held.
            vs.put("from_order", 1);
            vs.put("product_id", product_id);
            vs.put("userid", user_id);
            vs.put("point_id", point_id);
            vs.put("supply_type", supply_type);
            vs.put("is_orgself", 0);
            // Offset is page times the page size, for example page 2 gives page_start 40 with
            // page_size 20.
            vs.put("page_start", page * 20);
            vs.put("page_size", 20);
        } else if (typeDay == 2) {
            vs.put("year", year);
            vs.put("month", month);
            vs.put("point_type", point_type);
            vs.put("org_id", org_id);
            vs.put("from_order", 1);
            // Day queries fix supply_type at 1 and send day instead of product, user and point
            // ids.
            vs.put("supply_type", 1);
            vs.put("is_orgself", 0);
            vs.put("day", day);
            vs.put("page_start", page * 20);
            vs.put("page_size", 20);
        }

        RetrofitService.getOrderByUserIdDetail(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DynamicSalesCustomer>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Only a failed load-more rolls back. If page is 3 after onLoadMore, it returns to
                // 2, so the next scroll asks for the same offset again. The page > 0 check keeps
                // the counter from going negative.
                if (!isRefresh && page > 0) page--;
            }

            @Override
            public void call(BaseModel<DynamicSalesCustomer> salesReportCustomerBaseModel) {
                // A code of 1 counts as success; any other code is shown to the user as a toast
                // with the server message.
                if (salesReportCustomerBaseModel.getCode() == 1) {
                    if (isRefresh) {
                        // Clearing with null first makes a refresh discard the rows that were
                        // already shown.
                        mDynamicOrderAdapter.setData(null);
                        mData = mDynamicOrderAdapter.setData(salesReportCustomerBaseModel.getData());
                    } else {
                        mData = mDynamicOrderAdapter.setData(salesReportCustomerBaseModel.getData());
                    }
                } else {
                    // Rolls the page back on a rejected response, by the same rule as onError.
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(salesReportCustomerBaseModel.getMsg());
                }
            }

            @Override
            public void finished() {
            }
        }, true));
    }
}
