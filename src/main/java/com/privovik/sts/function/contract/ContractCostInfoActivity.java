/*
 * Shows one cost contract as display-only fields, with flow or approval panels below them.
 * onCreate reads the table id, process id and flags from the intent, starts loading the contract
 * with getInfo and chooses which bottom fragments to add. The form is built only in getInfo's
 * callback, because initView reads every shown value from the loaded data.
 */
package com.privovik.sts.function.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.contract.bean.ContractCost;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class ContractCostInfoActivity extends BaseActivity {

    @InjectView(R.id.mForm)
    InputForm mForm;

    /**
     * table_id serves as the contract id for getContractSale and is passed, together with
     * table_name, to every bottom fragment.
     */
    private long table_id;
    private String table_name;
    private long process_id;
    private int read_only;
    /**
     * Null until getInfo's callback succeeds, so initView must not run before then.
     */
    private ContractCost data;
    private boolean isFlow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_cost_info);
        ButterKnife.inject(this);
        setToolbarTitle("费用合同详情");

        table_id = getIntent().getLongExtra("table_id", 0);
        table_name = getIntent().getStringExtra("table_name");
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        // getInfo only starts the request; the fragment setup below does not wait for it.
        getInfo();
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // There are three cases. A flow item that is not read-only gets a flow panel plus an
        // approval panel carrying the process id. read_only 1 gets a flow panel flagged true and
        // the NetUtils.zhiliaoData call. Anything else gets a flow panel flagged false. For
        // example, isFlow true with read_only 1 takes the second case.
        if (isFlow && read_only != 1) {
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(table_id, table_name, process_id));
        } else if (read_only == 1) {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
            NetUtils.zhiliaoData(this, table_id, table_name);

        } else {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, false));
        }
        // On recreation with saved state, the fragment manager restores the fragments it already
        // held, so this transaction is dropped rather than adding a second copy.
        if (savedInstanceState == null) {
            transaction.commit();
        }
    }

    /**
     * Every field is display-only and built with the four-argument InputInfo constructor from the
     * loaded values; ids 1 to 7 match the fields of the edit screen.
     */
    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info = new InputInfo(1, "合同类型", "费用合同", InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(2, "开始时间", data.getStart_time(), InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(3, "结束时间", data.getEnd_time(), InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(4, "租赁地址", data.getAddress(), InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(5, "合作单位", data.getUnit_name(), InputType.STRING).setDisplay(true);
        infos.add(info);
        // The cycle is shown in months, e.g. pay_cycle 12 becomes "12个月".
        info = new InputInfo(6, "付费周期", data.getPay_cycle() + "个月", InputType.STRING).setDisplay(true);
        infos.add(info);
        info = new InputInfo(7, "备注", data.getMemo(), InputType.MARK).setDisplay(true);
        infos.add(info);
        mForm.setInfos(infos);
    }

    private void getInfo() {
        RetrofitService.getContractSale(table_id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractCost>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ContractCost> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Uses the first contract in the returned list and only then builds the form;
                    // on any other code the server message is shown and no fields are built.
                    data = baseModel.getData().get(0);
                    initView();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
