/*
 * Shows a monthly attendance screen with three pages: clock records, a report and application
 * records. A radio group switches pages, and a year/month picker refreshes all three fragments.
 * The clock-in button opens a chooser. For start or end of work, the code gets one location fix,
 * asks the server for a pre-check message through getClockInfo, asks the user to confirm in
 * showClockHint, then submits through initClockIn and shows the result in showClockIn. Sign-in
 * skips the server check and goes straight to initClockIn(3). The location, clock time and popup
 * fields are shared state across these steps, and each popup dims the activity window until it is
 * dismissed.
 */
package com.privovik.sts.function.attendance

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.commonlibrary.utils.DeviceIdUtil
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.db.DictionaryItem
import com.privovik.sts.function.attendance.adapter.SpinnerAdapter
import com.privovik.sts.function.attendance.fragment.ApplicationInfoFragment
import com.privovik.sts.function.attendance.fragment.AttendanceReportFragment
import com.privovik.sts.function.attendance.fragment.ClockInfoFragment
import com.privovik.sts.function.clocking_in.ClockInfo
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter
import com.privovik.sts.net.LoadDialog
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.AuthorityUtil
import com.privovik.sts.utils.DatePickerDialog
import com.privovik.sts.utils.DensityUtils
import com.privovik.sts.utils.GDLocationUtil
import com.privovik.sts.utils.MapUtils
import com.privovik.sts.utils.ToastUtil
import com.privovik.sts.view.NoScrollViewPager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * @Description: 考勤管理
 */
class AttendanceManagementActivity : BaseActivity(), View.OnClickListener {
    private var adapter: VisitViewPagerAdapter? = null
    /**
     * The order is fixed at clock info, report, then application info; the casts in onDateSet, the
     * spinner listener and showClockIn depend on indexes 0, 1 and 2.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * yearN and monthN hold the selected period; monthN is zero-based as in Calendar.MONTH, so
     * March is stored as 2.
     */
    private var yearN: Int = 0
    private var monthN: Int = 0
    /**
     * The time-off balance text from bindDays; it stays null if that request fails, which blocks
     * the new-application button.
     */
    private var breakDownTime: String? = null
    /**
     * The current spinner filter code; -1 matches the first spinner entry, so the initial
     * selection does not count as a change.
     */
    private var state = -1
    /**
     * The last location result; the location callbacks write it, and initClockIn and showClockIn
     * read it.
     */
    private var locations: AMapLocation? = null
    /**
     * Guards the sign-in location callback so that only its first result is handled; getClockInfo
     * uses its own local flag instead.
     */
    internal var isFirst = false
    /**
     * The popups are kept in fields so that dispatchTouchEvent can check whether they are showing.
     */
    private var infoPopupWindow: PopupWindow? = null
    private var hintPopupWindow: PopupWindow? = null
    /**
     * Set in initClockIn just before the submit request, then shown in showClockIn.
     */
    private var clockTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.attendance_management_activity_layout)
        App.setStatusBarColor(this)
        setCenterToolbarColor("考勤管理")
        initView()
    }

    /**
     * Sets the period to the current month, wires the pager, click listeners, radio group and
     * filter spinner, then starts the time-off request.
     */
    private fun initView() {
        val c = Calendar.getInstance()
        yearN = c.get(Calendar.YEAR)
        monthN = c.get(Calendar.MONTH)
        findViewById<TextView>(R.id.attendance_management_year).text = "" + c.get(Calendar.YEAR).toString()
        // Calendar months run 0 to 11, so 1 is added for display; this header is not zero-padded,
        // unlike the one written in onDateSet.
        findViewById<TextView>(R.id.attendance_management_month).text = "" + (c.get(Calendar.MONTH) + 1).toString()
        fragments.add(ClockInfoFragment())
        fragments.add(AttendanceReportFragment())
        fragments.add(ApplicationInfoFragment())
        adapter = VisitViewPagerAdapter(supportFragmentManager, fragments)
        findViewById<NoScrollViewPager>(R.id.attendance_management_viewPager).adapter = adapter
        // A limit of 2 with three pages keeps every page loaded, so the refreshData calls on the
        // fragments reach live instances.
        findViewById<NoScrollViewPager>(R.id.attendance_management_viewPager).offscreenPageLimit = 2
        findViewById<NoScrollViewPager>(R.id.attendance_management_viewPager).currentItem = 0
        findViewById<LinearLayout>(R.id.attendance_management_date).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.attendance_management_check_in_btn_ll).setOnClickListener(this)
        findViewById<TextView>(R.id.attendance_management_add_new_application_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.attendance_management_lower_trajectory_tv).setOnClickListener(this)
        //绑定radioGroup事件
        findViewById<RadioGroup>(R.id.attendance_management_radio).setOnCheckedChangeListener { radioGroup, id ->
            when (id) {
                // Only the clock-info page shows the action buttons and the status filter; the
                // other two branches hide them.
                R.id.attendance_management_clock_info_rb -> {
                    findViewById<LinearLayout>(R.id.attendance_management_all_btn).visibility = View.VISIBLE
                    findViewById<Spinner>(R.id.a_cost_sp).visibility = View.VISIBLE
                    findViewById<NoScrollViewPager>(R.id.attendance_management_viewPager).currentItem = 0
                    emptyBtn(findViewById(R.id.attendance_management_clock_info_rb))
                }
                R.id.attendance_management_report_form_rb -> {
                    findViewById<Spinner>(R.id.a_cost_sp).visibility = View.GONE
                    findViewById<NoScrollViewPager>(R.id.attendance_management_viewPager).currentItem = 1
                    findViewById<LinearLayout>(R.id.attendance_management_all_btn).visibility = View.GONE
                    emptyBtn(findViewById(R.id.attendance_management_report_form_rb))
                }
                R.id.attendance_management_application_record_rb -> {
                    findViewById<Spinner>(R.id.a_cost_sp).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.attendance_management_all_btn).visibility = View.GONE
                    findViewById<NoScrollViewPager>(R.id.attendance_management_viewPager).currentItem = 2
                    emptyBtn(findViewById(R.id.attendance_management_application_record_rb))
                }
            }
        }
        // The codes -1 to 3 are what getState returns to callers as the filter.
        val states = ArrayList<DictionaryItem>()
        states.add(DictionaryItem(-1, "\t全部类型\t"))
        states.add(DictionaryItem(1, "\t打卡正常\t"))
        states.add(DictionaryItem(2, "\t打卡异常\t"))
        states.add(DictionaryItem(3, "\t未打卡\t"))
        val adapter = SpinnerAdapter(this, states)
        findViewById<Spinner>(R.id.a_cost_sp).setAdapter(adapter)
        // The listener is attached after this call, and the first entry's code equals the initial
        // state of -1, so no refresh fires at startup.
        findViewById<Spinner>(R.id.a_cost_sp).setSelection(0)

        findViewById<Spinner>(R.id.a_cost_sp).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // A refresh happens only when the code changes, so selecting the same entry again
                // does nothing.
                if (state != (findViewById<Spinner>(R.id.a_cost_sp).getSelectedItem() as DictionaryItem).code) {
                    state = (findViewById<Spinner>(R.id.a_cost_sp).getSelectedItem() as DictionaryItem).code
                    (fragments.get(0) as ClockInfoFragment).refreshData()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        })
        //调休时长
        bindDays()
    }

    /**
     * Exposes the current filter code, -1 by default.
     */
    fun getState(): Int {
        return state
    }

    /**
     * Builds the year and month query values from the stored period and pads the month to two
     * digits.
     */
    fun getTime(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        params["year"] = yearN.toString()
        // For example, monthN 2 gives "03" and monthN 10 gives "11".
        val month = if ((monthN + 1) < 10) "0" + (monthN + 1) else "" + (monthN + 1).toString()
        params["month"] = month
        return params
    }

    //调休时长
    private fun bindDays() {
        // Loads the time-off balance; errors are ignored and do nothing.
        RetrofitService.geRestCount().subscribe(RetrofitService.newSubscriber(this, object : ActionRequest<BaseModel<Any>> {
            override fun call(t: BaseModel<Any>) {
                if (t.code == 1) {
                    // Only the first element of the response data is used, and its toString value
                    // is what is shown and later passed on.
                    breakDownTime = t.data[0].toString()
                    findViewById<TextView>(R.id.attendance_management_number_of_days_off_today).text = breakDownTime
                } else {
                    ToastUtil.show(t.msg)
                }
            }

            override fun onError(errorMessage: String, errorCode: Int) {
            }

            override fun finished() {

            }
        }))
    }

    /**
     * Resets all three tab labels to the fixed colour, then marks the selected one white.
     */
    private fun emptyBtn(view: RadioButton) {
        findViewById<RadioButton>(R.id.attendance_management_clock_info_rb).setTextColor(Color.parseColor("#484848"))
        findViewById<RadioButton>(R.id.attendance_management_report_form_rb).setTextColor(Color.parseColor("#484848"))
        findViewById<RadioButton>(R.id.attendance_management_application_record_rb).setTextColor(Color.parseColor("#484848"))
        view.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    override fun onClick(v: View?) {
        // v is assumed non-null, as the listener is only attached to views in initView.
        when (v!!.id) {
            // The picker opens at the stored year and month on day 1.
            R.id.attendance_management_date -> {
                //选择日期
                val dialog = DatePickerDialog(this, 0, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePicker?, startYear: Int, startMonthOfYear: Int, dayOfMonth: Int) {
                        yearN = startYear
                        monthN = startMonthOfYear
                        // The month is padded as in getTime, so a picked month index of 8 becomes
                        // "09". The report and application fragments receive this string directly.
                        val startMonth = if ((startMonthOfYear + 1) < 10) "0" + (startMonthOfYear + 1) else "" + (startMonthOfYear + 1).toString()
                        findViewById<TextView>(R.id.attendance_management_year).text = "" + startYear.toString()
                        findViewById<TextView>(R.id.attendance_management_month).text = startMonth
                        (fragments.get(0) as ClockInfoFragment).refreshData()
                        (fragments.get(1) as AttendanceReportFragment).refreshData(startYear, startMonth)
                        (fragments.get(2) as ApplicationInfoFragment).refreshData(startYear, startMonth)
                    }
                }, yearN, monthN, 1)
                dialog.show()
            }
            R.id.attendance_management_check_in_btn_ll -> {
                //考勤弹框
                showClockSelect()
            }
            R.id.attendance_management_add_new_application_tv -> {
                //新增申请
                if (TextUtils.isEmpty(breakDownTime)) {
                    ToastUtil.show("调休时间获取失败，请稍后重试")
                } else {
                    // Passes the balance loaded by bindDays to the new-application screen under
                    // the "time" key.
                    val intent = Intent(this, AddApplicationActivity::class.java)
                    intent.putExtra("time", breakDownTime)
                    startActivity(intent)
                }
            }
            R.id.attendance_management_lower_trajectory_tv -> {
                //下落轨迹
                if (AuthorityUtil.openPermission(this, AuthorityUtil.LOCATION)) {
                    // The trajectory screen opens only if AuthorityUtil.openPermission returns
                    // true for the location permission.
                    val intent = Intent(this, TrajectoryMapActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * 显示考勤选择框
     */
    private fun showClockSelect() {
        // Builds a chooser popup with three actions. Start and end of work close the popup and go
        // through the server pre-check; sign-in closes it only once permission is granted.
        val rootView = LayoutInflater.from(this).inflate(R.layout.show_clock_select_pop_layout, null, false)
        // The width is 260 dp converted to pixels, and the height wraps the content.
        val popupWindow = PopupWindow(rootView, DensityUtils.dipTopx(this, 260f), ViewGroup.LayoutParams.WRAP_CONTENT, false)
        val goWork = rootView.findViewById<TextView>(R.id.clock_select_go_work_tv)//上班打卡
        val offWork = rootView.findViewById<TextView>(R.id.clock_select_off_work_tv)//下班打卡
        val sign = rootView.findViewById<TextView>(R.id.clock_select_sign_tv)//签到
        goWork.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                popupWindow.dismiss()
                getClockInfo(1)
            }
        })
        offWork.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                popupWindow.dismiss()
                getClockInfo(2)
            }
        })
        sign.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //点击签到后提示用户未开启定位权限
                if (AuthorityUtil.openPermission(this@AttendanceManagementActivity, AuthorityUtil.LOCATION)) {
                    popupWindow.dismiss()
                    LoadDialog.Show(this@AttendanceManagementActivity)
                    // Set before the location request so that only the first callback result is
                    // acted on.
                    isFirst = true
                    GDLocationUtil.getCurrentLocation(object : GDLocationUtil.MyLocationListener {
                        override fun result(location: AMapLocation?) {
                            locations = location
                            if (isFirst) {
                                isFirst = false
                                if (locations != null) {
                                    // When the location error code is 12, the code asks for
                                    // location permission again instead of clocking in.
                                    if (locations!!.errorCode == 12) {
                                        AuthorityUtil.openPermission(this@AttendanceManagementActivity, AuthorityUtil.LOCATION)
                                        LoadDialog.Hide()
                                    } else {
                                        LoadDialog.Hide()
                                        // Sign-in submits with type 3 and shows no confirmation
                                        // hint.
                                        initClockIn(3)
                                    }
                                } else {
                                    LoadDialog.Hide()
                                    ToastUtil.show("定位失败，请重试")
                                }
                            }
                        }
                    })
                }
            }
        })

        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_corners_pop))
        // Unlike the hint and info popups, this one is focusable and outside-touchable, so tapping
        // outside dismisses it.
        popupWindow.setOutsideTouchable(true)

        popupWindow.isTouchable = true
        popupWindow.isFocusable = true

        // Dims the activity while the popup is open; the dismiss listener restores full opacity.
        setWindow(0.5f)
        popupWindow.animationStyle = R.style.popwin_anim_style  //设置加载动画
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            //添加pop窗口关闭事件
            override fun onDismiss() {
                setWindow(1f)
            }
        })
        popupWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * @param type 1 上班打卡，2-下班打卡
     */
    private fun getClockInfo(type: Int) {
        //未开启定位权限时提示用户
        if (AuthorityUtil.openPermission(this@AttendanceManagementActivity, AuthorityUtil.LOCATION)) {
            // Gets one location fix for type 1 or 2, sends it to the pre-check endpoint, then
            // opens showClockHint with either a default prompt or the server's check_login
            // message.
            LoadDialog.Show(this)
            // A local flag, so repeated location callbacks after the first are ignored for this
            // request.
            var isFirst = true
            GDLocationUtil.getCurrentLocation(object : GDLocationUtil.MyLocationListener {
                override fun result(location: AMapLocation?) {
                    locations = location
                    if (isFirst) {
                        isFirst = false
                        if (locations != null) {
                            if (locations!!.errorCode == 12) {
                                AuthorityUtil.openPermission(this@AttendanceManagementActivity, AuthorityUtil.LOCATION)
                                LoadDialog.Hide()
                            } else {
                                val requestMap: MutableMap<String, Any> = HashMap()
                                requestMap["sign_type"] = type
                                // The request sends the coordinates returned by
                                // MapUtils.GaoDeToBaiDu, not the raw location values; gpsx is
                                // longitude and gpsy is latitude.
                                val baiduLatLng = MapUtils.GaoDeToBaiDu(locations!!.longitude, locations!!.latitude)
                                requestMap["gpsx"] = baiduLatLng.longitude
                                requestMap["gpsy"] = baiduLatLng.latitude
                                requestMap["address"] = locations!!.address
                                RetrofitService.getClockInfo(requestMap).subscribe(RetrofitService.newSubscriber(this@AttendanceManagementActivity, object : ActionRequest<BaseModel<ClockInfo>> {
                                    override fun call(t: BaseModel<ClockInfo>) {
                                        LoadDialog.Hide()
                                        if (t.code == 1) {
                                            // A null check_login means the pre-check raised no
                                            // message, so a fixed confirmation prompt is shown.
                                            if (t.data[0].check_login == null) {
                                                showClockHint(type, "时间地点正常，是否现在打卡？")
                                            } else {
                                                // An empty on_date is replaced with the current
                                                // time, with a T between the date and time parts.
                                                // Otherwise the server value's T is turned into a
                                                // space.
                                                var date = ""
                                                if (TextUtils.isEmpty(t.data[0].on_date)) {
                                                    date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                                                    date = date.replace(" ", "T")
                                                } else {
                                                    date = t.data[0].on_date.replace("T", " ")
                                                }
                                                t.data[0].on_date = date
                                                showClockHint(type, t.data[0].check_login)
                                            }
                                        } else {
                                            ToastUtil.show(t.msg)
                                        }
                                    }

                                    // On error the loading dialog is hidden and no message is
                                    // shown.
                                    override fun onError(errorMessage: String?, errorCode: Int) {
                                        LoadDialog.Hide()
                                    }

                                    override fun finished() {

                                    }
                                }))
                            }
                        } else {
                            // A null location result ends the flow with a retry toast.
                            LoadDialog.Hide()
                            ToastUtil.show("定位失败请重试")
                        }
                    }
                }
            })
        }
    }

    /**
     * Shows a confirm/cancel popup with msg. Confirm runs initClockIn with the same type, and
     * cancel only dismisses.
     */
    internal fun showClockHint(type: Int, msg: String) {
        val rootView = LayoutInflater.from(this).inflate(R.layout.show_clock_hint_pop_layout, null, false)
        hintPopupWindow = PopupWindow(rootView, DensityUtils.dipTopx(this, 260f), ViewGroup.LayoutParams.WRAP_CONTENT, false)
        rootView.findViewById<TextView>(R.id.show_clock_hint_hint_tv).setText(msg)
        rootView.findViewById<TextView>(R.id.show_clock_hint_chanel_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hintPopupWindow!!.dismiss()
            }
        })
        rootView.findViewById<TextView>(R.id.show_clock_hint_confirm_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hintPopupWindow!!.dismiss()
                initClockIn(type)
            }
        })
        hintPopupWindow!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_corners_pop))
        // The popup is neither focusable nor outside-touchable. Together with dispatchTouchEvent,
        // this means only its two buttons can close it.
        hintPopupWindow!!.setOutsideTouchable(false)

        hintPopupWindow!!.isTouchable = true
        hintPopupWindow!!.isFocusable = false

        setWindow(0.5f)
        hintPopupWindow!!.animationStyle = R.style.popwin_anim_style  //设置加载动画
        hintPopupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            //添加pop窗口关闭事件
            override fun onDismiss() {
                setWindow(1f)
            }
        })
        hintPopupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Submits the clock record. Precondition: locations has already been set by a location
     * callback, because it is dereferenced without a null check.
     */
    internal fun initClockIn(type: Int) {
        LoadDialog.Show(this)
        val requestMap: MutableMap<String, Any> = HashMap()
        requestMap["sign_type"] = type
        // An empty address or the literal text "null" is treated as a failed fix, and nothing is
        // sent.
        if (TextUtils.isEmpty(locations!!.address) || "null".equals(locations!!.address)) {
            LoadDialog.Hide()
            ToastUtil.show("定位失败，请重试")
            return
        }
        val baiduLatLng = MapUtils.GaoDeToBaiDu(locations!!.longitude, locations!!.latitude)
        requestMap["gpsx"] = baiduLatLng.longitude
        requestMap["gpsy"] = baiduLatLng.latitude
        requestMap["address"] = locations!!.address
        // sign_from is always 0 from this screen.
        requestMap["sign_from"] = 0
        //获取当前时间
        clockTime = SimpleDateFormat("HH:mm:ss").format(Date())
        // The value from DeviceIdUtil.getIMEI is sent under the "imsi" key.
        val imei: String = DeviceIdUtil.getIMEI(this)
        requestMap["imsi"] = imei
        // On success the result popup opens; on a failure code the server message is toasted.
        RetrofitService.subCheckWorkSign(requestMap).subscribe(RetrofitService.newSubscriber(this, object : ActionRequest<BaseModel<Any>> {
            override fun onError(errorMessage: String, errorCode: Int) {
                LoadDialog.Hide()
            }

            override fun call(t: BaseModel<Any>) {
                LoadDialog.Hide()
                if (t.code == 1) {
                    showClockIn()
                } else {
                    ToastUtil.show(t.msg)
                }
            }

            override fun finished() {
            }
        }))
    }

    /**
     * Shows the recorded time and address. Confirm refreshes the clock-info page and then
     * dismisses the popup.
     */
    private fun showClockIn() {
        val rootView = LayoutInflater.from(this).inflate(R.layout.show_clock_info_pop_layout, null, false)
        infoPopupWindow = PopupWindow(rootView, DensityUtils.dipTopx(this, 260f), ViewGroup.LayoutParams.WRAP_CONTENT, false)
        // This is the local time captured in initClockIn just before the request, not a time
        // returned by the server.
        rootView.findViewById<TextView>(R.id.show_clock_info_time_tv).setText("时间：" + clockTime)
        rootView.findViewById<TextView>(R.id.show_clock_info_address_tv).setText("地点：" + locations!!.address)
        rootView.findViewById<TextView>(R.id.show_clock_info_confirm_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (fragments.get(0) as ClockInfoFragment).refreshData()
                infoPopupWindow!!.dismiss()
            }
        })
        infoPopupWindow!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rounded_corners_pop))
        // Like the hint popup, this one is not focusable and ignores outside touches, so the
        // confirm button is the way out.
        infoPopupWindow!!.setOutsideTouchable(false)

        infoPopupWindow!!.isTouchable = true
        infoPopupWindow!!.isFocusable = false

        setWindow(0.5f)
        infoPopupWindow!!.animationStyle = R.style.popwin_anim_style  //设置加载动画
        infoPopupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            //添加pop窗口关闭事件
            override fun onDismiss() {
                setWindow(1f)
            }
        })
        infoPopupWindow!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Returns false while the info or hint popup is showing, so the activity behind them receives
     * no touches. The popups' own windows still get their clicks.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (infoPopupWindow != null) {
            if (infoPopupWindow!!.isShowing) {
                return false
            }
        }
        if (hintPopupWindow != null) {
            if (hintPopupWindow!!.isShowing) {
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while a popup is open, and 1 after it is
     * dismissed.
     */
    private fun setWindow(f: Float) {
        val windowManager: WindowManager.LayoutParams = window.attributes
        windowManager.alpha = f
        window.attributes = windowManager
    }
}
