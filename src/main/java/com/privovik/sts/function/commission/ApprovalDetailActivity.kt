/*
 * Shows one record's detail screen and, below it, either an approval bar or a flow bar, chosen
 * from the intent extras. `onCreate` reads every extra into fields before `initView` runs, because
 * each branch there reads them. `initView` puts both fragments into one transaction: the detail
 * fragment is picked by `table_name`, and the bottom fragment is picked by `isFlow` and
 * `read_only`. When `read_only` is 1, it also posts a workflow result to the server. On success it
 * broadcasts "refreshCommission".
 */
package com.privovik.sts.function.commission

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.FragmentManager
import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.function.apply_reiming.ui.ApplyShowItemFragment
import com.privovik.sts.function.clocking_in.HolidayItemFragment
import com.privovik.sts.function.contract.AgreementInfoFragment
import com.privovik.sts.function.contract.ContractShowItemFragment
import com.privovik.sts.function.fragment.ApprovalBottomFragment
import com.privovik.sts.function.fragment.FlowBottomFragment
import com.privovik.sts.function.order_new.fragment.ShowNewOrderFrament
import com.privovik.sts.function.purchase.PurchaseApplyInfoFragment
import com.privovik.sts.function.purchase.PurchaseOrderInfoFragment
import com.privovik.sts.function.screentone_manage.CustomerItemFragment
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.ToastUtil

class ApprovalDetailActivity : BaseActivity() {
    companion object {
        /**
         * Packs the five extras this activity reads. `read_only` is never set here, so it defaults
         * to 0 in `onCreate` and the display-only branch cannot be reached from this entry point.
         * The `name` extra is always an empty string from here.
         */
        fun start(context: Context, process_id: Long, table_id: Long, table_name: String, isFlow: Boolean) {
            val intent = Intent(context, ApprovalDetailActivity::class.java)
            intent.putExtra("process_id", process_id)
            intent.putExtra("table_id", table_id)
            intent.putExtra("table_name", table_name)
            intent.putExtra("isFlow", isFlow)
            intent.putExtra("name", "")
            context.startActivity(intent)
        }
    }

    private lateinit var manager: FragmentManager

    private var table_id: Long = 0

    var table_name: String = ""
    var order_name: String = ""

    private var process_id: Long = 0

    private var isFlow: Boolean = false

    /**
     * Only the value 1 counts as display-only. Every other value falls through to the `isFlow`
     * check when the bottom bar is chosen.
     */
    private var read_only=0 //0可审核   1仅显示

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.approval_datail)
        // All extras must be read before `initView`, since the title, the detail fragment and the
        // bottom bar all depend on them.
        table_id = intent.getLongExtra("table_id", 0)
        table_name = intent.getStringExtra("table_name")
        process_id = intent.getLongExtra("process_id", 0)
        isFlow = intent.getBooleanExtra("isFlow", false)
        order_name = intent.getStringExtra("name")
        read_only = intent.getIntExtra("read_only",0)
        initToolbar()
        initView()
    }

    private fun initToolbar() {

    }


    private fun initView() {

        manager = supportFragmentManager
        // If the bottom container already holds a fragment, the activity is being recreated and
        // the fragment manager has put the old fragments back. The transaction is then built but
        // never committed, so no second copy of either fragment is added.
        val restored = manager.findFragmentById(R.id.fragment_bottom) != null

        val transaction = manager.beginTransaction()


        // Each recognised table name sets a title for detail or approval mode and adds one detail
        // fragment. Empty branches and unknown names add no detail fragment and set no title, but
        // a bottom fragment is still added below.
        when (table_name) {
            "t_order_money_log" -> {
            }

            "t_contract" -> {
                if (isFlow) {
                    setToolbarTitle("合同流程")
                } else {
                    setToolbarTitle("合同详情")
                }
                transaction.add(R.id.fragment_detail, ContractShowItemFragment(table_id))
            }

            "t_apply" -> {
                if (isFlow) {
                    // `t_apply` is the only branch that passes an explicit toolbar colour; every
                    // other branch uses the one-argument `setToolbarTitle`.
                    setToolbarTitle("申请审核", Color.parseColor("#222b2f"))
                } else {
                    setToolbarTitle("申请明细", Color.parseColor("#222b2f"))
                }
                // `table_name` is passed through, so the same fragment also serves `t_cost_apply`
                // further down.
                transaction.add(R.id.fragment_detail, ApplyShowItemFragment.getInstance(table_id, table_name, isFlow))
            }

            "t_order" -> {
                if (isFlow) {
                    setToolbarTitle("流程审核")
                } else {
                    setToolbarTitle("订单详情")
                }
                transaction.add(R.id.fragment_detail, ShowNewOrderFrament(table_id, isFlow, this, order_name))
            }

            "t_point" -> {
                if (isFlow) {
                    setToolbarTitle("网点审批")
                } else {
                    setToolbarTitle("网点详情")
                }
                // This is the same fragment as the `t_point_share` branch; the only difference is
                // the second argument, 0 here and 1 there.
                transaction.add(R.id.fragment_detail, CustomerItemFragment(table_id, 0, isFlow))
            }

            "t_promotion_use" -> {
            }

            "t_point_sign_out" -> {
                //网点解约

            }

            "t_cost_apply" -> {
                //费用申请
                if (isFlow) {
                    setToolbarTitle("流程审核")
                } else {
                    setToolbarTitle("申请详情")
                }
                transaction.add(R.id.fragment_detail, ApplyShowItemFragment.getInstance(table_id, table_name, isFlow))
            }

            "t_staff_recruit" -> {
                //员工招录
            }

            "t_apply_procurement" -> {
                //采购申请
                if (isFlow) {
                    setToolbarTitle("采购申请审核")
                } else {
                    setToolbarTitle("采购申请详情")
                }
                transaction.add(R.id.fragment_detail, PurchaseApplyInfoFragment.getInstance(table_id, isFlow))
            }

            "t_human_apply" -> {
            }

            "t_cost_reimbursement" -> {
                //费用报销
            }

            "t_point_share" -> {
                //网点共享
                if (isFlow) {
                    setToolbarTitle("网点共享审批")
                } else {
                    setToolbarTitle("网点共享详情")
                }
                transaction.add(R.id.fragment_detail, CustomerItemFragment(table_id, 1, isFlow))
            }

            "t_staff_formal" -> {
                //员工转正
            }

            "t_checkwork_holiday" -> {
                //考勤流程
                if (isFlow) {
                    setToolbarTitle("考勤流程")
                } else {
                    setToolbarTitle("考勤详情")
                }
                transaction.add(R.id.fragment_detail, HolidayItemFragment(table_id, isFlow))
            }

            "t_order_procurement" -> {
                //采购订单
                if (isFlow) {
                    setToolbarTitle("采购订单审核")
                } else {
                    setToolbarTitle("采购订单详情")
                }
                transaction.add(R.id.fragment_detail, PurchaseOrderInfoFragment.getInstance(table_id, isFlow))
            }

            "t_user_quit" -> {
                //员工离职
            }

            "t_apply_reimbursement" -> {
                //报销申请
            }

            "t_promotion_use_apply" -> {

            }

            "t_promotion_use_check" -> {

            }

            "t_new_contract_user" -> {

                if (isFlow) {
                    setToolbarTitle("合同流程")
                } else {
                    setToolbarTitle("合同详情")
                }
                transaction.add(R.id.fragment_detail, AgreementInfoFragment.getInstance(table_id, table_name, isFlow))
            }
        }

        // Precedence example: `isFlow`=true with `read_only`=1 skips the approval bar and takes
        // the display-only branch. `isFlow`=true with `read_only`=0 gets `ApprovalBottomFragment`
        // with `process_id`. `isFlow`=false with `read_only`=0 gets `FlowBottomFragment(false)`.
        if (isFlow &&read_only!=1) {
            transaction.add(R.id.fragment_bottom, ApprovalBottomFragment(table_id, table_name, process_id))
        }else if(read_only==1){
            transaction.add(R.id.fragment_bottom, FlowBottomFragment(table_id, table_name,true))
            // Opening in display-only mode submits the copy-to result straight away, once per fresh
            // start (not again when the activity is recreated from saved state).
            if (!restored) zhiliaoData()
        } else {
            transaction.add(R.id.fragment_bottom, FlowBottomFragment(table_id, table_name,false))
        }

        // The single commit adds the detail and bottom fragments together. It is skipped on
        // recreation for the reason given at `restored`.
        if (!restored) transaction.commit()
    }

    /**
     * Sends the flow name, the item id, a fixed result of 3 and an empty remark to
     * `execWorkFlowSuccess`. Errors and completion are ignored, so a failed call leaves no trace
     * on screen.
     */
    private fun zhiliaoData(){
        // 抄送执行
        val vs = HashMap<String, Any>()
        vs["flowName"] = table_name
        vs["itemId"] = table_id
        vs["result"] = 3
        vs["remark"] = ""

        RetrofitService.execWorkFlowSuccess(vs).subscribe(RetrofitService.newSubscriber<BaseModel<Any>>(this@ApprovalDetailActivity, object : ActionRequest<BaseModel<Any>> {
            override fun onError(errorMessage: String?, errorCode: Int) {}

            override fun finished() {}

            override fun call(t: BaseModel<Any>?) {
                // Only a non-null response with code 1 counts as success. In that case the
                // server's message is toasted and receivers of "refreshCommission" are told to
                // reload. Any other response does nothing.
                if (t != null && t.code == 1) {
                    ToastUtil.show(t.msg)
                    val intent = Intent("refreshCommission")
                    sendBroadcast(intent)

                }
            }
        }, true))
    }
}
