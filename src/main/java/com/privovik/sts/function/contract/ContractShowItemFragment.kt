/*
 * Loads one contract by `table_id` and shows it read-only inside a host screen. `onViewCreated`
 * hides the layout's own toolbar and button, restores `table_id` if saved, then starts the
 * request. Only when a successful response arrives while the fragment is still attached does
 * `initView` fill the input form and the rebate list. `table_id` is written to the saved state so
 * a recreated fragment asks for the same contract.
 */
package com.privovik.sts.function.contract

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.base.BaseFragment
import com.privovik.sts.function.contract.adapter.ContractRebateAdapter
import com.privovik.sts.function.contract.bean.ContractModel
import com.privovik.sts.input.InputForm
import com.privovik.sts.input.InputInfo
import com.privovik.sts.input.InputType
import com.privovik.sts.net.RetrofitService

@SuppressLint("ValidFragment")
/**
 * 合同详情
 */
class ContractShowItemFragment(var table_id: Long) : BaseFragment() {
    /**
     * No-argument constructor for framework recreation; `table_id` stays 0 until `onViewCreated`
     * reads it back from the saved bundle.
     */
    constructor() : this(0L)

    lateinit var mForm: InputForm

    var mData: ContractModel? = null

    /**
     * Created on first access, which happens in `initView`, starting with null data.
     */
    val mAdapter: ContractRebateAdapter by lazy { createAdapter() }

    private fun createAdapter(): ContractRebateAdapter {
        return ContractRebateAdapter(context, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.contart_list_activity, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<View>(R.id.i_toolbar).visibility=View.GONE
        this.view!!.findViewById<Button>(R.id.contact_list_button).visibility=View.GONE
        // Restoring here, before `initNet`, makes the request use the saved id instead of the
        // constructor's 0.
        savedInstanceState?.let { table_id = it.getLong("table_id", table_id) }
        initNet()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("table_id", table_id)
    }

    private fun initNet() {
        RetrofitService.getContractById(table_id).subscribe(RetrofitService.newSubscriber<BaseModel<ContractModel>>(context, object : ActionRequest<BaseModel<ContractModel>> {
            override fun onError(errorMessage: String?, errorCode: Int) {

            }

            override fun finished() {

            }

            override fun call(t: BaseModel<ContractModel>?) {
                // Drops the result unless the code is 1 and the fragment is still added with a
                // live view, so `initView` never runs against a destroyed view. Only the first
                // element of the returned list is used.
                if (t != null && t.code == 1 && isAdded && view != null) {
                    mData = t.data[0]
                    initView()
                }
            }


        }))
    }

    private fun initView() {
        // The form is looked up through the activity rather than this fragment's view. It is found
        // only if this fragment's layout is already attached inside the activity's hierarchy.
        mForm = activity!!.findViewById<View>(R.id.contact_list_if) as InputForm
        val mInfos = ArrayList<InputInfo>()

        // Rows are added in list order, not in order of their numeric first argument (6 comes
        // second). The contract type code is turned into display text through the
        // "new_contract_type" dictionary.
        mInfos.add(InputInfo(1, "合同类型", "", App.getDictionaryItem("new_contract_type", mData!!.contract_type), InputType.STRING).setDisplay(true))
        mInfos.add(InputInfo(6, "授权区域", mData!!.area_name, InputType.STRING).setDisplay(true))
        mInfos.add(InputInfo(2, "网点名称", mData!!.point_name, InputType.STRING).setDisplay(true))
        mInfos.add(InputInfo(3, "维护人", "请选择", mData!!.duty_user_name, InputType.STRING).setDisplay(true))
        mInfos.add(InputInfo(4, "开始时间", mData!!.start_time, InputType.STRING).setDisplay(true))
        mInfos.add(InputInfo(5, "结束时间", mData!!.end_time, InputType.STRING).setDisplay(true))
        mForm.setInfos(mInfos)


        view!!.findViewById<RecyclerView>(R.id.contact_list_rv).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
            // Sets the contract's item list on the adapter after it is attached, so the list
            // renders the loaded rebate items.
            mAdapter.setData(mData!!.item)
        }
    }
}
