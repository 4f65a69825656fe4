/*
 * Lists the past bills of one point and opens a month's bill when one is tapped. onCreate reads
 * point_id from the intent, requests all receivable details for it and sets up a RecyclerView
 * whose adapter starts empty. A successful response is handed to the adapter, and item clicks
 * index the list the adapter returns to find the year and month passed to MonthlyBillingActivity.
 */
package com.privovik.sts.function.back_payment;

import android.content.Intent;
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
import com.privovik.sts.function.back_payment.adapter.HistoricalBillingAdapter;
import com.privovik.sts.function.back_payment.been.HistoricalBilling;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 历史账单
 */

public class HistoricalBillingActivity extends BaseActivity {


    @InjectView(R.id.activity_historical_billing_rv)
    RecyclerView mRecyclerView;

    private HistoricalBillingAdapter mHistoricalBillingAdapter;
    /**
     * The list last returned by the adapter; item positions index it, and it stays null until a
     * successful response.
     */
    private ArrayList<HistoricalBilling> mHistoricalBilling;
    private int point_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_billing);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("历史账单");

        // point_id comes from the caller's extras. A null bundle makes getInt throw, and a missing
        // key reads as 0.
        Bundle bundle = getIntent().getExtras();
        point_id = bundle.getInt("point_id");

        // bindData's callback uses the adapter created in inItView, so the response must arrive
        // after inItView has run.
        bindData();
        inItView();

    }

    /**
     * RecyclerView初始化控件
     */
    private void inItView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mHistoricalBillingAdapter = new HistoricalBillingAdapter(this, null);
        mRecyclerView.setAdapter(mHistoricalBillingAdapter);
        mHistoricalBillingAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes point_id together with the clicked entry's year and month, both as
                // strings.
                Intent intent = new Intent(HistoricalBillingActivity.this, MonthlyBillingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("point_id",point_id);
                bundle.putString("year",mHistoricalBilling.get(position).getYear());
                bundle.putString("month",mHistoricalBilling.get(position).getMonth());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Sends only point_id. On code 1 the data goes to the adapter; any other code shows the server
     * message as a toast.
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getAllAccountsReceivableDetail(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<HistoricalBilling>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<HistoricalBilling> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // The adapter is given null first and then the response data. Only the
                            // return value of the second call is kept in mHistoricalBilling.
                            mHistoricalBilling = mHistoricalBillingAdapter.setBalanceDetails(null);
                            mHistoricalBilling = mHistoricalBillingAdapter.setBalanceDetails(baseModel.getData());
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

}
