/*
 * Screen that lists the sales-cost entries of one organisation for a chosen period. onCreate reads
 * the period and filters from the launching Intent's extras and fires a network request built from
 * them. It then wires a vertical RecyclerView to a SalesCostDetailsAdapter. When the response
 * succeeds, the adapter's list is replaced and the same list is kept in mDetailsReport. Tapping a
 * row opens either the reimbursement or the application detail screen for that entry.
 */
package com.privovik.sts.function.statement.financialLevel.sales_cost_report;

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
import com.privovik.sts.function.apply.ApplyInfoNewActivity;
import com.privovik.sts.function.apply.ReimbursementInfoActivity;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.adapter.SalesCostDetailsAdapter;
import com.privovik.sts.function.statement.financialLevel.sales_cost_report.bean.DetailsReport;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SalesCostDetailsActivity extends BaseActivity {

    @InjectView(R.id.sales_cost_details_recycle)
    RecyclerView recyclerView;

    private int org_id;
    private int typeDay;
    private int apply_type;
    private int month;
    private String day;
    private String year;
    private String months;
    private String start_time;
    private String end_time;
    private boolean isEndTime;
    private SalesCostDetailsAdapter mSalesCostDetailsAdapter;
    /**
     * Holds the list returned by the adapter, the same live list the adapter draws from, so a
     * click position indexes the row the user sees. It stays null until the first successful
     * response arrives.
     */
    private ArrayList<DetailsReport> mDetailsReport;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_cost_details);
        ButterKnife.inject(this);
        App.setStatusBarColor(SalesCostDetailsActivity.this);
        setCenterToolbarColor("销售费用列表");
        // getExtras() is dereferenced directly, so the launching Intent must carry a Bundle. Keys
        // read with getInt default to 0 when absent, and getString without a default yields null.
        Bundle bundle = this.getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getInt("month");
        org_id = bundle.getInt("orgs");
        apply_type = bundle.getInt("apply_type");
        typeDay = bundle.getInt("typeDay");
        day = bundle.getString("day");
        months = bundle.getString("months");
        start_time = bundle.getString("start_time", "");
        end_time = bundle.getString("end_time", "");
        // isEndTime decides whether start_time and end_time are sent at all. Their empty-string
        // defaults only matter when it is true.
        isEndTime = bundle.getBoolean("isEndTime", false);

        // The request is issued before mSalesCostDetailsAdapter is assigned below. call()
        // therefore depends on the adapter existing by the time the response is delivered.
        salesCostDetailsData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSalesCostDetailsAdapter = new SalesCostDetailsAdapter(this, null);
        mSalesCostDetailsAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The reimbursement id is checked first, matching the row title chosen in
                // SalesCostDetailsAdapter.bindData. A row whose ids are both 0 does nothing on
                // tap.
                if (mDetailsReport.get(position).getReimbursement_id() != 0) {
                    Intent intent = new Intent(SalesCostDetailsActivity.this, ReimbursementInfoActivity.class);
                    // Both ids are widened to long, the type the detail screens read.
                    intent.putExtra("table_id", (long) mDetailsReport.get(position).getReimbursement_id());
                    // Only the reimbursement branch passes a table_name. The application branch
                    // sends just the id and isFlow.
                    intent.putExtra("table_name", "t_apply_reimbursement");
                    intent.putExtra("isFlow", false);
                    startActivity(intent);
                } else if (mDetailsReport.get(position).getApply_id() != 0) {
                    Intent intent = new Intent(SalesCostDetailsActivity.this, ApplyInfoNewActivity.class);
                    intent.putExtra("table_id", (long) mDetailsReport.get(position).getApply_id());
                    intent.putExtra("isFlow", false);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mSalesCostDetailsAdapter);

    }

    private void salesCostDetailsData() {
        Map<String, Object> params = new HashMap<>();
        // The range is sent in addition to year, apply_type and id, not instead of them.
        if (isEndTime) {
            //按区间查询
            params.put("start_time", start_time);
            params.put("end_time", end_time);
        }
        params.put("year", year);
        params.put("apply_type", apply_type);
        params.put("id", org_id);
        // typeDay picks the period granularity. With 2, the string day and string months are sent,
        // while the int month is ignored. With 1, only the int month is sent. With any other
        // value, including the default 0, no month or day is sent and the query is by year alone.
        if (typeDay == 2) {
            params.put("day", day);
            params.put("month", months);
        } else if (typeDay == 1) {
            params.put("month", month);
        }
        RetrofitService.getChargeListId(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<DetailsReport>>() {
                    @Override
                    public void onError(String msg, int code) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<DetailsReport> detailsReportBaseModel) {
                        // A code of 1 marks success. Passing null first resets the adapter's list
                        // to a new empty one, so the data that follows replaces the old rows
                        // instead of being appended to them.
                        if (detailsReportBaseModel.getCode() == 1) {
                            mSalesCostDetailsAdapter.setBranchCostDetailsData(null);
                            mDetailsReport = mSalesCostDetailsAdapter.setBranchCostDetailsData(detailsReportBaseModel.getData());
                        } else {
                            // Any other code only shows the server message. The current list and
                            // mDetailsReport are left as they were.
                            ToastUtil.show(detailsReportBaseModel.getMsg());
                        }
                    }
                }, true));

    }
}
