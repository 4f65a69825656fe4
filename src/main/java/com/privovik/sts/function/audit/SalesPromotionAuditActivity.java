/*
 * Shows the details of a promotion-plan cost application for audit. onCreate reads table_id,
 * process_id, isFlow and read_only from the launching Intent and sets the fixed header texts. It
 * then chooses which bottom fragments to add and finally calls bindData. bindData fetches the
 * application by table_id through RetrofitService and fills the header views and the item list
 * when the response code is 1. The fixed table_name goes with table_id to every bottom fragment
 * and to NetUtils.zhiliaoData.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.audit.adapter.SalesPromotionItemAdapter;
import com.privovik.sts.function.audit.bean.SalesPromotionData;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.NetUtils;
import com.privovik.sts.utils.ToastUtil;

public class SalesPromotionAuditActivity extends BaseActivity {

    @InjectView(R.id.cost_apply_audit_type_tv)
    TextView applyType;
    @InjectView(R.id.cost_apply_audit_all_money_tv)
    TextView allMoney;
    @InjectView(R.id.cost_apply_audit_theme_tv)
    TextView themeTv;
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
    @InjectView(R.id.cost_apply_audit_money_ll)
    LinearLayout moneyLL;

    /**
     * Taken from the Intent extra "table_id"; it defaults to 0 when that extra is absent.
     */
    private long table_id;
    /**
     * This fixed key goes with table_id to every bottom fragment.
     */
    private String table_name = "t_cj_order_give";
    /**
     * Only ApprovalBottomFragment receives this value.
     */
    private long process_id;
    private boolean isFlow;
    private SalesPromotionItemAdapter itemAdapter;

    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    /**
     * A value of 1 means read-only. Any other value, including the default 0, lets the isFlow
     * branch apply.
     */
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cost_apply_audit_activity_layout);
        // Must come after setContentView so that the annotated views exist; the lines below use
        // them immediately.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        table_id = getIntent().getLongExtra("table_id",0);
        process_id = getIntent().getLongExtra("process_id",0);
        isFlow = getIntent().getBooleanExtra("isFlow",false);

        setCenterToolbarColor("费用申请详情");
        applyType.setText("促销方案申请");
        // Hides the money row for this application type.
        moneyLL.setVisibility(View.GONE);

        read_only = getIntent().getIntExtra("read_only",0);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Example: isFlow true with read_only 0 takes this branch. read_only 1 takes the next
        // branch whatever isFlow is. isFlow false with read_only 0 falls to the last branch, which
        // adds a FlowBottomFragment with false.
        if (isFlow&&read_only!=1){
            // Only this branch makes the frame visible. The other branches leave it as the layout
            // defines it.
            frameLayout.setVisibility(View.VISIBLE);
            transaction.add(R.id.activity_fragment_bottom,new FlowBottomFragment(table_id,table_name,true));
            transaction.add(R.id.fragment_bottom,new ApprovalBottomFragment(table_id,table_name,process_id));
        } else if (read_only==1){
            transaction.add(R.id.fragment_bottom,new FlowBottomFragment(table_id,table_name,true));
            NetUtils.zhiliaoData(this  ,table_id,table_name);
        }else {
            transaction.add(R.id.fragment_bottom,new FlowBottomFragment(table_id,table_name,false));
        }
        // After recreation the fragment manager restores fragments that were added before, so
        // committing again would add them a second time. In that case the transaction is simply
        // not committed.
        if (savedInstanceState == null) {
            transaction.commit();
        }
        // Runs on every creation, including recreation, so the details are fetched again each
        // time.
        bindData();
    }

    private void bindData() {
        // The response arrives through the subscriber's call method. The views are filled only
        // there, after the request completes.
        RetrofitService.getCostGiveApplyInfo(table_id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<SalesPromotionData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<SalesPromotionData> baseModel) {
                        // Only code 1 fills the views, and only the first element of getData is
                        // used. Any other code shows the server message as a toast.
                        if (baseModel.getCode() == 1) {
                            SalesPromotionData mData = baseModel.getData().get(0);
                            themeTv.setText(mData.getTheme());
                            itemAdapter = new SalesPromotionItemAdapter(SalesPromotionAuditActivity.this,mData.getOrderGiveItems());
                            itemRv.setLayoutManager(new LinearLayoutManager(SalesPromotionAuditActivity.this));
                            itemRv.setAdapter(itemAdapter);
                            applyCode.setText("申请编码：" + mData.getCost_apply_code());
                            applyUser.setText("申请人：" + mData.getUser_name());
                            // The organisation row is hidden for this application type.
                            applyOrg.setVisibility(View.GONE);
                            // Keeps the first ten characters, e.g. the yyyy-MM-dd part of a longer
                            // timestamp. A string shorter than ten characters makes substring
                            // throw.
                            applyTime.setText("申请时间：" + mData.getCreate_time().substring(0, 10));

                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
