/*
 * Shows the approval controls and memo field for one workflow item, which is chosen by table_name
 * and table_id. Once the view exists, initJudge asks initAuditRecord about that item. Only a reply
 * with code 1 leads loadData to post to init_auditinfo.action, parse the first entry of its data
 * array into process and send message 1 to handler. The handler then runs bindData, which shows
 * either a single acknowledge button or the three decision buttons. Each button passes a result
 * number through sub's memo check to subProcess; on success it broadcasts refreshCommission and
 * finishes the host activity.
 */
package com.privovik.sts.function.fragment

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.commonlibrary.net.EventFinish
import com.privovik.commonlibrary.net.NetWork
import com.privovik.commonlibrary.utils.StringUtil
import com.privovik.sts.R
import com.privovik.sts.base.BaseFragment
import com.privovik.sts.function.apply_reiming.model.ApplyModel
import com.privovik.sts.function.commission.Process
import com.privovik.sts.input.InputParams
import com.privovik.sts.model.ProcessRecord
import com.privovik.sts.net.Http
import com.privovik.sts.net.JSONParser
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.MyToast
import com.privovik.sts.utils.ToastUtil

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

@SuppressLint("ValidFragment")
class ApprovalBottomFragment(var table_id: Long, var table_name: String, var process_id: Long) : BaseFragment() {
    /**
     * The no-argument constructor starts with zero and empty values so the system can recreate the
     * fragment; the real values then come from the saved bundle in onViewCreated.
     */
    constructor() : this(0L, "", 0L)

    private lateinit var subdialog: MaterialDialog
    /**
     * Assigned only in loadData and read in bindData, so message 1 must be sent after the
     * assignment, which is the order loadData follows.
     */
    private lateinit var process: Process
    internal var dialog: MaterialDialog? = null
    var apply: ApplyModel? = null
    var subproes: ArrayList<InputParams>? = null


    /**
     * Runs bindData on this Handler's looper thread instead of inside the Http callback; only
     * message 1 does anything, and other what values are ignored.
     */
    internal var handler: Handler = object : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> bindData()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_approval_bottom, null)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("table_id", table_id)
        outState.putString("table_name", table_name)
        outState.putLong("process_id", process_id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each getter falls back to the current field value when its key is absent, so a bundle
        // without these keys changes nothing.
        savedInstanceState?.let {
            table_id = it.getLong("table_id", table_id)
            table_name = it.getString("table_name", table_name)
            process_id = it.getLong("process_id", process_id)
        }

        // The buttons map to result numbers: ok sends 1, modify 2, know 3 and stop 4, and
        // subProcess sends that number to the server as result.
        val btn = this.view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_ok)
        btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                sub(1)
            }
        })
        val btn1 = this.view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_know)
        btn1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                sub(3)
            }
        })
        val btn2 = this.view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_modify)
        btn2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                sub(2)
            }
        })
        val btn3 = this.view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_stop)
        btn3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                sub(4)
            }
        })
        // The listeners are attached before the audit check runs, so every button can already be
        // clicked before bindData sets which buttons are visible.
        initJudge()
    }


    private fun initJudge() {
        RetrofitService.initAuditRecord(table_id, table_name)
                .subscribe(RetrofitService.newSubscriber(context, object : ActionRequest<BaseModel<ProcessRecord>> {
                    override fun onError(errorMessage: String?, errorCode: Int) {

                    }

                    override fun finished() {

                    }

                    override fun call(t: BaseModel<ProcessRecord>?) {
                        // Only code 1 lets the flow continue to loadData; any other code shows a
                        // toast, loadData never runs and the buttons keep the visibility set in
                        // the layout.
                        if (t!!.code == 1) {
                            loadData()
                        } else {
                            ToastUtil.show("该流程已经结束了")
                        }
                    }

                }))
    }

    private fun loadData() {
        val vs = ContentValues()
        vs.put("flowName", table_name)
        vs.put("itemId", table_id)
        Http.POST(activity, NetWork.HTTP_ROOT + "action/init_auditinfo.action", vs, object : EventFinish {
            override fun onFinish(obj: Any?) {
                if (obj != null) {
                    try {
                        val jsob = obj as JSONObject
                        if (jsob.getInt("code") == 1) {
                            // Only the first object of the data array is parsed; a reply whose
                            // code is not 1 shows its msg, and a JSONException is only printed.
                            process = JSONParser.parse(jsob.getJSONArray("data").getJSONObject(0), Process::class.java)
                            handler.sendEmptyMessage(1)
                        } else {
                            ToastUtil.show(jsob.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    private fun bindData() {
        // When read_only is 1, only the know button is shown, labelled with read_name or a fixed
        // default when that is empty; any other value hides know and shows modify, ok and stop.
        if (process.read_only == 1) {
            val btn1 = view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_know)
            btn1.text = if (StringUtil.isEmpty(process.read_name)) "知了" else process.read_name
            btn1.visibility = View.VISIBLE
            val btn2 = view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_modify)
            btn2.visibility = View.GONE
            val btn = view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_ok)
            btn.visibility = View.GONE
            val btn3 = view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_stop)
            btn3.visibility = View.GONE
        } else {
            val btn1 = view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_know)
            btn1.visibility = View.GONE
            val btn2 = view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_modify)
            btn2.visibility = View.VISIBLE
            val btn = view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_ok)
            btn.visibility = View.VISIBLE
            val btn3 = view!!.findViewById<TextView>(R.id.a_approval_bottom_btn_stop)
            btn3.visibility = View.VISIBLE
        }
    }

    private fun sub(i: Int) {
        // Results 4 and 2 require a non-empty memo: an empty one shows a toast and returns without
        // a request, while 1 and 3 go straight to subProcess.
        when (i) {
            4 -> if (StringUtil.isEmpty(view!!.findViewById<EditText>(R.id.a_approval_memo_et).text.toString())) {
                ToastUtil.show("拒绝时，备注不能为空")
                return
            }
            2 -> if (StringUtil.isEmpty(view!!.findViewById<EditText>(R.id.a_approval_memo_et).text.toString())) {
                ToastUtil.show("打回修改时，备注不能为空")
                return
            }
        }
        subProcess(i)
    }


    private fun subProcess(i: Int) {
        val vs = HashMap<String, Any>()
        vs["flowName"] = table_name
        vs["itemId"] = table_id
        vs["result"] = i
        // The memo text is sent as it stands, so results 1 and 3 may send an empty remark.
        vs["remark"] = view!!.findViewById<EditText>(R.id.a_approval_memo_et).text.toString()
        RetrofitService.execWorkFlowSuccess(vs)
                .subscribe(RetrofitService.newSubscriber(context, object : ActionRequest<BaseModel<Any>> {
                    override fun onError(errorMessage: String?, errorCode: Int) {

                    }

                    override fun finished() {

                    }

                    override fun call(t: BaseModel<Any>?) {
                        if (t!!.code == 1) {
                            ToastUtil.show(t.msg)
                            // After a successful submit, the refreshCommission broadcast goes to
                            // receivers registered for that action before the host activity
                            // closes; a failure shows the server msg and the screen stays open.
                            val intent = Intent("refreshCommission")
                            activity!!.sendBroadcast(intent) //发广播
                            activity!!.finish()
                        } else {
                            MyToast.showError(t.msg)
                        }
                    }
                }, true))
    }


}
