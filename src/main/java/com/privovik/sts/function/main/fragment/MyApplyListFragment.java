/*
 * Shows the current user's own applications in a list and opens a matching detail screen when a
 * row is tapped. Loading is lazy: lazyLoad, called from OnlyLoadBaseFragment, runs bindData.
 * bindData fetches the applications through RetrofitService and, on code 1, refills mData, the
 * same list object the adapter was given in onViewCreated. A tap reads the row's table name and
 * routes to one of many detail activities, passing the row's order id and isFlow false; several
 * table names share goToApprovalDetal. Pull-to-refresh and load-more are off, so rows change only
 * when bindData runs.
 */
package com.privovik.sts.function.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.OnlyLoadBaseFragment;
import com.privovik.sts.function.activity.ActivityApplyInfoActivity;
import com.privovik.sts.function.activity.ActivityImplementInfoActivity;
import com.privovik.sts.function.activity.ActivityInfoExamineActivity;
import com.privovik.sts.function.activity.ActivityWriteOffInfoActivity;
import com.privovik.sts.function.activity.MaterielCollarInfoActivity;
import com.privovik.sts.function.activity.WriteOffInfoActivity;
import com.privovik.sts.function.activity_new.ActivityInfoActivity;
import com.privovik.sts.function.apply.ApplyInfoNewActivity;
import com.privovik.sts.function.apply.ReimbursementInfoActivity;
import com.privovik.sts.function.attendance.ApplicationInfoActivity;
import com.privovik.sts.function.audit.CostAuditActivity;
import com.privovik.sts.function.audit.CostWriteOffAuditActivity;
import com.privovik.sts.function.audit.SalesPromotionAuditActivity;
import com.privovik.sts.function.back_payment.ReportMoneyInfoActivity;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.contract.ContractCostInfoActivity;
import com.privovik.sts.function.dot.DotInfoActivity;
import com.privovik.sts.function.main.adapter.MyApplyListAdapter;
import com.privovik.sts.function.main.bean.ApplyData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class MyApplyListFragment extends OnlyLoadBaseFragment {

    /**
     * Set by MyApplyListFragment$$ViewInjector.inject and set back to null by its reset.
     */
    @InjectView(R.id.my_apply_list_rv)
    XRecyclerView mRv;
    /**
     * The adapter is given this exact list, so it must be changed in place with clear and addAll,
     * never reassigned, or the adapter would keep showing the old rows; click positions are read
     * against it.
     */
    private ArrayList<ApplyData> mData = new
            ArrayList<ApplyData>();
    /**
     * Created in onViewCreated; itemClick and bindData both use it, so it is null until the view
     * exists.
     */
    private MyApplyListAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Vertical list; with pull-refresh and load-more disabled below, the XRecyclerView acts as
        // a plain list.
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(false);
        mRv.setLoadingMoreEnabled(false);
        adapter = new MyApplyListAdapter(getActivity(), mData);
        // Must follow the adapter's construction, since itemClick calls setOnItemClickListener on
        // it.
        itemClick();
        mRv.setAdapter(adapter);
    }

    private void itemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(View view, int pos) {

            }

            @Override
            public void onItemClick(View view, int pos) {
                // pos is used directly as the index into mData, so tapping the third row reads
                // mData.get(2).
                ApplyData process = mData.get(pos);
                // Switching on a String needs a non-null table name, or it throws
                // NullPointerException; names matching no case, and the cases that only break, do
                // nothing on tap.
                switch (process.getTable_name()) {
                    // The dot screen also gets isShowItem true, besides table_id and isFlow.
                    case "t_point"://拜访打点
                        Intent dotIntent = new Intent(getActivity(), DotInfoActivity.class);
                        dotIntent.putExtra("table_id", process.getOrder_id());
                        dotIntent.putExtra("isFlow", false);
                        dotIntent.putExtra("isShowItem", true);
                        startActivity(dotIntent);
                        break;
                    // Unlike the other screens, this one receives the order id under the key "id"
                    // rather than "table_id".
                    case "t_checkwork_holiday"://请假申请
                        Intent intent = new Intent(getActivity(), ApplicationInfoActivity.class);
                        intent.putExtra("id", process.getOrder_id());
                        intent.putExtra("isFlow", false);
                        startActivity(intent);
                        break;
                    // t_order, t_new_contract_user, t_order_procurement, t_apply_procurement and
                    // t_point_share all go through goToApprovalDetal, one shared detail screen
                    // told apart by table_name.
                    case "t_order"://订单详情
                        goToApprovalDetal(process);
                        break;
                    case "t_new_contract_user"://合同申请
                        goToApprovalDetal(process);
                        break;
                    case "t_new_contract_sale"://销货合同申请
                        Intent intent3 = new Intent(getActivity(), ContractCostInfoActivity.class);
                        intent3.putExtra("table_id", process.getOrder_id());
                        intent3.putExtra("table_name", process.getTable_name());
                        intent3.putExtra("isFlow", false);
                        startActivity(intent3);
                        break;
                    case "t_order_procurement"://采购入库
                        goToApprovalDetal(process);
                        break;
                    // Recognised but not navigable: the tap opens nothing.
                    case "t_order_money_log"://应收款管理-回款
                        break;
                    case "t_apply_reimbursement"://费用报销
                        Intent reim_info = new Intent(getActivity(), ReimbursementInfoActivity.class);
                        reim_info.putExtra("table_id", process.getOrder_id());
                        reim_info.putExtra("table_name", process.getTable_name());
                        reim_info.putExtra("isFlow", false);
                        startActivity(reim_info);
                        break;
                    case "t_apply_procurement"://采购申请
                        goToApprovalDetal(process);
                        break;
                    case "t_apply"://资源申请
                         // The memo picks the screen: TextUtils.isEmpty counts both null and "" as
                         // empty, so a row without a memo opens ActivityApplyInfoActivity and any
                         // non-empty memo opens ApplyInfoNewActivity, both with the same extras.
                         if (TextUtils.isEmpty(process.getMemo())){
                             Intent ziyuan= new Intent(getActivity(), ActivityApplyInfoActivity.class);
                             ziyuan.putExtra("table_id", process.getOrder_id());
                             ziyuan.putExtra("isFlow", false);
                             startActivity(ziyuan);
                         }else{
                             //资源申请新版
                             Intent intent_new= new Intent(getActivity(), ApplyInfoNewActivity.class);
                             intent_new.putExtra("table_id", process.getOrder_id());
                             intent_new.putExtra("isFlow", false);
                             startActivity(intent_new);
                         }
                        break;
                    // This case and the ones down to t_user_quit are matched only so that tapping
                    // them does nothing.
                    case "t_promotion_use"://费用使用
                        break;
                    case "t_promotion_use_apply"://费用使用申请
                        break;
                    case "t_promotion_use_check"://第三方费用核销
                        break;
                    case "t_point_sign_out"://活动签出
                        break;
                    case "t_user_quit"://销售离职申请

                        break;
                    case "t_point_share": //陈列打点及优惠券
                        goToApprovalDetal(process);
                        break;
                    case "t_product_user_collar": //领用
                        Intent intent_product = new Intent(getActivity(), MaterielCollarInfoActivity.class);
                        intent_product.putExtra("table_id", process.getOrder_id());
                        intent_product.putExtra("isFlow", false);
                        startActivity(intent_product);
                        break;
                    case "t_market_activity": //进场申请
                        Intent intent_activity = new Intent(getActivity(), ActivityInfoExamineActivity.class);
                        intent_activity.putExtra("table_id", process.getOrder_id());
                        intent_activity.putExtra("isFlow", false);
                        startActivity(intent_activity);
                        break;
                    case "t_market_activity_reimbursement": //活动核销
                        Intent intent_program = new Intent(getActivity(), ActivityWriteOffInfoActivity.class);
                        intent_program.putExtra("table_id", process.getOrder_id());
                        intent_program.putExtra("isFlow", false);
                        startActivity(intent_program);
                        break;
                    case "t_market_activity_implement"://活动执行
                        Intent intent_implement = new Intent(getActivity(), ActivityImplementInfoActivity.class);
                        intent_implement.putExtra("table_id", process.getOrder_id());
                        intent_implement.putExtra("isFlow", false);
                        startActivity(intent_implement);
                        break;
                    case "t_receipts_report": //回款报备
                        Intent intent_report = new Intent(getActivity(), ReportMoneyInfoActivity.class);
                        intent_report.putExtra("table_id", process.getOrder_id());
                        intent_report.putExtra("isFlow", false);
                        startActivity(intent_report);
                        break;
                    // Like the contract and reimbursement screens above, ActivityInfoActivity also
                    // receives table_name.
                    case "t_product_activity": //产品首次进场
                        Intent intent_detal = new Intent(getActivity(), ActivityInfoActivity.class);
                        intent_detal.putExtra("table_id", process.getOrder_id());
                        intent_detal.putExtra("table_name", process.getTable_name());
                        intent_detal.putExtra("isFlow", false);
                        startActivity(intent_detal);
                        break;
                    // The three t_cj_ tables each open their own audit screen with just table_id
                    // and isFlow false.
                    case "t_cj_order_give"://销售政策使用申请
                        Intent intent_order_give = new Intent(getActivity(), SalesPromotionAuditActivity.class);
                        intent_order_give.putExtra("table_id", process.getOrder_id());
                        intent_order_give.putExtra("isFlow", false);
                        startActivity(intent_order_give);
                        break;
                    case "t_cj_cost_apply":
                        Intent intent_clue = new Intent(getActivity(), CostAuditActivity.class);
                        intent_clue.putExtra("table_id", process.getOrder_id());
                        intent_clue.putExtra("isFlow", false);
                        startActivity(intent_clue);
                        break;
                    case "t_cj_apply_write_off":
                        Intent cost_write_off = new Intent(getActivity(), CostWriteOffAuditActivity.class);
                        cost_write_off.putExtra("table_id", process.getOrder_id());
                        cost_write_off.putExtra("isFlow", false);
                        startActivity(cost_write_off);
                        break;
                    // Separate from t_apply_reimbursement above, which opens
                    // ReimbursementInfoActivity; this table opens WriteOffInfoActivity instead.
                    case "t_apply_reimbursement_top":
                        Intent reim = new Intent(getActivity(),WriteOffInfoActivity.class);
                        reim.putExtra("table_id", process.getOrder_id());
                        reim.putExtra("isFlow", false);
                        startActivity(reim);
                        break;
                }
            }
        });
    }

    /**
     * Besides table_id, table_name and isFlow false, adds a "name" extra of "myApplyListFragment"
     * naming this list as the caller; a t_order row with order id 57 opens ApprovalDetailActivity
     * with table_id 57 and table_name t_order.
     */
    private void goToApprovalDetal(ApplyData process) {
        Intent intent_detal = new Intent(getActivity(), ApprovalDetailActivity.class);
        intent_detal.putExtra("table_id", process.getOrder_id());
        intent_detal.putExtra("table_name", process.getTable_name());
        intent_detal.putExtra("name", "myApplyListFragment");
        intent_detal.putExtra("isFlow", false);
        startActivity(intent_detal);
    }

    /**
     * Layout id handed to the base class; it must contain my_apply_list_rv for the injector to
     * find mRv.
     */
    @Override
    protected int setContentView() {

        return R.layout.my_apply_list_fragment_layout;
    }


    /**
     * The only place loading starts: it hands off to bindData.
     */
    @Override
    protected void lazyLoad() {
        bindData();
    }

    /**
     * Each call fetches the whole list again and replaces mData rather than appending, so repeated
     * loads never duplicate rows.
     */
    private void bindData() {
        RetrofitService.getMyApplyList()
                .subscribe(RetrofitService.newSubscriber(getActivity(), new
                        ActionRequest<BaseModel<ApplyData>>() {

                    // Failures get no handling in this callback.
                    @Override
                    public void onError(String errorMessage, int code) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<ApplyData> stringBaseModel) {
                        // Code 1 marks success: the list is cleared and refilled in place, then
                        // notifyDataSetChanged redraws it; any other code leaves the current rows
                        // as they are and shows the server message in a toast.
                        if (stringBaseModel.getCode() == 1) {
                            mData.clear();
                            mData.addAll(stringBaseModel.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(stringBaseModel.getMsg());
                        }
                    }
                }, true));
    }

}
