/*
 * Shows one leave record, identified by table_id, as read-only forms. After the view is created it
 * hides the toolbar and fetches the record through RetrofitService. On success it fills three
 * InputForms: dates and day count, type and (for one type) site, and reason. In flow mode it also
 * attaches a FlowBottomFragment for the same record. The error and finished callbacks are empty,
 * so a failed request leaves the forms unfilled.
 */
package com.privovik.sts.function.clocking_in

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.commonlibrary.utils.StringUtil
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.base.BaseFragment
import com.privovik.sts.function.Leave.Leave
import com.privovik.sts.function.fragment.FlowBottomFragment
import com.privovik.sts.input.InputForm
import com.privovik.sts.input.InputInfo
import com.privovik.sts.input.InputType
import com.privovik.sts.net.RetrofitService

@SuppressLint("ValidFragment")
class HolidayItemFragment
//最后一个参数流水线专用
(var table_id: Long, var isFlow: Boolean) : BaseFragment() {
    private var mFormTop: InputForm? = null
    private var mFormCenter: InputForm? = null
    private var mFormBottom: InputForm? = null
    // Placeholder until the request returns; replaced by the first record of the response.
    var leave = Leave()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.leave_item_show_a, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<View>(R.id.i_toolbar).visibility = View.GONE
        initNet()
    }

    private fun initNet() {
        RetrofitService.getCheckWorkHolidayById(table_id)
                .subscribe(RetrofitService.newSubscriber(activity, object : ActionRequest<BaseModel<Leave>> {
                    override fun onError(msg: String?, code: Int) {
                    }

                    override fun finished() {
                    }

                    // A null response fills nothing; otherwise only data[0] is used, so the
                    // response must hold at least one record.
                    override fun call(t: BaseModel<Leave>?) {
                        t?.let {
                            leave = it.data[0]
                            initView()
                        }
                    }
                }))
    }

    private fun initView() {
        // initView runs from the network callback, after onViewCreated, and finds the forms
        // through the host activity's view tree.
        mFormTop = activity!!.findViewById<View>(R.id.input_top) as InputForm
        mFormCenter = activity!!.findViewById<View>(R.id.input_centre) as InputForm
        mFormBottom = activity!!.findViewById<View>(R.id.input_button) as InputForm

        // The type name comes from the "holiday_type" dictionary. If there is no entry it stays
        // empty, so the day-count label has no prefix.
        val item = App.getDictionaryItem("holiday_type", leave.holiday_type)
        var typeName = ""
        if (item != null) {
            typeName = item.value
        }

        var infos = ArrayList<InputInfo>()
        infos.add(InputInfo(1, "开始时间", leave.start_time, InputType.STRING)
                .setDisplay(true))
        infos.add(InputInfo(2, "结束时间", leave.end_time, InputType.STRING)
                .setDisplay(true))
        infos.add(InputInfo(3, typeName + "天数", leave.holiday_count, InputType.STRING)
                .setDisplay(true))
        mFormTop!!.setInfos(infos)

        infos = ArrayList()
        // Type 9 adds a site row, placed before the type row even though its id is 2.
        if (leave.holiday_type == 9) {
            infos.add(InputInfo(2, "出差地点", leave.site, InputType.STRING)
                    .setDisplay(true))
        }
        infos.add(InputInfo(1, "类型", typeName, InputType.STRING)
                .setDisplay(true))

        mFormCenter!!.setInfos(infos)

        infos = ArrayList()
        // An empty memo is shown as a placeholder text instead of a blank row.
        var memo = "无"
        if (!StringUtil.isEmpty(leave.memo))
            memo = leave.memo
        infos.add(InputInfo(1, "原因", memo, InputType.MARK)
                .setDisplay(true))
        mFormBottom!!.setInfos(infos)

        //流水线
        if (isFlow) {
            // The bottom container is shown only in flow mode. It receives a FlowBottomFragment
            // for this record's table_id and the table name "t_checkwork_holiday", added through
            // the child fragment manager.
            view!!.findViewById<FrameLayout>(R.id.holiday_fragment_bottom).visibility = View.VISIBLE
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.holiday_fragment_bottom, FlowBottomFragment(table_id, "t_checkwork_holiday", true))
            transaction.commit()
        }
    }

}
