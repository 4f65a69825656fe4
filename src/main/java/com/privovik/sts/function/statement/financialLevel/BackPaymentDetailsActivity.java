/*
 * Lists the payment entries for one point and opens MoneyBackDetailsActivity for a tapped entry.
 * The list is loaded once in onCreate through getReturnByPointId. The key extra picks the query.
 * With key 1, as BackPaymentTownActivity sends it, the query has year, month and point_id, plus
 * start_time and end_time when isEndTime is set. With key 2, as BackPaymentCustomerActivity sends
 * it, the query has point_id, plus year, month and day only when ll is 1. The response goes into
 * the adapter and is mirrored in mDetailsData, which the click handler indexes by position.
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
import com.privovik.sts.function.back_payment.MoneyBackDetailsActivity;
import com.privovik.sts.function.statement.adapter.AreaBackPaymentTownAdapter;
import com.privovik.sts.function.statement.bean.SubDetails;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BackPaymentDetailsActivity extends BaseActivity {

    /**
     * ButterKnife.inject in onCreate assigns this field; it is package-private so the injector can
     * reach it.
     */
    @InjectView(R.id.activity_back_payment_details_rv)
    RecyclerView recyclerView;
    private AreaBackPaymentTownAdapter areaBackPaymentTownAdapter;
    private String year,month,name,start_time,end_time;
    private int pointType,org_id,point_id,key;
    /**
     * isEndTime defaults to false, so the start_time and end_time range is sent only when the
     * caller set it.
     */
    private boolean isEndTime;
    /**
     * These are the rows from the last successful load, and the field stays null until one
     * arrives.
     */
    private ArrayList<SubDetails> mDetailsData;
    private String day;
    private int ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_payment_details);

        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        // Missing int extras read as 0 and missing strings as null. start_time and end_time
        // instead fall back to an empty string.
        Bundle bundle = getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getString("month");
        pointType = bundle.getInt("points");
        org_id = bundle.getInt("orgs");
        name = bundle.getString("name");
        point_id = bundle.getInt("point_id");
        key = bundle.getInt("key");
        day = bundle.getString("day");
        ll = bundle.getInt("ll");

        start_time = bundle.getString("start_time", "");
        end_time = bundle.getString("end_time", "");
        isEndTime = bundle.getBoolean("isEndTime",false);

        String t = "回款明细-" + name;
        setCenterToolbarColor(t);

        // The request starts before the adapter below exists, and its callback writes to
        // areaBackPaymentTownAdapter, so the adapter must be assigned before the response is
        // delivered.
        bindData(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        areaBackPaymentTownAdapter = new AreaBackPaymentTownAdapter(this,null,null);
        // This screen puts the adapter in its setTag(false) mode, while BackPaymentTownActivity
        // uses true on the same adapter class.
        areaBackPaymentTownAdapter.setTag(false);
        areaBackPaymentTownAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BackPaymentDetailsActivity.this, MoneyBackDetailsActivity.class);
                Bundle bundle = new Bundle();
                // point_id is this screen's own point rather than a value from the row. The type
                // and detail_id come from the tapped entry.
                bundle.putInt("point_id",point_id);
                bundle.putInt("type",mDetailsData.get(position).getReceive_type());
                bundle.putInt("detail_id",mDetailsData.get(position).getReceived_id());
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
     * Builds the query from key, and any key other than 1 or 2 sends an empty map. For example,
     * key 2 with ll 0 sends only point_id.
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        if(key == 1){
            if(isEndTime) {
                vs.put("start_time", start_time);
                vs.put("end_time", end_time);
            }
            vs.put("year", year);
            vs.put("month", month);
            vs.put("point_id",point_id);
        }else if(key == 2){
            if(ll == 1){
                vs.put("year",year);
                vs.put("month",month);
                vs.put("day",day);
            }
            vs.put("point_id",point_id);
        }

        RetrofitService.getReturnByPointId(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SubDetails>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<SubDetails> subDetailsBaseModel) {
                // Code 1 counts as success, and the adapter's mode is set to false again before
                // its data is replaced.
                if (subDetailsBaseModel.getCode() == 1) {
                    areaBackPaymentTownAdapter.setTag(false);
                    // On refresh the adapter is cleared first. Both branches keep the list
                    // setDetailsData returns so that clicks index the shown rows.
                    if(isRefresh){
                        areaBackPaymentTownAdapter.setDetailsData(null);
                        mDetailsData = areaBackPaymentTownAdapter.setDetailsData(subDetailsBaseModel.getData());
                    }else {
                        mDetailsData = areaBackPaymentTownAdapter.setDetailsData(subDetailsBaseModel.getData());
                    }
                } else {
                    ToastUtil.show(subDetailsBaseModel.getMsg());
                }
            }
        },true));
    }
}
