/*
 * Shows one marketing activity plan, fetched by the table_id extra: its budget, name, code, range,
 * bearer, dates, and two item lists. onCreate reads the intent extras and picks the bottom
 * fragments from the isFlow and read_only flags. It then calls bindData, which requests the plan
 * and fills the views. Items are split into a product list and a cost list, each shown in its own
 * RecyclerView, and a total cost is summed across both.
 */
package com.privovik.sts.function.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.ActivityInfoAdapter;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Describe:活动详情
 */

public class ActivityInfoExamineActivity extends BaseActivity {

    /**
     * Both ids default to 0 when the intent lacks them. They are passed on to the bottom
     * fragments, and table_id is also used for the request.
     */
    private long table_id, process_id;
    private boolean isFlow;
    /**
     * Table name handed to the bottom fragments and to NetUtils together with table_id.
     */
    private String table_name = "t_market_activity";
    @InjectView(R.id.activity_info_examine_two_tv)
    TextView examineTv;
    @InjectView(R.id.activity_info_examine_three_tv)
    TextView examineThreeTv;
    @InjectView(R.id.activity_info_examine_name_tv)
    TextView activityName;
    @InjectView(R.id.activity_info_examine_code_tv)
    TextView activityCodeTv;
    @InjectView(R.id.activity_info_examine_cost_rv)
    RecyclerView costRv;
    @InjectView(R.id.activity_info_examine_product_rv)
    RecyclerView productRv;
    @InjectView(R.id.activity_info_examine_range_tv)
    TextView rangeTv;
    @InjectView(R.id.activity_info_examine_bear_tv)
    TextView bearTv;
    @InjectView(R.id.activity_info_examine_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.activity_info_examine_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    /**
     * Read from the intent; only the value 1 changes behavior, selecting the read-only bottom
     * setup.
     */
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_examine_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        table_id = getIntent().getLongExtra("table_id",0);
        process_id = getIntent().getLongExtra("process_id",0);
        isFlow = getIntent().getBooleanExtra("isFlow",false);
        setCenterToolbarColor("活动详情");
        read_only = getIntent().getIntExtra("read_only",0);

        // 流程审批
        FragmentManager fragmentManager = getSupportFragmentManager();
        // One transaction collects the fragments chosen below, and it is committed only on a fresh
        // start.
        FragmentTransaction fT = fragmentManager.beginTransaction();

        // Approval mode shows the frame and puts the flow fragment in it, while the approval
        // fragment goes into fragment_bottom. When read_only is 1, this branch is skipped even if
        // isFlow is set.
        if (isFlow && read_only != 1) {
            frameLayout.setVisibility(View.VISIBLE);
            fT.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id, table_name,true));
            fT.add(R.id.fragment_bottom, new ApprovalBottomFragment(table_id, table_name,process_id));
        } else {
            if (read_only == 1) {
                // Read-only mode passes true to the flow fragment, as the approval branch does,
                // and also calls NetUtils.zhiliaoData with the same id and table name.
                fT.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name,true));
                NetUtils.zhiliaoData(ActivityInfoExamineActivity.this,table_id,table_name);
            } else {
                fT.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name,false));
            }
        }

        // After recreation the fragment manager restores the fragments it already had, so
        // committing again would add a second copy of each one.
        if (savedInstanceState == null) {
            fT.commit();
        }

        bindData();
    }

    private void bindData(){
        RetrofitService.getActivityInfo(table_id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityInfoData>>(){
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ActivityInfoData> baseModel) {
                // A code of 1 marks success; any other code shows the server message as a toast.
                if (baseModel.getCode() == 1){
                    // Only the first element of the returned data is used.
                    ActivityInfoData data = baseModel.getData().get(0);
                    if (isFlow) {
                        setCenterToolbarColor(data.getCreate_user_name() + "的活动方案");
                    }
                    examineTv.setText(data.getBudget_money()+"");
                    activityName.setText(data.getActivity_name());
                    activityCodeTv.setText(data.getActivity_code()+"");
                    rangeTv.setText(data.getOrg_name());
                    // This runs after the creator-name title on every successful response, so the
                    // dictionary value for the activity type followed by 方案 is the title left
                    // showing.
                    setCenterToolbarColor(App.getDictionaryItem("market_activity_type",data.getActivity_type()).getValue()+"方案");
                    // Keeps the first ten characters of each time string; a string shorter than
                    // ten characters throws StringIndexOutOfBoundsException.
                    startTimeTv.setText(data.getStart_time().substring(0,10));
                    endTimeTv.setText(data.getEnd_time().substring(0,10));
                    // A positive bear_org_id selects the org name; zero or a negative id falls
                    // back to the point name.
                    if (data.getBear_org_id() > 0) {
                        bearTv.setText(data.getBear_org_name());
                    }else{
                        bearTv.setText(data.getBear_point_name());
                    }
                    ArrayList<ActivityInfoItemData> productList = new ArrayList<ActivityInfoItemData>();
                    ArrayList<ActivityInfoItemData> costList = new ArrayList<ActivityInfoItemData>();

                    // Example: a product item with price 5, num 3 and item type 2 adds 15, and a
                    // product item of type 1 adds nothing. A cost item with money 20 adds 20, so
                    // the total is 35.0.
                    double money = 0; //总费用
                    for (ActivityInfoItemData itemData : data.getActivityItems()){
                        // An item with a positive promotion id or product id goes to the product
                        // list and counts as price times num, unless its item type is 1. Every
                        // other item goes to the cost list and counts by its money field.
                        if (itemData.getPromotion_id() > 0 || itemData.getProduct_id() > 0){
                            productList.add(itemData);
                            if (itemData.getActivity_item_type() != 1) {
                                money = money + itemData.getPrice() * itemData.getNum();
                            }
                        }else{
                            costList.add(itemData);
                            money = money + itemData.getMoney();
                        }
                    }
                    // Concatenating a double gives its Java text form, so a total of 35 shows as
                    // "35.0".
                    examineThreeTv.setText(money+"");
                    costAdapter = new ActivityInfoAdapter(ActivityInfoExamineActivity.this, costList);
                    // Both adapters get the same isFlow flag that chose the bottom fragments.
                    costAdapter.setExamine(isFlow);
                    costRv.setLayoutManager(new LinearLayoutManager(ActivityInfoExamineActivity.this));
                    costRv.setAdapter(costAdapter);

                    productAdapter = new ActivityInfoAdapter(ActivityInfoExamineActivity.this, productList);
                    productAdapter.setExamine(isFlow);
                    productRv.setLayoutManager(new LinearLayoutManager(ActivityInfoExamineActivity.this));
                    productRv.setAdapter(productAdapter);
                }else{
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        },true));
    }

    /**
     * Assigned only inside the success callback, so both stay null until a successful response
     * arrives.
     */
    private ActivityInfoAdapter costAdapter;
    private ActivityInfoAdapter productAdapter;
}
