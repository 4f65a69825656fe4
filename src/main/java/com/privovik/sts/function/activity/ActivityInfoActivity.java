/*
 * Shows the detail of one marketing activity whose id arrives as an intent extra. The screen has a
 * bottom fragment for that id, summary fields, and two lists that split the activity's items into
 * products and costs. onCreate sets up the fragment and then calls bindData. Its single request
 * fills every text view and builds both list adapters from the first element of the response.
 * Nothing from the server is shown until that request succeeds.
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
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**营销市场-》营销活动列表-》营销活动明细*/
public class ActivityInfoActivity extends BaseActivity{

    /**
     * Holds the first entry of the last successful response; it is null until then.
     */
    private ActivityInfoData mData;
    //商品明细
    @InjectView(R.id.activity_info_product_rv)
    RecyclerView productRv;

    private ActivityInfoAdapter productAdapter;
    /**
     * Rebuilt on each successful load from items that have a product or promotion id above zero.
     */
    private ArrayList<ActivityInfoItemData> productData;

    //费用明细
    @InjectView(R.id.activity_info_cost_rv)
    RecyclerView costRv;

    private ActivityInfoAdapter costAdapter;
    /**
     * Rebuilt on each successful load from items with neither id above zero.
     */
    private ArrayList<ActivityInfoItemData> costData;

    //相关单据
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    @InjectView(R.id.activity_info_budget_money_tv)
    TextView budgetMoneyTv;
    @InjectView(R.id.activity_info_surplus_money_tv)
    TextView surplusMoneyTv;
    @InjectView(R.id.activity_info_this_money_tv)
    TextView thisMoneyTv;
    @InjectView(R.id.activity_info_range_tv)
    TextView rangeTv;
    @InjectView(R.id.activity_info_bear_tv)
    TextView bearTv;
    @InjectView(R.id.activity_info_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.activity_info_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.activity_info_name_tv)
    TextView activityNameTv;
    @InjectView(R.id.activity_info_code_tv)
    TextView activityCodeTv;

    private long id;
    /**
     * Passed together with id to the bottom fragment.
     */
    private String table_name="t_market_activity";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动详情");
        id=getIntent().getLongExtra("id",0);
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        frameLayout.setVisibility(View.VISIBLE);
        ft.add(R.id.activity_fragment_bottom,new FlowBottomFragment(id,table_name,false));
        // After a recreation the fragment manager restores the fragment it already holds, so
        // committing only on a fresh start keeps a second copy from being added.
        if (savedInstanceState == null) {
            ft.commit();
        }
        bindData();
    }

    private void bindData(){
        RetrofitService.getActivityItemList(id).subscribe(
                RetrofitService.newSubscriber(this,
                        new ActionRequest<BaseModel<ActivityInfoData>>() {
                            @Override
                            public void onError(String errorMessage, int errorCode) {

                            }

                            @Override
                            public void finished() {

                            }

                            @Override
                            public void call(BaseModel<ActivityInfoData> activityInfoDataBaseModel) {
                                if (activityInfoDataBaseModel.getCode()==1){
                                    // The response is expected to hold at least one element, and
                                    // only index 0 is used.
                                    mData=activityInfoDataBaseModel.getData().get(0);//只有一个数据

                                    budgetMoneyTv.setText(mData.getBudget_money()+"");
                                    thisMoneyTv.setText(mData.getActivity_money()+"");
                                    activityNameTv.setText(mData.getActivity_name());
                                    activityCodeTv.setText(mData.getActivity_code()+"");
                                    rangeTv.setText(mData.getOrg_name());
                                    // Replaces the initial title with the dictionary value for
                                    // this activity type under market_activity_type, followed by
                                    // the plan-detail suffix.
                                    setCenterToolbarColor(App.getDictionaryItem("market_activity_type",mData.getActivity_type()).getValue()+"方案详情");
                                    // substring(0,10) keeps the first ten characters, so a value
                                    // shaped like yyyy-MM-dd HH:mm:ss shows as yyyy-MM-dd. Both
                                    // time strings need at least ten characters.
                                    startTimeTv.setText(mData.getStart_time().substring(0,10));
                                    endTimeTv.setText(mData.getEnd_time().substring(0,10));
                                    // A bearing organisation id above zero shows the organisation
                                    // name; zero or less falls back to the point name.
                                    if (mData.getBear_org_id()>0){
                                        bearTv.setText(mData.getBear_org_name());
                                    }else {
                                        bearTv.setText(mData.getBear_point_name());
                                    }


                                    productData=new ArrayList<>();
                                    costData=new ArrayList<>();
                                    for (ActivityInfoItemData data: mData.getActivityItems()){
                                        // An item goes to the product list when either id is above
                                        // zero. An item with product_id 0 and promotion_id 5 still
                                        // counts as a product, while one with both at 0 goes to
                                        // the cost list.
                                        if (data.getPromotion_id()>0||data.getProduct_id()>0){//商品明细
                                            productData.add(data);
                                        }else {
                                            costData.add(data);
                                        }
                                    }
                                    // New adapters and layout managers are attached on every
                                    // successful load, replacing whatever the lists showed before.
                                    productAdapter=new ActivityInfoAdapter(ActivityInfoActivity.this,productData);
                                    productRv.setLayoutManager(new LinearLayoutManager(ActivityInfoActivity.this));
                                    productRv.setAdapter(productAdapter);

                                    costAdapter=new ActivityInfoAdapter(ActivityInfoActivity.this,costData);
                                    costRv.setLayoutManager(new LinearLayoutManager(ActivityInfoActivity.this));
                                    costRv.setAdapter(costAdapter);


                                }else {
                                    // A code other than 1 only shows the server message, and the
                                    // views keep their previous content.
                                    ToastUtil.show(activityInfoDataBaseModel.getMsg());
                                }
                            }
                        }, true));
    }


}
