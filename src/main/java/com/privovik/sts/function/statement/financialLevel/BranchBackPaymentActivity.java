/*
 * Shows the 回款 report for one organisation as two switchable lists in a single RecyclerView:
 * sub-branches from getReturnByParentOrgId and customers from getReceivablePoint. Both requests
 * are filtered by the year, month, point type and optional time range from the starting Intent.
 * The two header text views act as tabs; onViewClicked and the row listener restyle them and
 * reload the list for the current org_id. The field type records which list the last successful
 * response filled, and the row listener uses it to choose between drilling into a branch,
 * switching to its customers, or opening BackPaymentDetailsActivity.
 */
package com.privovik.sts.function.statement.financialLevel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.statement.adapter.AreaBranchBackAdapter;
import com.privovik.sts.function.statement.bean.ReturnStatement;
import com.privovik.sts.function.statement.bean.SubOrg;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

//回款报表：分公司列表与客户列表
public class BranchBackPaymentActivity extends BaseActivity {

    @InjectView(R.id.activity_branch_back_payment)
    TextView textView;
    @InjectView(R.id.activity_branch_back_payment02)
    TextView textView02;
    @InjectView(R.id.fragment_area_branch_back_payment)
    RecyclerView recyclerView;
    private String year;
    private String month;
    private int pointType;
    /**
     * Organisation sent with each request; it changes as the user drills into branches, while id
     * keeps the one from the Intent so the first tab can return to it.
     */
    private int org_id;
    private int id;
    private AreaBranchBackAdapter areaBranchBackAdapter;

    /**
     * 1 after a branch list loaded and 2 after a customer list; it is set only in the success
     * callbacks, so it follows the last list shown rather than the tab last pressed.
     */
    private int type;
    /**
     * Holds the value last passed to the adapter's isDate from onCreate and the tab handlers: true
     * with the branch tab, false with the customer tab.
     */
    private boolean isAa;
    private String start_time;
    private String end_time;
    /**
     * When true, start_time and end_time are added to both requests; otherwise those keys are left
     * out.
     */
    private boolean isEndTime;
    private int is_end;
    private int point_id;
    /**
     * Lists returned by the adapter's setters; the positions the row listener receives index into
     * them.
     */
    private ArrayList<SubOrg> mData;
    private ArrayList<ReturnStatement> mCustomerData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_back_payment);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("回款报表-分公司");
        // Starts with the first tab highlighted: the selected tab is white on black and the other
        // is #484848 on white, the same pairs the click handlers swap.
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.color.black);
        textView02.setTextColor(Color.parseColor("#484848"));
        textView02.setBackgroundResource(R.color.bg_white);

        //获取参数
        Bundle bundle = getIntent().getExtras();
        // The extras are read without a null check, so the activity must be started with a Bundle
        // holding these keys.
        year = bundle.getString("year");
        month = bundle.getString("month");
        pointType = bundle.getInt("points");
        org_id = bundle.getInt("orgs");
        id=org_id;

        // If the caller omits them, the time-range keys default to empty strings and isEndTime to
        // false.
        start_time = bundle.getString("start_time", "");
        end_time = bundle.getString("end_time", "");
        isEndTime = bundle.getBoolean("isEndTime", false);

        Log.i("TAG", year);


        // Starts the branch-list request; its response arrives later through the callback, which
        // writes it into areaBranchBackAdapter.
        bindData(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        areaBranchBackAdapter = new AreaBranchBackAdapter(this,null,null);
        // isAa is set to true and that value is passed on, matching the branch tab shown first.
        areaBranchBackAdapter.isDate(isAa=true);
        areaBranchBackAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // type tells which list the tapped position belongs to: 1 for branches, 2 for
                // customers.
                if(type==1){
                    is_end = mData.get(position).getIs_end();
                    // is_end 0 switches to the tapped branch's customers and moves the highlight
                    // to the second tab; is_end 1 reloads the branch list under the tapped branch
                    // and keeps the first tab.
                    if(is_end==0){
                        areaBranchBackAdapter.isDate(false);
                        // Replacing org_id also changes what the second tab loads later, until the
                        // first tab restores it from id.
                        org_id = mData.get(position).getOrg_id();
                        bindCustomerData();
                        textView.setTextColor(Color.parseColor("#484848"));
                        textView.setBackgroundResource(R.color.bg_white);
                        textView02.setTextColor(Color.WHITE);
                        textView02.setBackgroundResource(R.color.black);
                    }else if(is_end==1){
                        org_id = mData.get(position).getOrg_id();
                        bindData(true);
                        areaBranchBackAdapter.isDate(true);
                    }
                }else if(type==2){
                    point_id = mCustomerData.get(position).getPoint_id();

                    // Passes the current filters plus the tapped customer's point_id and name;
                    // orgs is the org_id last drilled into, which may differ from the one in the
                    // Intent.
                    Intent intent = new Intent(BranchBackPaymentActivity.this, BackPaymentDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("year", year + "");
                    bundle.putString("month", month);
                    bundle.putInt("points", pointType);
                    bundle.putInt("orgs", org_id);
                    bundle.putInt("point_id", point_id);
                    bundle.putInt("key", 1);
                    bundle.putString("name", mCustomerData.get(position).getPoint_name());
                    bundle.putString("start_time", start_time);
                    bundle.putString("end_time", end_time);
                    bundle.putBoolean("isEndTime", isEndTime);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(areaBranchBackAdapter);
    }

    @OnClick({R.id.activity_branch_back_payment, R.id.activity_branch_back_payment02})
    public void onViewClicked(View view) {
        // The first tab restores the Intent's org and reloads branches; the second tab loads
        // customers of the current org_id, which may be a branch the user drilled into.
        switch (view.getId()) {
            case R.id.activity_branch_back_payment: {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.color.black);
                textView02.setTextColor(Color.parseColor("#484848"));
                textView02.setBackgroundResource(R.color.bg_white);
                org_id=id;
                bindData(true);
                areaBranchBackAdapter.isDate(isAa=true);
            }
            break;
            case R.id.activity_branch_back_payment02: {
                textView.setTextColor(Color.parseColor("#484848"));
                textView.setBackgroundResource(R.color.bg_white);
                textView02.setTextColor(Color.WHITE);
                textView02.setBackgroundResource(R.color.black);
                bindCustomerData();
                areaBranchBackAdapter.isDate(isAa = false);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds the query from the shared filter fields. On code 1 it replaces the adapter's branch
     * data with the sorted response; any other code shows the server message as a toast.
     */
    private void bindData(boolean isRefresh) {
        //获取接口数据
        Map<String, Object> vs = new HashMap<>();
        if(isEndTime){
            vs.put("start_time", start_time);
            vs.put("end_time", end_time);
        }
        vs.put("year", year);
        vs.put("month", month);
        vs.put("point_type", pointType);
        vs.put("org_id", org_id);

        //接口
        RetrofitService.getReturnByParentOrgId(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SubOrg>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<SubOrg> subOrgBaseModel) {
                        if (subOrgBaseModel.getCode() == 1) {
                            ArrayList<SubOrg> mSubOrg = new ArrayList<>();
                            mSubOrg = subOrgBaseModel.getData();

                            //是大表摘要 分公司 列表
                            type=1;
                            areaBranchBackAdapter.setData(null);
                            // Collections.sort reorders the response list in place before it
                            // reaches the adapter, so rows and mData positions follow
                            // SubOrgComparator order.
                            Collections.sort(mSubOrg,new SubOrg.SubOrgComparator());
                            mData = areaBranchBackAdapter.setData(mSubOrg);
                        } else {
                            ToastUtil.show(subOrgBaseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * Sends the same query as bindData to getReceivablePoint. On code 1 it sets type to 2 and
     * replaces the adapter's customer data, keeping the returned list in mCustomerData for row
     * taps.
     */
    private void bindCustomerData() {
        Map<String, Object> vs = new HashMap<>();
        if(isEndTime){
            vs.put("start_time", start_time);
            vs.put("end_time", end_time);
        }
        vs.put("year", year);
        vs.put("month", month);
        vs.put("point_type", pointType);
        vs.put("org_id", org_id);

        //接口
        RetrofitService.getReceivablePoint(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ReturnStatement>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ReturnStatement> returnStatementBaseModel) {
                        if (returnStatementBaseModel.getCode() == 1) {
                            //是大表摘要 客户列表
                            type=2;
                            areaBranchBackAdapter.setData2(null);
                            mCustomerData = areaBranchBackAdapter.setData2(returnStatementBaseModel.getData());
                        } else {
                            ToastUtil.show(returnStatementBaseModel.getMsg());
                        }
                    }
                }, true));
    }

}
