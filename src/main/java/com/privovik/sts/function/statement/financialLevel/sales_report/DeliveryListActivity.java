/*
 * Shows a delivery list for the period and filters passed in through the launching Intent's
 * extras. onCreate copies the extras into fields, then bindData builds a request map from them and
 * calls the send-report list service. On a success code of 1 it creates the adapter and attaches
 * it to the XRecyclerView; any other code shows the server message as a toast. The typeday extra
 * picks which extra filters join the request.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.statement.financialLevel.sales_report.adapter.DeliverListAdapter;
import com.privovik.sts.function.statement.financialLevel.sales_report.bean.DeliveryItem;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class DeliveryListActivity extends BaseActivity {


    @InjectView(R.id.delivery_list_rv)
    XRecyclerView mRv;
    private int from_order;
    private int user_id;
    private int point_type;
    private int point_id;
    private int org_id;
    private int channel;
    private int product_id;
    private String product_name;
    private String year;
    private String month;
    private String day;
    private int typeDay;
    private int type;
    private int supply_type;
    private DeliverListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_list_activity_layout);
        // Must follow setContentView so that the injected mRv can find delivery_list_rv in the
        // inflated layout.
        ButterKnife.inject(this);
        setCenterToolbarColor("发货列表");
        App.setStatusBarColor(this);
        // Missing int extras read as 0 and missing strings as null, and those values go into the
        // request unchanged.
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
        initView();
        bindData();
    }

    private void initView() {
    }

    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);
        vs.put("point_type", point_type);
        vs.put("org_id", org_id);
        vs.put("supply_type", supply_type);
        // typeday 1 narrows by user, point and product, and typeday 2 narrows by day. Any other
        // value sends only year, month, point_type, org_id and supply_type. The user id key here
        // is userid.
        if (typeDay == 1) {
            vs.put("userid", user_id);
            vs.put("point_id", point_id);
            vs.put("product_id", product_id);
        } else if (typeDay == 2) {
            vs.put("day", day);
        }
        RetrofitService.getSendReportList(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DeliveryItem>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DeliveryItem> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // The adapter and layout manager are created only on success, so until
                            // the response arrives, or when the code is not 1, the list has no
                            // adapter at all.
                            adapter = new DeliverListAdapter(DeliveryListActivity.this, baseModel.getData());
                            mRv.setLayoutManager(new LinearLayoutManager(DeliveryListActivity.this));
                            // Pull-to-refresh and load-more are both turned off, so the list is
                            // loaded once from onCreate and never paged or reloaded.
                            mRv.setPullRefreshEnabled(false);
                            mRv.setLoadingMoreEnabled(false);
                            mRv.setAdapter(adapter);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
