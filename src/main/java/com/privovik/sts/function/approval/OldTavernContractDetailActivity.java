/*
 * Shows one contract of this type read-only, optionally with approval controls underneath.
 * onCreate reads the record id, process id, flow flag and read-only flag from the launching
 * Intent, picks the title, adds the bottom fragments for the chosen mode and then requests the
 * record. The response fills the ten text views, with money values passed through formatDouble so
 * whole amounts show without decimals.
 */
package com.privovik.sts.function.approval;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.privovik.sts.function.approval.been.ContractDetailBeen;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 *         老酒铺合同详情
 */
public class OldTavernContractDetailActivity extends BaseActivity {


    @InjectView(R.id.old_tavern_contract_detail_customer_name_tv)
    TextView customerNameTv;
    @InjectView(R.id.old_tavern_contract_detail_customer_address_tv)
    TextView customerAddressTv;
    @InjectView(R.id.old_tavern_contract_detail_join_region_tv)
    TextView joinRegionTv;
    @InjectView(R.id.old_tavern_contract_detail_join_cooperation_form_tv)
    TextView joinCooperationFormTv;
    @InjectView(R.id.old_tavern_contract_detail_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.old_tavern_contract_detail_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.old_tavern_contract_detail_franchise_fee_tv)
    TextView franchiseFeeTv;
    @InjectView(R.id.old_tavern_contract_detail_bond_tv)
    TextView bondTv;
    @InjectView(R.id.old_tavern_contract_detail_sales_task_tv)
    TextView salesTaskTv;
    @InjectView(R.id.old_tavern_contract_detail_first_order_tv)
    TextView firstOrderTv;

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    /**
     * Record id from the "table_id" extra, 0 when absent; it is both the request key and the id
     * handed to the bottom fragments.
     */
    private long id;
    private long process_id;
    private boolean isFlow;
    /**
     * Table name passed, together with id, to every bottom fragment and to NetUtils.
     */
    private String table_name = "t_oa_contract";
    /**
     * Only the value 1 is treated specially, and it wins over isFlow when the bottom fragments are
     * chosen.
     */
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_tavern_contract_detail_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        // Here the flow flag only switches the title between the review and the detail wording; it
        // also decides the fragments below.
        if (isFlow) {
            setCenterToolbarColor("老酒铺合同审核");
        } else {
            setCenterToolbarColor("老酒铺合同详情");
        }

        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // There are three modes. Flow and not read-only shows the extra container, puts a
        // FlowBottomFragment there and an ApprovalBottomFragment in fragment_bottom. read_only 1
        // adds only a FlowBottomFragment with true and calls NetUtils.zhiliaoData. Anything else
        // adds a FlowBottomFragment with false. For example, isFlow true with read_only 1 takes
        // the second branch.
        if (isFlow&&read_only != 1) {
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(id, table_name, process_id));


        } else if (read_only==1){//当前表单只有知了
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, true));
            NetUtils.zhiliaoData(this,id,table_name);
        } else {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(id, table_name, false));
        }
        // On recreation the FragmentManager restores the fragments it already holds, so committing
        // again would add a second copy. In that case the transaction is built but never
        // committed.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        // The request is sent only after setContentView and injection, because its callback writes
        // to the injected views.
        bindData();

    }

    //绑定数据
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        // Only the "id" parameter is sent. A code of 1 means success and the first element of the
        // returned data is shown; any other code shows the server message as a toast.
        RetrofitService.getOAContractById(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractDetailBeen>>() {
                    @Override
                    public void call(BaseModel<ContractDetailBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            ContractDetailBeen beenData = baseModel.getData().get(0);
                            customerNameTv.setText(beenData.getPoint_name());
                            customerAddressTv.setText(beenData.getPoint_address());
                            joinRegionTv.setText(beenData.getArea_item());
                            String coo_type;
                            // Cooperation type 1 shows the regional franchise label; every other
                            // value, including 0, shows the chain franchise label.
                            if (beenData.getCoo_type() == 1) {
                                coo_type = "区域加盟店";
                            } else {
                                coo_type = "连锁加盟店";
                            }
                            joinCooperationFormTv.setText(coo_type);
                            // Keeps the first ten characters, so a timestamp written as
                            // year-month-day followed by a time shows only its date part. The
                            // string needs at least ten characters, otherwise substring throws
                            // StringIndexOutOfBoundsException inside the callback.
                            startTimeTv.setText(beenData.getStart_time().substring(0, 10));
                            endTimeTv.setText(beenData.getEnd_time().substring(0, 10));
                            franchiseFeeTv.setText(formatDouble(beenData.getCoo_money()));//特约加盟费
                            bondTv.setText(formatDouble(beenData.getBond_money()));//保证金
                            salesTaskTv.setText(formatDouble(beenData.getFinal_amount()));//最终任务额
                            firstOrderTv.setText(formatDouble(beenData.getFirst_money()));
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }


                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }

    /**
     * Turns an amount into text without trailing zeros or an exponent. 0 gives "0" directly, 12.50
     * becomes 12.5 through BigDecimal.valueOf and stays "12.5", and 100.0 is stripped to 1E+2,
     * which toPlainString writes back as "100". Using valueOf takes the double's shortest decimal
     * form, so 0.1 stays "0.1".
     */
    private String formatDouble(double numb) {

        String result="0";
        // Zero is handled on its own; -0.0 also compares equal to 0.00 and so yields "0".
        if(numb!=0.00){
            result=BigDecimal.valueOf(numb).stripTrailingZeros().toPlainString();
            if(result.endsWith(".0")){
                result=result.replace(".0","");
            }
        }
        return result;

    }
}
