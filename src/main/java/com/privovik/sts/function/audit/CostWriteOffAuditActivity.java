/*
 * Shows one cost write-off together with approval controls at the bottom of the screen. onCreate
 * reads the record id, process id and mode flags from the intent, places the bottom fragments in
 * one transaction, then calls bindData. bindData requests the write-off by table_id and fills the
 * views from the first returned entry. The total shown is summed here from the write-off items
 * rather than read from the record, and the organisation row is hidden.
 */
package com.privovik.sts.function.audit;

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
import com.privovik.sts.function.audit.adapter.CostApplyProductAdapter;
import com.privovik.sts.function.audit.adapter.CostWriteOffItemAdapter;
import com.privovik.sts.function.audit.bean.ApplyWriteOffItem;
import com.privovik.sts.function.audit.bean.CostWriteOffData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

public class CostWriteOffAuditActivity extends BaseActivity {

    private CostApplyProductAdapter productAdapter;
    private CostWriteOffItemAdapter itemAdapter;
    private long table_id;
    /**
     * Passed with table_id to every bottom fragment and to NetUtils.zhiliaoData, so they all
     * address the same record.
     */
    private String table_name = "t_cj_apply_write_off";
    private long process_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cost_apply_audit_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        // Missing extras default to 0 or false, so an intent without isFlow and read_only reaches
        // the final branch below.
        table_id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        setCenterToolbarColor("费用核销详情");

        read_only = getIntent().getIntExtra("read_only", 0);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // In flow mode, unless read_only is 1, the top frame becomes visible with a
        // FlowBottomFragment and the bottom slot gets an ApprovalBottomFragment. With read_only 1,
        // only a FlowBottomFragment goes to the bottom slot and zhiliaoData is called. Otherwise
        // the FlowBottomFragment is given false.
        if (isFlow && read_only != 1) {
            frameLayout.setVisibility(View.VISIBLE);
            fragmentTransaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
            fragmentTransaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(table_id, table_name, process_id));
        } else if (read_only == 1) {
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
            NetUtils.zhiliaoData(this, table_id, table_name);
        } else {
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, false));
        }
        // After recreation the fragment manager restores the fragments it already has, so the
        // transaction is committed only on a fresh start; a second commit would add duplicates.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }


        // Called on every creation, so a recreated screen requests the write-off again.
        bindData();
    }

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    /**
     * Only the value 1 means read-only; every other value, including the default 0, does not.
     */
    private int read_only;
    private boolean isFlow;

    @InjectView(R.id.cost_apply_audit_type_tv)
    TextView applyType;
    @InjectView(R.id.cost_apply_audit_all_money_tv)
    TextView allMoney;
    @InjectView(R.id.cost_apply_audit_theme_tv)
    TextView themeTv;
    @InjectView(R.id.cost_apply_audit_product_rv)
    RecyclerView productRv;
    @InjectView(R.id.cost_apply_audit_item_rv)
    RecyclerView itemRv;
    @InjectView(R.id.cost_apply_audit_code_tv)
    TextView applyCode;
    @InjectView(R.id.cost_apply_audit_user_tv)
    TextView applyUser;
    @InjectView(R.id.cost_apply_audit_org_tv)
    TextView applyOrg;
    @InjectView(R.id.cost_apply_audit_time_tv)
    TextView applyTime;
    /**
     * Requests the write-off by table_id and binds it in the callbacks wrapped by
     * RetrofitService.newSubscriber.
     */
    private void bindData() {
        RetrofitService.getWriteOffApplyInfo(table_id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<CostWriteOffData>>() {
                    // Left empty, so a failed request leaves the views untouched.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<CostWriteOffData> baseModel) {
                        // A code of 1 marks usable data. Any other code shows the server message
                        // as a toast and leaves every view unchanged.
                        if (baseModel.getCode() == 1) {
                            if (baseModel.getCode() == 1) {
                                // Only the first entry is used, so the data list must not be
                                // empty.
                                CostWriteOffData mData = baseModel.getData().get(0);

                                //费用类型
                                switch (mData.getApply_type()) {
                                    // Types 1 to 3 map to the fixed, office and region write-off
                                    // labels. Any other type leaves applyType unchanged.
                                    case 1:
                                        applyType.setText("固定费用核销");
                                        break;
                                    case 2:
                                        applyType.setText("办事处变动费用核销");
                                        break;
                                    case 3:
                                        applyType.setText("大区变动费用核销");
                                        break;
                                }
                                // The total is the sum of item money. For example, items of 100.5
                                // and 200 give 300.5, shown as "￥300.5".
                                double num = 0;
                                if (mData.getApplyWriteOffItems() != null && mData.getApplyWriteOffItems().size() != 0) {
                                    for (ApplyWriteOffItem item : mData.getApplyWriteOffItems()) {
                                        num += item.getMoney();
                                    }
                                }
                                // A double always prints with a decimal part, so a null or empty
                                // item list shows "￥0.0".
                                allMoney.setText("￥" + num);
                                themeTv.setText(mData.getTheme());

                                // The product list appears only when the sales list is non-null
                                // and non-empty. Otherwise it keeps its layout visibility and gets
                                // no adapter.
                                if (mData.getCostApplySales() != null && mData.getCostApplySales().size() != 0) {
                                    productRv.setVisibility(View.VISIBLE);
                                    productRv.setLayoutManager(new LinearLayoutManager(CostWriteOffAuditActivity.this));
                                    productAdapter = new CostApplyProductAdapter(CostWriteOffAuditActivity.this, mData.getCostApplySales());
                                    productRv.setAdapter(productAdapter);
                                }

                                // The adapter receives the same item list that was summed, whether
                                // or not that list is null.
                                itemAdapter = new CostWriteOffItemAdapter(CostWriteOffAuditActivity.this, mData.getApplyWriteOffItems());
                                itemRv.setLayoutManager(new LinearLayoutManager(CostWriteOffAuditActivity.this));
                                itemRv.setAdapter(itemAdapter);

                                // Shows the write-off code in the application-code row.
                                applyCode.setText("申请编码：" + mData.getWrite_off_code());
                                applyUser.setText("申请人：" + mData.getUser_name());
                                // No organisation is bound for write-offs, so its row is removed
                                // from the layout instead of left blank.
                                applyOrg.setVisibility(View.GONE);
                                // Keeps the first ten characters of create_time, so the value must
                                // have at least ten.
                                applyTime.setText("申请时间："+mData.getCreate_time().substring(0,10));

                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
