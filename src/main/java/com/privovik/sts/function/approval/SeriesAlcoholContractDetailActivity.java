/*
 * Shows one series-alcohol contract and, depending on how the screen was opened, adds approval or
 * flow panels below it. onCreate reads the table_id, process_id, isFlow and read_only intent
 * extras, injects the views, picks the bottom fragments and then calls bindData. bindData fetches
 * the contract by id and fills the text views and a list of contract items. The same id and table
 * name go to every fragment and to NetUtils, so all of them refer to the same record.
 */
package com.privovik.sts.function.approval;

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
import com.privovik.sts.function.approval.adapter.SeriesAlcoholContractAdapter;
import com.privovik.sts.function.approval.been.ContractDetailBeen;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 系列酒合同详情
 */
public class SeriesAlcoholContractDetailActivity extends BaseActivity {

    /**
     * Table name sent with the id to each bottom fragment and to NetUtils.zhiliaoData.
     */
    private String table_name="t_oa_contract";
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    /**
     * Taken from the process_id extra, 0 when absent; only ApprovalBottomFragment receives it.
     */
    private long process_id;
    /**
     * Chooses the toolbar title and, together with read_only, which fragments are added.
     */
    private boolean isFlow;
    @InjectView(R.id.series_alcohol_contract_detail_info_rv)
    RecyclerView mRv;
    /**
     * Taken from the table_id extra, 0 when absent; it is both the contract id requested in
     * bindData and the record id handed to the fragments.
     */
    private long id;
    @InjectView(R.id.series_alcohol_contract_detail_point_name_tv)
    TextView pointNameTv;
    @InjectView(R.id.series_alcohol_contract_detail_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.series_alcohol_contract_detail_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.series_alcohol_contract_detail_area_tv)
    TextView areaTv;
    @InjectView(R.id.series_alcohol_contract_detail_code_tv)
    TextView codeTv;
    @InjectView(R.id.series_alcohol_contract_detail_bond_tv)
    TextView bondTv;
    @InjectView(R.id.series_alcohol_contract_detail_first_year_target_tv)
    TextView firstYearTargetTv;
    @InjectView(R.id.series_alcohol_contract_detail_first_year_start_time_tv)
    TextView firstYearStartTimeTv;
    @InjectView(R.id.series_alcohol_contract_detail_first_year_end_time_tv)
    TextView firstYearEndTimeTv;
    @InjectView(R.id.series_alcohol_contract_detail_first_order_numb_tv)
    TextView firstOrderNumbTv;
    @InjectView(R.id.series_alcohol_contract_detail_first_order_money_tv)
    TextView firstOrderMoneyTv;
    @InjectView(R.id.series_alcohol_contract_detail_convention_reward_tv)
    TextView conventionRewardTv;
    @InjectView(R.id.series_alcohol_contract_detail_finish_reward_tv)
    TextView finishRewardTv;
    @InjectView(R.id.series_alcohol_contract_detail_aromatic_type_tv)
    TextView aromaticTypeTv;
    @InjectView(R.id.series_alcohol_contract_detail_soysauce_arioms_tv)
    TextView soysauceAriomsTv;

    /**
     * Only the value 1 counts as read-only; any other value, including the default 0, does not.
     */
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.series_alcohol_contract_detail_activity_layout);
        // Injection has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("table_id",0);
        process_id=getIntent().getLongExtra("process_id",0);
        isFlow = getIntent().getBooleanExtra("isFlow",false);

        if (isFlow){
            setCenterToolbarColor("系列酒合同审核");
        }else{
            setCenterToolbarColor("系列酒合同详情");
        }
        // Fragment choice traced: isFlow true with read_only 0 adds a flow fragment in
        // activity_fragment_bottom and an approval fragment in fragment_bottom. read_only 1 adds
        // only a flow fragment in fragment_bottom and calls zhiliaoData, whatever isFlow is.
        // isFlow false with read_only 0 adds a flow fragment created with false.
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        //直接审批的fragment
        if (isFlow&&read_only!=1) {
            // The top frame is made visible only in this branch; the other branches leave it as
            // the layout defines it.
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id,table_name,true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id,table_name,process_id));
        }else if (read_only==1){//直接查询直聊的Fragment
            transaction.add(R.id.fragment_bottom,new FlowBottomFragment(id,table_name,true));
            NetUtils.zhiliaoData(this,id,table_name);
        }else{//普通流程的fragment
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id,table_name,false));
        }
        // On recreation the fragment manager restores the fragments added earlier. The transaction
        // is therefore committed only on first creation and dropped otherwise, which keeps the
        // fragments from being added twice.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        // bindData runs on every creation, recreation included, so the contract is fetched again
        // each time.
        bindData();
    }

    /**
     * Sends the id under the key "id" and fills the views from the reply. The callback's onError
     * and finished are empty, so nothing in this class reacts to a failed request.
     */
    private void bindData() {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        RetrofitService.getOAContractById(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractDetailBeen>>(){

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ContractDetailBeen>  baseModel) {
                        // Code 1 is treated as success, and only the first entry of the data list
                        // is displayed.
                        if (baseModel.getCode()==1){
                            ContractDetailBeen contractDetailBeen = baseModel.getData().get(0);
                            pointNameTv.setText(contractDetailBeen.getPoint_name());
                            // substring(0,10) keeps the date part, so a value shaped like
                            // yyyy-MM-dd HH:mm:ss is shown as yyyy-MM-dd. Every time field read
                            // here needs at least ten characters.
                            startTimeTv.setText(contractDetailBeen.getStart_time().substring(0,10));
                            endTimeTv.setText(contractDetailBeen.getEnd_time().substring(0,10));
                            areaTv.setText(contractDetailBeen.getArea_item());
                            // Numeric fields are formatted by StringUtil.formatDouble before
                            // display.
                            codeTv.setText(StringUtil.formatDouble(contractDetailBeen.getBar_code_count()));
                            bondTv.setText(StringUtil.formatDouble(contractDetailBeen.getBond_money()));
                            firstYearTargetTv.setText(StringUtil.formatDouble(contractDetailBeen.getFirst_year_sale_target()));
                            firstYearStartTimeTv.setText(contractDetailBeen.getFirst_year_assessment_start_time().substring(0,10));
                            firstYearEndTimeTv.setText(contractDetailBeen.getFirst_year_assessment_end_time().substring(0,10));
                            firstOrderMoneyTv.setText(StringUtil.formatDouble(contractDetailBeen.getFirst_money()));
                            firstOrderNumbTv.setText(StringUtil.formatDouble(contractDetailBeen.getFirst_produce_count()));
                            // The reward and free-package fields are written only when above zero;
                            // at zero or below, the text view keeps whatever text the layout gives
                            // it.
                            if (contractDetailBeen.getObserve_price_appoint_reward()>0){
                                conventionRewardTv.setText(StringUtil.formatDouble(contractDetailBeen.getObserve_price_appoint_reward()));
                            }
                            if (contractDetailBeen.getComplete_duties_reward()>0){
                                finishRewardTv.setText(StringUtil.formatDouble(contractDetailBeen.getComplete_duties_reward()));
                            }
                            if (contractDetailBeen.getFree_package_strong_fragrance()>0){
                                aromaticTypeTv.setText(StringUtil.formatDouble(contractDetailBeen.getFree_package_strong_fragrance()));
                            }
                            if (contractDetailBeen.getFree_package_light_fragrance()>0){
                                soysauceAriomsTv.setText(StringUtil.formatDouble(contractDetailBeen.getFree_package_light_fragrance()));
                            }
                            // Vertical scrolling is switched off in the layout manager, so the
                            // list does not scroll on its own.
                            mRv.setLayoutManager(new LinearLayoutManager(SeriesAlcoholContractDetailActivity.this){
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                            // A new adapter over the contract's item list is created for each
                            // successful reply.
                            SeriesAlcoholContractAdapter seriesAlcoholContractAdapter = new SeriesAlcoholContractAdapter(SeriesAlcoholContractDetailActivity.this,contractDetailBeen.getOaContractItems());
                            mRv.setAdapter(seriesAlcoholContractAdapter);
                        }else{
                            // Any other code shows the server message in a toast and leaves the
                            // views unfilled.
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                },true));
    }
}
