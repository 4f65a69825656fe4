/*
 * Shows a form for adding or editing a cost contract. onCreate reads costId from the intent,
 * starts loading the cooperating units, builds the twelve payment-cycle choices and then calls
 * initView to lay out seven form fields. A positive costId puts the screen in edit mode, where
 * initView also calls getCostInfo to fill the fields from the server. The button handler
 * onViewClicked validates the form, turns the field values into a request map and submits it,
 * closing the screen when the server replies with code 1. Every method addresses the form fields
 * by the ids 1 to 7 set in initView.
 */
package com.privovik.sts.function.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.contract.bean.ContractCost;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputType;
import com.privovik.sts.model.Collaboration;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContractCostActivity extends BaseActivity {

    @InjectView(R.id.mForm)
    InputForm mForm;
    @InjectView(R.id.mRv)
    RecyclerView mRv;
    @InjectView(R.id.mButton)
    Button mButton;
    /**
     * Option lists for the two select fields: the network callback in onCreate fills names, and
     * the loop after that request fills times.
     */
    private ArrayList<InputParams> names = new ArrayList<>();
    private ArrayList<InputParams> times = new ArrayList<>();

    /**
     * Zero when the intent has no costId extra, meaning a new contract; any positive value is the
     * id of the contract being edited.
     */
    private long costId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contart_list_activity);
        ButterKnife.inject(this);
        costId = getIntent().getLongExtra("costId", 0);
        if (costId > 0) {
            setToolbarTitle("修改费用合同");
        } else {
            setToolbarTitle("添加费用合同");
        }
        // The results of this request go into names, the same list object that initView hands to
        // the unit select field.
        RetrofitService.getAllCollaborationUnit().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Collaboration>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<Collaboration> baseModel) {
                // Each unit becomes an option whose id is the unit id and whose shown value is the
                // unit name; onViewClicked later submits that id.
                ArrayList<Collaboration> products = baseModel.getData();
                for (Collaboration pro : products) {
                    InputParams inp = new InputParams();
                    inp.setId(pro.getId());
                    inp.setValue(pro.getUnit_name());
                    names.add(inp);
                }
            }
        }, true));

        // Builds the choices for 1 to 12 months; for i = 3 the option shows "3个月" and carries code
        // 3, which is what gets submitted as pay_cycle.
        for (int i = 1; i <= 12; i++) {
            InputParams param = new InputParams();
            param.setValue(i + "个月");
            param.setCode(i);
            times.add(param);
        }
        initView();
    }

    private void initView() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        // Field 1 is display-only and fixed to the contract type; onViewClicked reads only ids 2
        // to 7, so this value is never submitted.
        InputInfo info = new InputInfo(1, "合同类型", "", "费用合同", InputType.STRING).setDisplay(true);
        infos.add(info);
        InputInfo info1 = new InputInfo(2, "开始时间", "", "", InputType.DATE);
        infos.add(info1);
        InputInfo info2 = new InputInfo(3, "结束时间", "", "", InputType.DATE);
        infos.add(info2);
        InputInfo info3 = new InputInfo(4, "租赁地址", "", "", InputType.STRING);
        infos.add(info3);
        InputInfo info4 = new InputInfo(5, "合作单位", "请选择", "", InputType.SELECT);
        info4.setParams(names);
        // Both select fields are marked not required; after verification, onViewClicked checks ids
        // 5 and 6 itself and shows a separate message for each.
        info4.setRequired(false);
        infos.add(info4);
        InputInfo info7 = new InputInfo(6, "付费周期", "请选择", "", InputType.SELECT);
        info7.setParams(times);
        info7.setRequired(false);
        infos.add(info7);
        InputInfo info10 = new InputInfo(7, "备注", "", "", InputType.MARK);
        infos.add(info10);
        mForm.setInfos(infos);

        // The layout's list view is hidden, so this screen shows only the form.
        mRv.setVisibility(View.GONE);

        // getCostInfo writes into the input boxes by id, so it runs only after setInfos has
        // created the fields.
        if (costId > 0) {
            getCostInfo();
        }
    }


    @OnClick(R.id.mButton)
    public void onViewClicked() {
        // The checks run in order and stop at the first failure: unit, then payment cycle, then
        // the date order that TimeUtil.compareTwoDate tests on the start and end strings.
        if (mForm.verification()) {
            if (TextUtils.isEmpty(mForm.getValue(5).toString())) {
                ToastUtil.show(this, "请选择合作单位");
            } else if (TextUtils.isEmpty(mForm.getValue(6).toString())) {
                ToastUtil.show(this, "请选择付费周期");
            } else if (!TimeUtil.compareTwoDate(mForm.getValue(2).toString(), mForm.getValue(3).toString())) {
                ToastUtil.show("开始时间不能大于结束时间");
            } else {
                // The map becomes the request body; id is included only when editing, so a new
                // contract is sent without one.
                Map<String, Object> vs = new HashMap<>();
                if (costId > 0) {
                    vs.put("id", costId);
                }
                vs.put("start_time", mForm.getValue(2).toString());
                vs.put("end_time", mForm.getValue(3).toString());
                vs.put("address", mForm.getValue(4).toString());
                // The select values are cast to InputParams: unit sends the option id, and
                // pay_cycle sends the month code, e.g. 3 for "3个月".
                vs.put("unit", ((InputParams) mForm.getValue(5)).getId());
                vs.put("pay_cycle", ((InputParams) mForm.getValue(6)).getCode());
                vs.put("memo", mForm.getValue(7).toString());

                RetrofitService.addNewContractSale(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        // Only code 1 counts as success; any other reply leaves the screen open,
                        // and this callback shows no message.
                        if (baseModel.getCode() == 1) {
                            ToastUtil.show(ContractCostActivity.this, "提交成功");
                            finish();
                        }
                    }
                }, true));

            }
        }
    }

    /**
     * 获取合同详细信息
     */
    private void getCostInfo() {
        // Fetches the contract by costId and copies its values into boxes 2 to 7, using the first
        // element of the returned data list.
        RetrofitService.getContractSale(costId).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ContractCost>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ContractCost> baseModel) {
                if (baseModel.getCode() == 1) {
                    ContractCost data = baseModel.getData().get(0);
                    mForm.getInputBox(2).setValue(data.getStart_time());
                    mForm.getInputBox(3).setValue(data.getEnd_time());
                    mForm.getInputBox(4).setValue(data.getAddress());
                    // The unit is rebuilt as an option with both id and code taken from the unit
                    // number, so onViewClicked can read getId from it, just as from a picked
                    // option.
                    InputParams inputParams = new InputParams();
                    inputParams.setId(data.getUnit().intValue());
                    inputParams.setCode(data.getUnit());
                    inputParams.setValue(data.getUnit_name());
                    mForm.getInputBox(5).setValue(inputParams);
                    // The cycle option gets its code and the same month text format as the times
                    // list, e.g. pay_cycle 6 shows "6个月" and is submitted again as 6.
                    inputParams = new InputParams();
                    inputParams.setCode(data.getPay_cycle());
                    inputParams.setValue(data.getPay_cycle() + "个月");
                    mForm.getInputBox(6).setValue(inputParams);
                    mForm.getInputBox(7).setValue(data.getMemo());
                } else {
                    // On any code other than 1, the server message is shown and the fields keep
                    // their empty values.
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
