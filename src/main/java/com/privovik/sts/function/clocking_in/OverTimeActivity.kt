/*
 * Shows and submits one request form for time off in lieu (type 0), business trips (9), overtime
 * (10) or any other leave kind. The form is either blank or pre-filled from an existing record
 * fetched by id. onCreate reads type and id from the intent and runs one network load: bingData
 * for an id above 0, LoadDay otherwise. Each success path calls initView, which builds the three
 * InputForm sections, so the forms exist only after that response arrives. The submit button
 * copies the forms into the shared leave object, checks the time order and posts a map through
 * RetrofitService.subLeave.
 */
package com.privovik.sts.function.clocking_in

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.db.DictionaryItem
import com.privovik.sts.function.Leave.Leave
import com.privovik.sts.input.InputForm
import com.privovik.sts.input.InputInfo
import com.privovik.sts.input.InputParams
import com.privovik.sts.input.InputType
import com.privovik.sts.input.OnInputClickListener
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.TimeUtil
import com.privovik.sts.utils.ToastUtil

class OverTimeActivity : BaseActivity() {
    companion object {
        /**
         * Type picks the form variant and title; an id above 0 loads that record for editing,
         * while 0 or less starts a blank request.
         */
        fun start(context: Context, type: Int, id: Long){
            val intent=Intent(context, OverTimeActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("id",id)
            context.startActivity(intent)
        }
    }
    private var mFormTop: InputForm? = null
    private var mFormCenter: InputForm? = null
    private var mFormBottom: InputForm? = null
    /**
     * Matched in onActivityResult to recognise the result of the linked-record picker.
     */
    private val REQUEST_CODE_SELECT=10
    /**
     * Shared state: replaced by bingData when editing, filled from the forms on submit, and given
     * holiday_id by onActivityResult.
     */
    var leave: Leave = Leave()
    /**
     * Stays -1 when the extra is missing; a negative type makes initView offer every holiday_type
     * entry except codes 0, 9 and 10.
     */
    var type:Int=-1;
    /**
     * Remaining days from getSumday, shown read-only for type 0.
     */
    var day = 0.0;
    var id = 0.toLong();
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.over_time_a)

        type=intent.getIntExtra("type",-1)
        id=intent.getLongExtra("id",0)
        // Only one load runs, and only its success path builds the forms.
        if(id>0){
            bingData()
        }else {
            LoadDay()
        }
        when(type){
            0->setToolbarTitle("调休申请")
            9->setToolbarTitle("出差申请")
            10->setToolbarTitle("加班申请")
            else->setToolbarTitle("请假申请")
        }
        findViewById<Button>(R.id.over_time_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // Until initView has run, mFormTop is null, so the safe call gives null and the
                // tap does nothing. The center form is never verified.
                if (mFormTop?.verification() == true) {
                    if (mFormBottom!!.verification()) {
                        // Sub-fields 11/12 and 21/22 are the date and time inside the start and
                        // end groups. The result is date, a space, the HH:mm time and an appended
                        // ":00" for seconds.
                        leave.start_time = mFormTop!!.getValue(11).toString() + " " + mFormTop!!.getValue(12).toString() + ":00"
                        leave.end_time = mFormTop!!.getValue(21).toString() + " " + mFormTop!!.getValue(22).toString() + ":00"
                        // A false result shows a toast and returns before any request is built.
                        if (!TimeUtil.compareTwoTime(leave.start_time, leave.end_time)) {
                            ToastUtil.show("开始时间不能大于结束时间")
                            return
                        }
                        // Field 3 is the trip location for type 9 and the overtime day count for
                        // type 10. Other types have no field 3, so site and holiday_count keep
                        // whatever leave already held.
                        if (type == 9) {
                            leave.site = (mFormTop!!.getValue(3)).toString()
                        }else if (type == 10) {
                            leave.holiday_count = mFormTop!!.getValue(3) as Double
                        }

                        leave.holiday_type = (mFormCenter!!.getValue(1) as InputParams).code
                        leave.memo = mFormBottom!!.getValue(1).toString()
                        var vs = HashMap<String, Any?>()
                        // A record loaded by id is revised rather than added again.
                        if (leave.id > 0) {
                            vs.put("id", leave.id)
                        }
                        vs.put("start_time", leave.start_time)
                        vs.put("end_time", leave.end_time)
                        vs.put("holiday_count", leave.holiday_count)
                        vs.put("holiday_type", leave.holiday_type)
                        // The overtime record picked under 关联请假 (type 0).
                        if (leave.holiday_id > 0) {
                            vs.put("holiday_id", leave.holiday_id)
                        }
                        vs.put("isSubmitWf", true)
                        vs.put("memo", leave.memo)
                        // Site is sent only when set, which happens for type 9 or when a loaded
                        // record carried one.
                        if (leave.site != null) {
                            vs.put("site", leave.site)
                        }
                        RetrofitService.subLeave(vs).subscribe(RetrofitService.newSubscriber<BaseModel<Any>>(this@OverTimeActivity, object : ActionRequest<BaseModel<Any>> {
                            override fun call(t: BaseModel<Any>?) {
                                // Code 1 means success: a toast and the screen closes. Any other
                                // code shows the server message and keeps the form open for
                                // another try.
                                if (t != null && t.code == 1) {
                                    ToastUtil.show("操作成功")
                                    finish()
                                } else if (t != null) {
                                    ToastUtil.show(t.msg)
                                }
                            }

                            override fun onError(errorMessage: String?, errorCode: Int) {

                            }

                            override fun finished() {

                            }
                        }))
                    }
                }
            }
        })
    }

    private fun bingData() {
        // The first element of the response data becomes the record to edit, and initView then
        // pre-fills the forms from it.
        RetrofitService.getCheckWorkHolidayById(id).subscribe(RetrofitService.newSubscriber<BaseModel<Leave>>(this,object : ActionRequest<BaseModel<Leave>> {
            override fun call(t: BaseModel<Leave>?) {
                if (t == null) {
                    throw NullPointerException()
                }
                if (t.code == 1) {
                    leave = t.data.get(0)
                    initView()
                } else {
                    ToastUtil.show(t.msg)
                }

            }

            override fun onError(errorMessage: String?, errorCode: Int) {
            }

            override fun finished() {
            }
        }))
    }

    private fun LoadDay() {
        RetrofitService.getSumday().subscribe(RetrofitService.newSubscriber<BaseModel<Any>>(this,object : ActionRequest<BaseModel<Any>> {
            override fun call(t: BaseModel<Any>?) {
                if (t == null) {
                    throw NullPointerException()
                }
                if (t.code == 1) {
                    // An empty list gives 0.0; otherwise the first element is cast to the day
                    // count.
                    if (t.data.size == 0) {
                        day = 0.0
                    } else {
                        day = t.data.get(0) as Double
                    }
                    initView()
                } else {
                    ToastUtil.show(t.msg)
                }

            }

            override fun onError(errorMessage: String?, errorCode: Int) {
            }

            override fun finished() {
            }
        }))

    }

    /**
     * Field ids set here must match the getValue and getInputBox calls in the click handler, in
     * onActivityResult and in the pre-fill block below.
     */
    private fun initView() {
        mFormTop = findViewById(R.id.form_1) as InputForm
        mFormCenter = findViewById(R.id.form_2) as InputForm
        mFormBottom = findViewById(R.id.form_3) as InputForm
        var infos = ArrayList<InputInfo>()
        // Only time off in lieu links to an overtime record and shows the days still available.
        if (type == 0) {
            val info = InputInfo(4, "关联请假", "点击选择", InputType.SELECT_CALLBACK).setRequired(true)
            info.setClickListener(object : OnInputClickListener {
                override fun onInputClickBefore(it: View) {
                    // Opens the overtime list (type 10) in selection mode; the pick returns
                    // through onActivityResult under REQUEST_CODE_SELECT.
                    val intent = Intent(this@OverTimeActivity, LeaveShowActivity::class.java)
                    intent.putExtra("type", 10)
                    intent.putExtra("isSelect", true)
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                }
            })
            infos.add(info)
            // For example, day 1.5 shows as "1.5天".
            var info2: InputInfo = InputInfo(5, "可调天数", day.toString() + "天", InputType.STRING).setDisplay(true)
            infos.add(info2)
        }

        var subInfos = ArrayList<InputInfo>()
        subInfos.add(InputInfo(11, "日期", "", "", InputType.DATE).setRequired(true).setTitleVisable(false))
        subInfos.add(InputInfo(12, "时间", "", "", InputType.TIME).setRequired(true).setTitleVisable(false))
        // Each time group is a nested FORM holding a date and a time sub-field, read back by the
        // sub-field ids.
        infos.add(InputInfo(1, "开始时间", "", subInfos, InputType.FORM).setParams(0).setRequired(true))
        val subInfos1 = ArrayList<InputInfo>()
        subInfos1.add(InputInfo(21, "日期", "", "", InputType.DATE).setRequired(true).setTitleVisable(false))
        subInfos1.add(InputInfo(22, "时间", "", "", InputType.TIME).setRequired(true).setTitleVisable(false))
        infos.add(InputInfo(2, "结束时间", "", subInfos1, InputType.FORM).setParams(0).setRequired(true))
        if(type==9){
            infos.add(InputInfo(3, "出差地点", "", "", InputType.STRING).setRequired(true))
        }else if(type==10) {
            infos.add(InputInfo(3, "加班时间", "请输入天数", "", InputType.DOUBLE).setRequired(true))
        }
        mFormTop!!.setInfos(infos)
        infos = ArrayList<InputInfo>()
        val info = InputInfo(1, "类型", "", "", InputType.SELECT)
        var items=ArrayList<DictionaryItem>()
        // For type 0 or above, only the entry whose code equals type is kept and preselected, so
        // the kind is fixed. For example, type 9 lists just the business trip entry. For a
        // negative type, every entry except 0, 9 and 10 is offered.
        for(item in App.getDictionary("holiday_type")){
            if(type>=0){
                if(item.code==type){
                    item.setSelected(true)
                    items.add(item)
                }
            }else {
                if (item.code != 9&&item.code != 10&&item.code!=0) {
                    items.add(item)
                }
            }
        }
        info.setParams(items);
        infos.add(info)
        mFormCenter!!.setInfos(infos)
        var infos1 = ArrayList<InputInfo>()
        var info2: InputInfo = InputInfo(1, "原因", "请输入", "", InputType.MARK)
        infos1.add(info2)
        mFormBottom!!.setInfos(infos1)
        // Only a record loaded with an id above 0 pre-fills the forms. substring(0, 10) keeps the
        // date and substring(11, 16) the hours and minutes, so the stored times must be at least
        // sixteen characters long.
        if (leave.id > 0) {//给数据
            mFormTop!!.getInputBox(11).setValue(leave.start_time!!.substring(0, 10))
            mFormTop!!.getInputBox(12).setValue(leave.start_time!!.substring(11, 16))
            mFormTop!!.getInputBox(21).setValue(leave.end_time!!.substring(0, 10))
            mFormTop!!.getInputBox(22).setValue(leave.end_time!!.substring(11, 16))
            if(type==9){
                mFormTop!!.getInputBox(3).setValue(leave.site)
            }else if(type==10){
                mFormTop!!.getInputBox(3).setValue(leave.holiday_count)
            }
            mFormCenter!!.getInputBox(1).setValue(leave.holiday_type)
            mFormBottom!!.getInputBox(1).setValue(leave.memo)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick is ignored and leaves holiday_id unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // The picked record arrives as a serialized Leave under "data". Its id is sent as
                // holiday_id on submit, but only when above 0.
                val mData = data!!.getSerializableExtra("data") as Leave
                leave.holiday_id = mData.id
                // Field 4 shows the picked record's span: the first ten characters of its start
                // and end times joined by 至.
                mFormTop!!.getInputBox(4).setValue(mData.start_time!!.substring(0, 10) + "至" + mData.end_time!!.substring(0, 10))
                //起止时间
            }
        }
    }
}
