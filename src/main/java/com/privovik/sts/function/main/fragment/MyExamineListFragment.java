/*
 * Shows the user's approval tasks as a paged, pull-to-refresh list and opens a detail screen for a
 * tapped task. lazyLoad and pull-to-refresh go back to the first page and call bindData(true),
 * while scrolling to the end advances page and calls bindData(false). bindData reads the search
 * keyword from a PendingFragment in the same fragment manager, requests one page through
 * RetrofitService.getMyAuditData and hands the rows to the CommissionAdapter, keeping mData
 * pointed at the list the adapter returns. A click looks up the Process in mData and chooses the
 * destination Activity from its table_name, and for some tables from its item_name as well.
 */
package com.privovik.sts.function.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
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
import com.privovik.sts.function.approval.ContractDetailActivity;
import com.privovik.sts.function.approval.CoreCustomerContractDetailActivity;
import com.privovik.sts.function.approval.FiveCodeContractDetailActivity;
import com.privovik.sts.function.approval.OASignInDetailActivity;
import com.privovik.sts.function.approval.OldTavernContractDetailActivity;
import com.privovik.sts.function.approval.SeriesAlcoholContractDetailActivity;
import com.privovik.sts.function.attendance.ApplicationInfoActivity;
import com.privovik.sts.function.audit.CostAuditActivity;
import com.privovik.sts.function.audit.CostWriteOffAuditActivity;
import com.privovik.sts.function.audit.SalesPromotionAuditActivity;
import com.privovik.sts.function.back_payment.ReportMoneyInfoActivity;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.function.commission.CommissionAdapter;
import com.privovik.sts.function.commission.Process;
import com.privovik.sts.function.contract.ContractCostInfoActivity;
import com.privovik.sts.function.cost_apply.JudgeApplyInfoActivity;
import com.privovik.sts.function.cost_apply.TravelApplyInfoActivity;
import com.privovik.sts.function.cost_apply.TreatApplyInfoActivity;
import com.privovik.sts.function.dot.DotInfoActivity;
import com.privovik.sts.function.implement.BanquetCaseDetailActivity;
import com.privovik.sts.function.implement.BanquetReportDetailActivity;
import com.privovik.sts.function.implement.JudgeCaseDetailActivity;
import com.privovik.sts.function.implement.JudgeReportPreparedDetailActivity;
import com.privovik.sts.function.implement.NotRestaurantCaseDetailActivity;
import com.privovik.sts.function.implement.RestaurantCaseDetailActivity;
import com.privovik.sts.function.implement.SponsorCaseDetailActivity;
import com.privovik.sts.function.implement.SponsorReportDetailActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.BadgeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待处理 --> 我的审批(List)
 */
public class MyExamineListFragment extends OnlyLoadBaseFragment{
    /**
     * Set by the generated injector, whose reset puts it back to null.
     */
    @InjectView(R.id.my_examine_list_rv)
    XRecyclerView mRv;
    /**
     * Zero-based page index, multiplied by App.page_size to form the page_start offset of each
     * request.
     */
    private int page = 0;
    /**
     * Keyword sent with every request of the current listing.
     */
    private String pageKeyword = "";
    private CommissionAdapter adapter;
    /**
     * Must stay the list the adapter displays, because click positions are looked up here, so
     * bindData reassigns it from adapter.setData.
     */
    private ArrayList<Process> mData = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before itemClick runs, since itemClick registers its listener
        // on it.
        adapter = new CommissionAdapter(getActivity(),mData);
        itemClick();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is ended at once, before the request goes out, and page is
                // reset so page_start becomes 0.
                mRv.refreshComplete();
                page = 0;
                bindData(true);
            }

            @Override
            public void onLoadMore() {
                mRv.loadMoreComplete();
                // The page advances before the request is sent; a failed request steps it back.
                page += 1;
                bindData(false);
            }
        });
        mRv.setAdapter(adapter);
    }

    //item点击跳转详情
    private void itemClick() {
        // The listener reads mData at click time instead of capturing a list, so it always sees
        // the list bindData set most recently.
        adapter.setOnItemClickListener(new com.privovik.sts.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Process process = mData.get(position);
                // Dispatch is on the task's table_name, and a name that matches no case opens
                // nothing.
                switch (process.getTable_name()) {
                    //佣金审核
                    case "t_order":
                        goToApprovalDetal(process);
                        break;
                    //请假
                    case "t_checkwork_holiday":
                        goToActivityDetail(process, ApplicationInfoActivity.class);
                        break;
                    //蓝点
                    case "t_point":
                        // DotInfoActivity is built inline because it gets a different set of
                        // extras: the read-only flag under only_read, plus isShowItem, and no id
                        // or table_name.
                        Intent intent = new Intent(getActivity(), DotInfoActivity.class);
                        intent.putExtra("table_id", process.getTable_id());
                        intent.putExtra("isFlow", true);
                        intent.putExtra("only_read", process.getRead_only());
                        intent.putExtra("process_id", process.getWf_process_id());
                        intent.putExtra("isShowItem",true);
                        startActivity(intent);
                        break;
                    //蓝点佣金审核
                    case "t_point_share":
                        goToApprovalDetal(process);
                        break;
                    //报销审核
                    case "t_apply_reimbursement":
                        goToActivityDetail(process, ReimbursementInfoActivity.class);
                        break;
                    //销售合同费用支出审批
                    case "t_new_contract_sale":
                        goToActivityDetail(process, ContractCostInfoActivity.class);
                        break;
                    //经销合同审核
                    case "t_new_contract_user":
                        goToApprovalDetal(process);
                        break;
                    //广宣物料
                    case "t_product_activity":
                        goToActivityDetail(process, ActivityInfoActivity.class);
                        break;
                    case "t_apply_procurement":
                        goToApprovalDetal(process);
                        break;
                    case "t_order_procurement":
                        goToApprovalDetal(process);
                        break;
                    case "t_receipts_report":
                        goToActivityDetail(process, ReportMoneyInfoActivity.class);
                        break;
                    case "t_market_activity":
                        goToActivityDetail(process, ActivityInfoExamineActivity.class);
                        break;
                    //物料领用
                    case "t_product_user_collar":
                        goToActivityDetail(process, MaterielCollarInfoActivity.class);
                        break;
                    //统一报销
                    case "t_market_activity_reimbursement":
                        goToActivityDetail(process, ActivityWriteOffInfoActivity.class);
                        break;
                    //县级活动实施
                    case "t_market_activity_implement":
                        goToActivityDetail(process, ActivityImplementInfoActivity.class);
                        break;
                    //费用申请
                    case "t_cj_cost_apply":
                        goToActivityDetail(process, CostAuditActivity.class);
                        break;
                    //酒厂申请赠送
                    case "t_cj_order_give":
                        goToActivityDetail(process, SalesPromotionAuditActivity.class);
                        break;
                    //酒厂申请(费用)核销
                    case "t_cj_apply_write_off":
                        goToActivityDetail(process, CostWriteOffAuditActivity.class);
                        break;
                    //统一报销核销
                    case "t_apply_reimbursement_top":
                        goToActivityDetail(process, WriteOffInfoActivity.class);
                        break;
                    //申请审批
                    case "t_apply":
                        //申请根据item_name区分
                        if (process.getItem_name().indexOf("品鉴酒") != -1) {
                            goToActivityDetail(process, JudgeApplyInfoActivity.class);
                        }else if (process.getItem_name().indexOf("请吃") != -1) {
                            goToActivityDetail(process, TreatApplyInfoActivity.class);
                        }else if (process.getItem_name().indexOf("出差") != -1) {
                            goToActivityDetail(process, TravelApplyInfoActivity.class);
                        }else if (process.getItem_name().indexOf("活动申请") != -1) {
                            goToActivityDetail(process, ActivityApplyInfoActivity.class);
                        }else {
                            goToActivityDetail(process, ApplyInfoNewActivity.class);
                        }
                        break;
                    case "t_oa_contract":
                        //oa合同根据item_name区分
                        if (process.getItem_name().indexOf("老酒铺合同") != -1) {
                            goToActivityDetail(process, OldTavernContractDetailActivity.class);
                        }else if (process.getItem_name().indexOf("系列酒合同") != -1) {
                            goToActivityDetail(process, SeriesAlcoholContractDetailActivity.class);
                        }else if (process.getItem_name().indexOf("核心客户合同") != -1) {
                            goToActivityDetail(process, CoreCustomerContractDetailActivity.class);
                        }else goToActivityDetail(process, ContractDetailActivity.class);
                        break;
                    //合同签收
                    case "t_oa_sign":
                        goToActivityDetail(process, OASignInDetailActivity.class);
                        break;
                    //执行
                    case "t_activity_four_three_ready":
                        //品鉴
                        //宴席
                        //赞助
                        if (process.getItem_name().indexOf("品鉴会") != -1) {
                            goToActivityDetail(process, JudgeReportPreparedDetailActivity.class);
                        }else if (process.getItem_name().indexOf("宴席") != -1) {
                            goToActivityDetail(process, BanquetReportDetailActivity.class);
                        }else if (process.getItem_name().indexOf("赞助") != -1) {
                            goToActivityDetail(process, SponsorReportDetailActivity.class);
                        }
                        break;
                    case "t_activity_four_three_case":
                        //品鉴
                        //宴席
                        //赞助
                        //非餐饮地推
                        //餐饮地推
                        if (process.getItem_name().indexOf("品鉴会") != -1) {
                            goToActivityDetail(process, JudgeCaseDetailActivity.class);
                        }else if (process.getItem_name().indexOf("宴席") != -1){
                            goToActivityDetail(process, BanquetCaseDetailActivity.class);
                        }else if (process.getItem_name().indexOf("赞助") != -1){
                            goToActivityDetail(process, SponsorCaseDetailActivity.class);
                        }else if (process.getItem_name().indexOf("非餐饮地推") != -1){
                            goToActivityDetail(process, NotRestaurantCaseDetailActivity.class);
                        }else if (process.getItem_name().indexOf("餐饮地推") != -1){
                            goToActivityDetail(process, RestaurantCaseDetailActivity.class);
                        }
                        break;
                    case "t_point_agreement":
                        goToActivityDetail(process, FiveCodeContractDetailActivity.class);
                        break;

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


    }

    /**
     * Opens cla with the extras the generic detail screens read: the table id under both table_id
     * and id, table_name, the workflow process id, read_only, and isFlow set to true.
     */
    private void goToActivityDetail(Process process, Class<?> cla) {
        Intent intent = new Intent(getActivity(), cla);
        intent.putExtra("table_id", process.getTable_id());
        intent.putExtra("id", process.getTable_id());
        intent.putExtra("table_name", process.getTable_name());
        intent.putExtra("process_id", process.getWf_process_id());
        intent.putExtra("read_only", process.getRead_only());
        intent.putExtra("isFlow", true);
        startActivity(intent);
    }

    /**
     * Sends several table names to the one ApprovalDetailActivity, which receives table_name to
     * tell them apart and name set to identify this list as the caller.
     */
    private void goToApprovalDetal(Process process) {
        Intent intent = new Intent(getActivity(), ApprovalDetailActivity.class);
        intent.putExtra("process_id", process.getWf_process_id());
        intent.putExtra("table_id", process.getTable_id());
        intent.putExtra("table_name", process.getTable_name());
        intent.putExtra("name", "myExamineListFragment");
        intent.putExtra("read_only", process.getRead_only());
        intent.putExtra("isFlow", true);
        startActivity(intent);
    }

    /**
     * Layout resource for this fragment, which must contain my_examine_list_rv because the
     * injector requires that view.
     */
    @Override
    protected int setContentView() {
        return R.layout.my_examine_list_fragment;
    }

    /**
     * Starts a fresh listing at page 0, and isRefresh true also recaptures the current search
     * keyword.
     */
    @Override
    protected void lazyLoad() {
        page = 0;
        bindData(true);
    }

    /**
     * Requests one page: isRefresh true replaces the shown list, while false passes only the new
     * page to the adapter.
     */
    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        List<Fragment> fragments = getFragmentManager().getFragments();
        String keyword = "";
        // The loop does not stop at the first match, so with several PendingFragments the last
        // one's keyword wins, and with none the keyword stays empty.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof PendingFragment) {
                keyword = ((PendingFragment) fragment).getKeyWord();
            }
        }
        // Only a refresh takes the new keyword; a load-more keeps pageKeyword so every page of one
        // listing uses the same filter.
        if (isRefresh)
            pageKeyword = keyword;
        vs.put("keyword", pageKeyword);
        // page_start is an item offset, not a page number: with a page size of 10, page 2 asks for
        // items from 20 onward.
        vs.put("page_start", page * App.page_size);
        vs.put("page_size", App.page_size);
        vs.put("flownames", "");
        RetrofitService.getMyAuditData(vs)
                .subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<Process>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        // Only a failed load-more steps page back, so the next scroll retries the
                        // same offset. The page > 0 guard keeps it from going negative, and a
                        // failed refresh leaves page at 0.
                        if (!isRefresh && page > 0) page--;

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Process> baseModel) {
                        // A code of 1 means success; any other code is treated as a failure, which
                        // rolls back a load-more page and shows the server message.
                        if (baseModel.getCode() == 1) {
                            if (isRefresh) {
                                // On refresh the adapter is given null first and then the new
                                // rows, while a load-more passes only the new rows.
                                adapter.setData(null);
                            }
                            // mData takes the list setData returns so that click positions index
                            // into the list the adapter shows.
                            mData = adapter.setData(baseModel.getData());
                            // The launcher badge is set from getAllLength on every successful
                            // response.
                            BadgeUtil.setBadgeCount(getActivity(), baseModel.getAllLength());
                        } else {
                            if (!isRefresh && page > 0) page--;
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
