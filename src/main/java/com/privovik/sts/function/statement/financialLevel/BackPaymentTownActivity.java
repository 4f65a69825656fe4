/*
 * Shows a back-payment summary per point for one organisation and period, loaded once through
 * getReceivablePoint, and opens BackPaymentDetailsActivity with key 1 for a tapped point. onCreate
 * reads the year, month, points, orgs and optional start/end range from the extras and starts the
 * request. It then sets up the adapter in its setTag(true) mode. The success callback fills the
 * adapter and keeps the rows in mCusData, which the click handler indexes by position.
 */
package com.privovik.sts.function.statement.financialLevel;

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
import com.privovik.sts.function.statement.adapter.AreaBackPaymentTownAdapter;
import com.privovik.sts.function.statement.bean.ReturnStatement;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BackPaymentTownActivity extends BaseActivity {

    /**
     * ButterKnife.inject in onCreate assigns this field; it is package-private so the injector can
     * reach it.
     */
    @InjectView(R.id.activity_back_payment_town_rv)
    RecyclerView recyclerView;

    private AreaBackPaymentTownAdapter areaBackPaymentTownAdapter;
    private String year,month,start_time,end_time;
    private int pointType;
    private int org_id;
    private boolean isEndTime;
    /**
     * These are the rows of the last successful load, and the click handler reads point_id and
     * point_name from them.
     */
    private ArrayList<ReturnStatement> mCusData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_payment_town);

        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        String title = "回款报表-城区办事处";

        setCenterToolbarColor(title);
        Bundle bundle = getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getString("month");
        pointType = bundle.getInt("points");
        org_id = bundle.getInt("orgs");
        // The range defaults to empty strings, and isEndTime to false, so a caller that sets none
        // of them gets a plain year/month query.
        start_time = bundle.getString("start_time","");
        end_time = bundle.getString("end_time","");
        isEndTime = bundle.getBoolean("isEndTime",false);
        // The request starts before the adapter is created, and the callback writes to
        // areaBackPaymentTownAdapter, so the adapter must exist before the response is delivered.
        bindCustomer(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        areaBackPaymentTownAdapter = new AreaBackPaymentTownAdapter(this,null,null);
        areaBackPaymentTownAdapter.setTag(true);
        areaBackPaymentTownAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BackPaymentTownActivity.this,BackPaymentDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Forwards this screen's filters and range together with the tapped row's point.
                // key 1 makes BackPaymentDetailsActivity query by year, month and point_id.
                bundle.putString("year",""+year);
                bundle.putString("month",month);
                bundle.putInt("points",pointType);
                bundle.putInt("orgs",org_id);
                bundle.putInt("key",1);
                bundle.putInt("point_id",mCusData.get(position).getPoint_id());
                bundle.putString("name",mCusData.get(position).getPoint_name());
                bundle.putString("start_time",start_time);
                bundle.putString("end_time",end_time);
                bundle.putBoolean("isEndTime",isEndTime);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(areaBackPaymentTownAdapter);
    }


    /**
     * Always sends year, month, point_type and org_id, and adds start_time and end_time only when
     * isEndTime is true.
     */
    private void bindCustomer(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        if(isEndTime) {
            vs.put("start_time", start_time);
            vs.put("end_time", end_time);
        }
        vs.put("year", year);
        vs.put("month", month);
        vs.put("point_type", pointType);
        vs.put("org_id", org_id);
        RetrofitService.getReceivablePoint(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ReturnStatement>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ReturnStatement> returnStatementBaseModel) {
                if (returnStatementBaseModel.getCode() == 1) {
                    // After a refresh, mCusData ends up as the response list itself, which
                    // replaces what setData returned. A load-more keeps setData's result.
                    if (isRefresh) {
                        areaBackPaymentTownAdapter.setData(null);
                        mCusData = areaBackPaymentTownAdapter.setData(returnStatementBaseModel.getData());
                        mCusData = returnStatementBaseModel.getData();
                    } else {
                        mCusData = areaBackPaymentTownAdapter.setData(returnStatementBaseModel.getData());
                    }
                } else {
                    // A non-success code shows the server's message and leaves the current rows in
                    // place.
                    ToastUtil.show(returnStatementBaseModel.getMsg());
                }
            }
        },true));
    }

}
