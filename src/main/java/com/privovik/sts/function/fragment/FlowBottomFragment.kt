/*
 * Loads the approval history for one record, identified by table_id and table_name, shows it in a
 * list, and sets up a reminder button that lets the user phone a next approver. The constructor
 * values are written to the saved Bundle and read back in onViewCreated before the request uses
 * them. onViewCreated sends RetrofitService.initAuditRecord and then attaches the lazily built
 * adapter to the RecyclerView. When the response arrives, the callback turns the loosely typed ext
 * map into an extra ProcessRecord, may append that record to the returned list, chooses the
 * reminder click behaviour from the parsed users, and passes the list to the adapter.
 */
package com.privovik.sts.function.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.sts.R
import com.privovik.sts.base.BaseFragment
import com.privovik.sts.function.order.show.OrderItemFlowAdapter
import com.privovik.sts.model.ProcessRecord
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.AuthorityUtil
import com.privovik.sts.utils.ToastUtil
import com.dou361.dialogui.DialogUIUtils
import com.dou361.dialogui.listener.DialogUIItemListener
import com.dou361.dialogui.listener.DialogUIListener

/**
 * The lint check is suppressed because the class takes constructor arguments. Its state is
 * therefore kept in the saved Bundle rather than in fragment arguments.
 */
@SuppressLint("ValidFragment")
class FlowBottomFragment(var table_id: Long, var table_name: String, var isOpen: Boolean) : BaseFragment() {
    /**
     * The system uses this constructor when it re-creates the fragment. Its 0, empty and false
     * defaults are then replaced in onViewCreated from the Bundle.
     */
    constructor() : this(0L, "", false)


    /**
     * The adapter is built lazily, so activity is only read on first access. That first access
     * happens in onViewCreated or in the response callback, both while the fragment is attached;
     * activity!! throws if the fragment is detached.
     */
    private val mFlowAdapter by lazy {

        createFlowAdapter()
    }

    /**
     * This is an anonymous subclass with no overrides. It starts with null data and is filled
     * through setData once the response arrives.
     */
    private fun createFlowAdapter() = object : OrderItemFlowAdapter(null, activity!!) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.i_flow, null)
    }

    /**
     * These keys must match the ones read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("table_id", table_id)
        outState.putString("table_name", table_name)
        outState.putBoolean("isOpen", isOpen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved values replace the constructor ones, and each getter falls back to the current
        // field when its key is absent.
        savedInstanceState?.let {
            table_id = it.getLong("table_id", table_id)
            table_name = it.getString("table_name", table_name)
            isOpen = it.getBoolean("isOpen", isOpen)
        }
        RetrofitService.initAuditRecord(table_id, table_name)
            .subscribe(RetrofitService.newSubscriber(context, object : ActionRequest<BaseModel<ProcessRecord>> {
                override fun call(t: BaseModel<ProcessRecord>?) {
                    // The response can arrive after the view is destroyed; in that case the
                    // callback returns early, so the getView()!! calls below are not reached.
                    if (getView() == null) return
                    if (t != null) {
                        val datas = t.data
                        val data = ProcessRecord()
                        // A fresh Ext is used so that the check further down, against 0 and null,
                        // can tell whether any key in the map filled it in.
                        data.ext = `BaseModel`<Any>().Ext()
                        when (t.ext) {
                            null -> {
                                getView()!!.approval_reminder.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        ToastUtil.show("没有下一步审核人")
                                    }
                                })
                            }
                            else -> {
                                // ext arrives as a generic map, and its numbers are cast from
                                // Double and truncated, so 3.0 becomes 3.
                                val map = t.ext as Map<*, *>
                                val mapKey = map.keys
                                for (key in mapKey) {
                                    when (key) {
                                        "assign_dp" -> {
                                            data.ext.assign_dp = (map["assign_dp"] as Double).toInt()
                                        }
                                        "assign_role" -> {
                                            data.ext.assign_role = (map["assign_role"] as Double).toInt()
                                        }
                                        "role_name" -> if (map["role_name"] != null) {
                                            data.ext.role_name = map["role_name"].toString()
                                        }
                                        "org_name" -> if (map["org_name"] != null) {
                                            data.ext.org_name = map["org_name"].toString()
                                        }
                                        "user" -> if (map["user"] != null) {

                                            // Each element of the user list is itself a map; it is
                                            // copied into a User with id, mobile and user_name.
                                            val users = arrayListOf<`BaseModel`<Any>.User>()
                                            val datas = map["user"] as ArrayList<*>
                                            for (item in datas) {
                                                val data_1 = item as Map<*, *>
                                                val user = BaseModel<Any>().User()

                                                // The id and mobile are read through their string
                                                // form; an id of 12.0 prints as "12.0" and becomes
                                                // 12.0f.
                                                val id = data_1["id"].toString().toFloat()
                                                user.assign_id = id
                                                user.mobile = data_1["mobile"].toString().toLong()
                                                user.user_name = data_1["user_name"].toString()
                                                users.add(user)
                                            }
                                            data.ext.user = users
                                        }

                                    }
                                }
                                // The synthetic record is appended only if an assign value is
                                // nonzero or a user list was present. An ext holding only
                                // role_name and org_name therefore adds nothing to the list.
                                if (data.ext.assign_dp != 0 || data.ext.assign_role != 0 || data.ext.user != null) {
                                    datas!!.add(data)
                                }
                                // With no users to call, the button opens an alert whose single
                                // positive button dismisses it.
                                if (data.ext.user == null || data.ext.user.size == 0) {
                                    getView()!!.approval_reminder.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            DialogUIUtils.showMdAlert(activity as Activity, "提示", "下一步不能催单", false, false, object : DialogUIListener() {
                                                override fun onPositive() {
                                                    DialogUIUtils.dismiss()
                                                }

                                                override fun onNegative() {
                                                }
                                            }).setBtnText("确定", "").show()
                                        }
                                    })
                                } else {
                                    getView()!!.approval_reminder.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            // One label is built per user, as name and mobile. The
                                            // labels keep the order of data.ext.user, so the
                                            // chosen position indexes straight back into that list
                                            // when dialling.
                                            val charSequences = arrayOfNulls<CharSequence>(data.ext.user.size)
                                            val size = data.ext.user.size
                                            for (i in 0 until size) {
                                                charSequences[i] = data.ext.user[i].user_name + "：" + data.ext.user[i].mobile
                                            }
                                            // The dialog opens with the first entry preselected.
                                            DialogUIUtils.showSingleChoose(activity as Activity, "选择催单人", 0, charSequences, object : DialogUIItemListener() {
                                                override fun onItemClick(text: CharSequence?, position: Int) {
                                                    // The call is only placed when openPermission
                                                    // returns true; otherwise the tap does nothing.
                                                    if (AuthorityUtil.openPermission(activity as Context, AuthorityUtil.CALL_PHONE)) { //通过返回值判断权限是否申请
                                                        // ACTION_CALL dials without further confirmation,
                                                        // which is why the CALL_PHONE check comes first.
                                                        val phoneIntent = Intent(Intent.ACTION_CALL)
                                                        val dataUri = Uri.parse("tel:" + data.ext.user[position].mobile)

                                                        phoneIntent.setData(dataUri)
                                                        startActivity(phoneIntent)

                                                    }
                                                }

                                            }).show()
                                        }
                                    })
                                }
                            }
                        }

                        // t.data is handed over after the optional append, so the extra record
                        // shows as the last row.
                        mFlowAdapter.setData(t.data)
                    }

                }

                override fun onError(errorMessage: String?, errorCode: Int) {
                }

                override fun finished() {
                }
            }))
        // This line runs right after subscribe, without waiting for the response.
        val rv = getView()!!.approval_rv
        if (isOpen) {
            // In open mode the list grows to its content height and the reminder button is hidden.
            rv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getView()!!.approval_reminder.visibility = View.GONE
        }
        rv.layoutManager = LinearLayoutManager(activity as Context)
        rv.adapter = mFlowAdapter
    }

}

/**
 * Each access of these extension properties performs a new findViewById on the receiver view.
 */
private val View.approval_reminder get() = findViewById<View>(R.id.approval_reminder)
private val View.approval_rv get() = findViewById<android.support.v7.widget.RecyclerView>(R.id.approval_rv)
