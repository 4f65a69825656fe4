/*
 * Shows a vertical list of newly added customers for one organization and point type. onCreate
 * reads the launch extras, starts a network request with org_id and point_type, and then builds
 * the RecyclerView with an empty adapter. When the response carries code 1, the callback hands its
 * data to that adapter. Any other code shows the server's message in a toast.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report;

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
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter.BranchNewCustomerAdapter;
import com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.bean.BranchnewLocationAddCustomer;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BranchNewLocationCustomerActivity extends BaseActivity {
    /**
     * Not private, because the generated BranchNewLocationCustomerActivity$$ViewInjector assigns
     * this field directly during ButterKnife.inject.
     */
    @InjectView(R.id.activity_branch_new_location_customer_rv)
    RecyclerView mRecycle;
    private BranchNewCustomerAdapter mBranchNewCustomerAdapter;
    private String year;
    private String month;
    private int org_id;
    private int point_type;
    private ArrayList<BranchnewLocationAddCustomer>  mBranchnewLocationAddCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_new_location_customer);
        // Must follow setContentView, because injection looks the RecyclerView up in the inflated
        // layout and would throw before it exists.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("新增客户列表");

        // Expects extras under year, month, org_id and point_type. getInt yields 0 for a missing
        // key.
        Bundle bundle = getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getString("month");
        org_id = bundle.getInt("org_id");
        point_type = bundle.getInt("point_type");

        // The response callback uses mBranchNewCustomerAdapter, which is assigned a few lines
        // below. The result must therefore be delivered after onCreate has finished building the
        // list.
        bindCustomerData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(linearLayoutManager);
        // Starts with no data. Rows appear only after bindCustomerData's callback sets them.
        mBranchNewCustomerAdapter = new BranchNewCustomerAdapter(this, null);
        mRecycle.setAdapter(mBranchNewCustomerAdapter);
        mBranchNewCustomerAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Builds the request parameters from org_id and point_type as set in onCreate, so it must run
     * after the extras are read.
     */
    private void bindCustomerData() {
        Map<String, Object> map = new HashMap<>();
        map.put("org_id", org_id);
        map.put("point_type", point_type);
        RetrofitService.getNewPointRateCustomeres(map)
                .subscribe(RetrofitService.<BaseModel<BranchnewLocationAddCustomer>>newSubscriber(this, new ActionRequest<BaseModel<BranchnewLocationAddCustomer>>(){

            @Override
            public void call(BaseModel<BranchnewLocationAddCustomer> branchnewLocationAddCustomerBaseModel) {
                // Only code 1 counts as success. Any other code is reported to the user through
                // the response message.
                if (branchnewLocationAddCustomerBaseModel.getCode() == 1) {
                    // The adapter's data is first cleared with null and then set to the new list.
                    // The field keeps whatever the second call returns.
                    mBranchnewLocationAddCustomer = mBranchNewCustomerAdapter.setBranchnewLocationAddCustomer(null);
                    mBranchnewLocationAddCustomer = mBranchNewCustomerAdapter.setBranchnewLocationAddCustomer(branchnewLocationAddCustomerBaseModel.getData() );
                } else {
                    ToastUtil.show(branchnewLocationAddCustomerBaseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void finished() {

            }
        },true));
    }
}
