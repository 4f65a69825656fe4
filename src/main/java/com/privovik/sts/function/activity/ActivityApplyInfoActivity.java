/*
 * Shows one activity application in detail, using the record id, process id and flags taken from
 * the launching Intent. bindData fetches the application over the network, and its callback fills
 * the header texts, the optional delivery, payment and supplier rows and a filtered list of items.
 * onCreate also adds bottom fragments, chosen by the flow and read-only flags. The callback stores
 * the record in mData, and a later click on the button row reads it to open
 * ActivityInfoExamineActivity. ButterKnife.inject must run before bindData, because the callback
 * writes to the bound views.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.activity.adapter.ActivityApplyInfoAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class ActivityApplyInfoActivity extends BaseActivity {

    @InjectView(R.id.activity_apply_info_activity_name_tv)
    TextView activityName;
    @InjectView(R.id.activity_apply_info_activity_code_tv)
    TextView activityCode;
    @InjectView(R.id.activity_apply_info_bear_name_tv)
    TextView bearName;
    @InjectView(R.id.activity_apply_info_content_list_rv)
    RecyclerView contentRv;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    @InjectView(R.id.activity_apply_info_other_ll)
    LinearLayout otherLL;
    @InjectView(R.id.activity_apply_info_delivery_ll)
    LinearLayout deliveryLL;
    @InjectView(R.id.activity_apply_info_payment_type_ll)
    LinearLayout paymentLL;
    @InjectView(R.id.activity_apply_info_supplier_ll)
    LinearLayout supplierLL;
    @InjectView(R.id.activity_apply_info_delivery_tv)
    TextView deliveryTv;
    @InjectView(R.id.activity_apply_info_payment_type_tv)
    TextView paymentTypeTv;
    @InjectView(R.id.activity_apply_info_supplier_tv)
    TextView supplierTv;
    @InjectView(R.id.activity_apply_info_memo_tv)
    TextView memoTv;
    @InjectView(R.id.activity_apply_info_apply_code_tv)
    TextView applyCodeTv;
    @InjectView(R.id.activity_apply_info_one_v)
    View oneV;
    @InjectView(R.id.activity_apply_info_two_v)
    View twoV;

    /**
     * Set from the isFlow extra. It helps pick the bottom fragments, makes the title name the
     * applicant and is passed to the adapter as its examine flag.
     */
    private boolean isFlow;
    private long table_id;
    private long process_id;
    /**
     * Only the value 1 selects the read-only branch; any other value, including the default 0,
     * does not.
     */
    private int read_only;
    /**
     * Passed together with table_id to every bottom fragment and to NetUtils.zhiliaoData.
     */
    private String table_name = "t_apply";
    private ActivityApplyInfoAdapter adapter;
    /**
     * Assigned only when a response carries code 1, so it stays null until then; onViewClicked
     * checks for that.
     */
    private ApplyModel mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动申请详情");
        // Missing extras fall back to 0 or false, so a launch without table_id requests the record
        // with id 0.
        table_id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        setCenterToolbarColor("活动申请详情");
        // bindData only starts the request; the fields and list are filled later, in its callback.
        bindData();
        read_only = getIntent().getIntExtra("read_only", 0);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // There are three cases. If the screen is in a flow and not read-only, the frame is made
        // visible and gets the flow fragment, while the approval fragment goes into
        // fragment_bottom. If read_only is 1, even inside a flow, a flow fragment with true is
        // added and NetUtils.zhiliaoData is called. Otherwise a flow fragment with false is added.
        // For example, isFlow true with read_only 1 fails the first test and takes the second
        // branch.
        if (isFlow && read_only != 1) {
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id, table_name, true)); // 流程
            transaction.add(R.id.fragment_bottom, new ApprovalBottomFragment(table_id, table_name, process_id));// 审批
        } else if (read_only == 1) {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, true)); // 流程
            NetUtils.zhiliaoData(this, table_id, table_name);
        } else {
            transaction.add(R.id.fragment_bottom, new FlowBottomFragment(table_id, table_name, false)); // 流程
        }
        // When the activity is recreated from saved state, the transaction is not committed, so
        // the fragments the manager restores are not added a second time.
        if (savedInstanceState == null) {
            transaction.commit();
        }
    }


    private void bindData() {
        // newSubscriber receives this activity, the callback and true. finished and onError are
        // empty, so a failed request changes nothing on screen.
        RetrofitService.getApplyById(table_id).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyModel>>() {

            @Override
            public void finished() {
            }

            @Override
            public void onError(String errorMessage, int code) {
            }

            @Override
            public void call(BaseModel<ApplyModel> model) {
                // With code 1, the first element of the data list is taken as the application; any
                // other code only shows the server message in a toast.
                if (model.getCode() == 1) {
                    mData = model.getData().get(0);
                    if (isFlow)
                        setCenterToolbarColor(mData.getUser_name() + "的活动使用申请");
                    activityName.setText(mData.getMarket_activity_name());
                    activityCode.setText(mData.getActivity_code() + "");
                    bearName.setText(mData.getBear_name());
                    memoTv.setText("备注：" + mData.getMemo());
                    applyCodeTv.setText("申请单号：" + mData.getApply_code());
                    // Each optional row (delivery, payment, supplier) is shown when its id is
                    // above 0, and otherLL appears with any of them. oneV appears only when
                    // delivery is shown together with payment or supplier, and twoV only when both
                    // payment and supplier are shown. Example: library_id 3, sap_pay_ment 0 and
                    // collaboration_unit 5 show the delivery and supplier rows and oneV, but not
                    // twoV.
                    if (mData.getLibrary_id() > 0) {
                        otherLL.setVisibility(View.VISIBLE);
                        deliveryLL.setVisibility(View.VISIBLE);
                        deliveryTv.setText(mData.getLibrary_name());
                        if (mData.getSap_pay_ment() > 0 || mData.getCollaboration_unit() > 0) {
                            oneV.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mData.getSap_pay_ment() > 0) {//选择了付款方式
                        otherLL.setVisibility(View.VISIBLE);
                        paymentLL.setVisibility(View.VISIBLE);
                        // The payment type number is turned into display text through the app
                        // dictionary, looked up under the sap_pay_ment key.
                        paymentTypeTv.setText(App.getDictionaryItem("sap_pay_ment", mData.getSap_pay_ment()).getValue());
                        if (mData.getCollaboration_unit() > 0) {
                            twoV.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mData.getCollaboration_unit() > 0) {
                        otherLL.setVisibility(View.VISIBLE);
                        supplierLL.setVisibility(View.VISIBLE);
                        supplierTv.setText(mData.getCollaboration_unit_name());
                    }
                    ArrayList<ApplyItem> alist = new ArrayList<>();
                    // Only items with a positive count or amount are listed. For example, count 0
                    // with amount 0 is dropped, while count 0 with amount 12 is kept.
                    for (ApplyItem item : mData.getApplyDetialList()) {
                        if (item.getApply_count() > 0 || item.getApply_amount() > 0)
                            alist.add(item);
                    }
                    // A new layout manager and adapter are created for each successful response.
                    // The adapter receives the filtered list, and isFlow becomes its examine flag.
                    contentRv.setLayoutManager(new LinearLayoutManager(ActivityApplyInfoActivity.this));
                    adapter = new ActivityApplyInfoAdapter(ActivityApplyInfoActivity.this, alist);
                    adapter.setExamine(isFlow);
                    contentRv.setAdapter(adapter);
                } else {
                    ToastUtil.show(model.getMsg());
                }
            }
        }, true));
    }

    /**
     * Opens ActivityInfoExamineActivity for the application's activity. The activity id, not this
     * screen's table_id, is put under the table_id extra.
     */
    @OnClick(R.id.activity_apply_info_activity_btn_ll)
    public void onViewClicked(View view) {
        // the apply data may not be loaded yet
        if (mData == null) {
            return;
        }
        Intent intent = new Intent(ActivityApplyInfoActivity.this, ActivityInfoExamineActivity.class);
        intent.putExtra("table_id", mData.getActivity_id());
        startActivity(intent);
    }
}
