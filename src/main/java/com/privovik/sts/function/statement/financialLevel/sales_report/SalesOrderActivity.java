/*
 * Lists orders for a product or for a customer point and opens an order's approval detail when a
 * row is tapped. onCreate reads the filters from the Intent extras, and typeday picks the mode.
 * Modes 1 and 2 load by user, point and product through bindShowOrder, and mode 3 loads by
 * point_id alone through bindCustomerShowOrder. Each success callback replaces the adapter's data
 * and stores what setData returns in mData, which the click listener reads by position. The
 * adapter's type (1, 2 or 3) follows typeday.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.privovik.sts.function.statement.financialLevel.sales_report.adapter.SalesOrderShowAdapter;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.SalesReportCustomer;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SalesOrderActivity extends BaseActivity {

    /**
     * Rows behind the adapter. Only the request callbacks assign it, taking whatever the adapter's
     * setData returns.
     */
    private ArrayList<SalesReportCustomer> mData;
    @InjectView(R.id.sales_order_recycle)
    RecyclerView recyclerView;
    private SalesOrderShowAdapter mSalesOrderShowAdapter;
    private int point_type;
    private int from_order;
    private int user_id;
    private int point_id;
    private int org_id;
    private int channel;
    private int product_id;
    private String product_name;
    private int supply_type;
    private String year;
    private String month;
    private int typeDay;
    private String day;
    private int type;
    /**
     * Id of the last tapped order; it is passed as both id arguments when opening
     * ApprovalDetailActivity.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // Missing int extras read as 0 and missing strings as null. A typeday other than 1, 2 or 3
        // sets no title, makes no request and leaves the list without an adapter.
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
        supply_type = bundle.getInt("supply_type");
        // Modes 1 and 2 differ only in the title and in the adapter type set after loading; the
        // request they send is the same.
        if (typeDay == 1) {
            setCenterToolbarColor("订单列表-" + product_name);
            // The request starts before the adapter below is built, and its callback calls setData
            // on mSalesOrderShowAdapter, so the adapter must be assigned by the time the response
            // is delivered.
            bindShowOrder();//数据源
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The adapter gets mData as it stands now; rows arrive later through setData in the
            // request callback.
            mSalesOrderShowAdapter = new SalesOrderShowAdapter(this, mData);
            mSalesOrderShowAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //跳转订单详情页面
                    id = mData.get(position).getId();
                    ApprovalDetailActivity.Companion.start(SalesOrderActivity.this, id, id, "t_order", false);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mSalesOrderShowAdapter);
        } else if (typeDay == 2) {
            setCenterToolbarColor("日订单列表-" + product_name);
            bindShowOrder();//数据源
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mSalesOrderShowAdapter = new SalesOrderShowAdapter(this, mData);
            mSalesOrderShowAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //跳转订单详情页面
                    id = mData.get(position).getId();
                    ApprovalDetailActivity.Companion.start(SalesOrderActivity.this, id, id, "t_order", false);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mSalesOrderShowAdapter);
        } else if (typeDay == 3) {
            // Mode 3 requests by point_id alone, so the title leaves out the product name.
            setCenterToolbarColor("订单列表");
            bindCustomerShowOrder();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mSalesOrderShowAdapter = new SalesOrderShowAdapter(this, mData);
            mSalesOrderShowAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //跳转订单详情页面
                    id = mData.get(position).getId();
                    ApprovalDetailActivity.Companion.start(SalesOrderActivity.this, id, id, "t_order", false);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mSalesOrderShowAdapter);
        }
    }

    /**
     * 按 point_id 加载订单列表
     */
    public void bindCustomerShowOrder() {
        Map<String, Object> vs = new HashMap<>();
        // Only point_id is sent, so year, month, product and the other filters read in onCreate do
        // not apply in this mode.
        vs.put("point_id", point_id);
        RetrofitService.getOrderPage(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesReportCustomer>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<SalesReportCustomer> salesReportCustomerBaseModel) {
                        // Only code 1 is handled here. Any other code leaves the list as it was
                        // and shows no toast, unlike bindShowOrder.
                        if (salesReportCustomerBaseModel.getCode()==1){
                            // Both callbacks clear with null first and then set the new list; the
                            // second call's return value becomes mData so clicks index the rows on
                            // screen.
                            mSalesOrderShowAdapter.setData(null);
                            mData=mSalesOrderShowAdapter.setData(salesReportCustomerBaseModel.getData());
                            mSalesOrderShowAdapter.setType(3);
                        }
                    }
                },true));
    }

    /**
     * 订单详细列表
     */
    public void bindShowOrder() {
        Map<String, Object> vs = new HashMap<>();
        // Both branches put the same keys, so any typeday other than 1 or 2 sends an empty map.
        if (typeDay == 1) {
            vs.put("year", year);
            vs.put("month", month);
            vs.put("point_type", point_type);
            vs.put("org_id", org_id);
            // Sent as the constant 1, not the from_order value read from the extras.
            vs.put("from_order", 1);
            vs.put("product_id", product_id);
            // The single user id goes under the plural key user_ids.
            vs.put("user_ids", user_id);
            vs.put("point_id", point_id);
            vs.put("supply_type", supply_type);//供货方式
        } else if (typeDay == 2) {
            vs.put("year", year);
            vs.put("month", month);
            vs.put("point_type", point_type);
            vs.put("org_id", org_id);
            vs.put("from_order", 1);
            vs.put("product_id", product_id);
            vs.put("user_ids", user_id);
            vs.put("point_id", point_id);
            vs.put("supply_type", supply_type);//供货方式
        }
        RetrofitService.getOrderByUserIdAndChannelAnd(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesReportCustomer>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<SalesReportCustomer> salesReportCustomerBaseModel) {
                        if (salesReportCustomerBaseModel.getCode() == 1) {
                            mSalesOrderShowAdapter.setData(null);
                            mData = mSalesOrderShowAdapter.setData(salesReportCustomerBaseModel.getData());
                            // The adapter type mirrors typeday, in step with the title chosen in
                            // onCreate.
                            if (typeDay == 1) {
                                mSalesOrderShowAdapter.setType(1);
                            } else if (typeDay == 2) {
                                mSalesOrderShowAdapter.setType(2);
                            }
                        } else {
                            // Any code other than 1 shows the server message as a toast and leaves
                            // the previous rows in place.
                            ToastUtil.show(salesReportCustomerBaseModel.getMsg());
                        }
                    }
                }, true));
    }
}
