/*
 * Edits one expense line of an apply record and hands it back to the caller through the result
 * Intent. onCreate reads the passed ApplyItem, or creates a new one, and either fills the views
 * from it or leaves them empty. In allocation mode the cost type is fixed and no list is loaded;
 * otherwise bindCostData fills mCost asynchronously from the server. The cost-type click builds a
 * list dialog from mCost the first time and writes the choice into the item. The submit click
 * validates the amount and the cost type before it calls setResult and finish.
 */
package com.privovik.sts.function.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.CostModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//申请记录编辑
public class ApplyInfoAddActivity extends BaseActivity {
    //金额
    @InjectView(R.id.apply_info_add_money_et)
    EditText moneyEt;
    //费用类型
    @InjectView(R.id.apply_info_add_cost_name_tv)
    TextView costNameTv;
    //费用说明
    @InjectView(R.id.apply_info_add_memo_et)
    EditText memoEt;
    //跳转图标
    @InjectView(R.id.apply_add_add_cost_tiaozhuan_icon_iv)
    ImageView tiaozhuanIconIv;

    //传入的对象
    private ApplyItem applyItem;
    /**
     * When true, onCreate fixes the purpose to code 72188, and the cost-type click does nothing.
     */
    private  boolean isAllocation;//===false 正常   true 只显示调拨  不能选择其它
    /**
     * Cached list dialog; bindCostData sets it back to null on each successful load so that the
     * next tap rebuilds it from the new mCost.
     */
    private MaterialDialog dialog;
    /**
     * The selectable cost types, replaced as a whole by bindCostData; the list stays empty until
     * that request succeeds.
     */
    private  ArrayList<InputParams> mCost = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_info_add_activity_layout);
        // Injection must come after setContentView so that the ids can be found in the inflated
        // layout.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("新增费用");
        // A missing "data" extra means a new item is being added, and "isAllocation" defaults to
        // false.
        applyItem  = (ApplyItem)getIntent().getSerializableExtra("data");
        isAllocation  = getIntent().getBooleanExtra("isAllocation", false);
        if(applyItem == null){
            // A new item is not shown in the views; only an item that was passed in goes through
            // initView.
            applyItem = new ApplyItem();
            applyItem.setApply_detial(1);
        }else{
            initView();
        }
        // This runs after initView, so in allocation mode the purpose of a passed item is
        // overwritten with 72188, and its name replaces the text that initView showed.
        if(isAllocation){
            tiaozhuanIconIv.setVisibility(View.INVISIBLE);
            applyItem.setApply_purpose(72188);
            applyItem.setApply_purpose_name("调拨专用");
            costNameTv.setText(applyItem.getApply_purpose_name());
        }else{
            tiaozhuanIconIv.setVisibility(View.VISIBLE);
            bindCostData();
        }
    }

    /**
     * 获取费用类型列表
     */
    private void bindCostData() {
        Map<String, Object> params = new HashMap<>();
        params.put("apply_type", 1);
        // The request is sent with apply_type 1 and answers later, so mCost may still be empty if
        // the user taps the cost row first.
        RetrofitService.getDictionaryCost(params)
                .subscribe(RetrofitService.newSubscriber(this,new ActionRequest<BaseModel<CostModel>>() {
                    @Override
                    public void call(BaseModel<CostModel> datas) {
                        if (datas.getCode() == 1) {
                            ArrayList<CostModel> list = datas.getData();
                            // mCost is rebuilt and the dialog is cleared together, so a dialog
                            // built from the old list is not reused.
                            mCost = new ArrayList<InputParams>();
                            dialog = null;
                            for(CostModel item : list){
                                // 72188 为调拨专用费用，不在可选列表中
                                if(item.getCode() != 72188) {
                                    InputParams param = new InputParams();
                                    // The "(代垫行政费用)" suffix is removed from the name shown in the
                                    // list, and the code is kept unchanged.
                                    param.setValue(item.getValue().replace("(代垫行政费用)", ""));
                                    param.setCode(item.getCode());
                                    mCost.add(param);
                                }
                            }
                        } else {
                            // On a failure code only the server message is shown; mCost and the
                            // dialog stay as they were.
                            ToastUtil.show(datas.getMsg());
                        }
                    }

                    @Override
                    public void onError(String msg,int code) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true)
        );

    }

    /**
     * 初始化界面
     */
    private void initView() {
        if(!TextUtils.isEmpty(applyItem.getMemo())){
            memoEt.setText(applyItem.getMemo());
        }
        // When the item has no purpose name, the text is looked up in the "apply_purpose"
        // dictionary by the purpose code.
        if(TextUtils.isEmpty(applyItem.getApply_purpose_name())){
            costNameTv.setText(App.getDictionaryItem("apply_purpose",applyItem.getApply_purpose()).getValue());
        }else{
            costNameTv.setText(applyItem.getApply_purpose_name());
        }
        // The double is joined to a string, so 12.5 shows as "12.5" and 100 shows as "100.0".
        moneyEt.setText(""+applyItem.getApply_amount());
    }

    @OnClick({R.id.apply_info_add_select_cost_type_btn_ll, R.id.apply_info_add_submit_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_info_add_select_cost_type_btn_ll:
                // In allocation mode the cost type is locked, so taps on this row are ignored.
                if(isAllocation){
                    return;
                }
                // The dialog is built on the first tap after the cost types load, with the mCost
                // list current at that moment, and is reused on later taps.
                if(dialog == null) {
                    dialog = MessageBoxUtil.ShowList(ApplyInfoAddActivity.this, new MaterialDialog.MoreCallback() {
                        @Override
                        public void onMore(MaterialDialog dialog) {
                        }

                        @Override
                        public boolean init(MaterialDialog dialog) {
                            return false;
                        }
                    }, "费用类型", mCost, new EventFinish() {
                        @Override
                        public void onFinish(Object arg) {
                            // The choice sets both the label and the item's code and name, so the
                            // purpose check on submit passes after a pick.
                            InputParams param = (InputParams) arg;
                            costNameTv.setText(param.getValue());
                            applyItem.setApply_purpose(param.getCode());
                            applyItem.setApply_purpose_name(param.getValue());
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.apply_info_add_submit_btn_tv:
                // The checks run in this order: empty text, then text that is not a number, then
                // zero, then no purpose. Each failure shows a toast and keeps the screen open.
                String money = moneyEt.getText().toString();
                if(TextUtils.isEmpty(money)){
                    ToastUtil.show("请输入申请金额");
                    return;
                }
                double amount;
                try {
                    // Only an exact zero is rejected after parsing, so "0.00" gives 0.0 and fails
                    // the check, while "-3" passes it.
                    amount = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的金额");
                    return;
                }
                if(amount == 0){
                    ToastUtil.show("请输入正确的金额");
                    return;
                }
                // A purpose code of 0 is treated as no cost type chosen.
                if(applyItem.getApply_purpose() == 0){
                    ToastUtil.show("请选择费用类型");
                    return;
                }
                Intent intent =  new Intent();
                String memo = memoEt.getText().toString();
                // An empty memo leaves any earlier memo on the item in place rather than clearing
                // it.
                if(!TextUtils.isEmpty(memo)){
                    applyItem.setMemo(memo);
                }
                applyItem.setApply_amount(amount);
                // The same ApplyItem is returned under "data" with RESULT_OK for the caller to
                // read from the result Intent.
                intent.putExtra("data", applyItem);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
