/*
 * Runs the main dashboard screen: it loads summary data for one month, scoped either to an
 * organization or to a single user, and drives the clock-in flow through popups. onViewCreated
 * calls init, which reads the stored user and organization, sets the current month, picks the
 * scope and runs the first getMainData; the date picker and the map screen result change year,
 * month, org_id, userId or isCanOrg and then reload. Clocking in goes showClockSelect, then
 * getClockInfo for types 1 and 2 or a direct location fix for type 3, then showClockHint,
 * initClockIn and finally showClockIn. The location fix is kept in locations and the request time
 * in clockTime so later popups can show them. Each popup dims the activity window through
 * setWindow and restores full opacity when dismissed.
 */
package com.privovik.sts.function.main.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.PopupWindow
import android.widget.TextView

import butterknife.ButterKnife

import com.amap.api.location.AMapLocation
import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.commonlibrary.utils.DeviceIdUtil
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.base.BaseFragment
import com.privovik.sts.function.apply_reiming.ui.ApplyAddActivity
import com.privovik.sts.function.back_payment.BackOneActivity
import com.privovik.sts.function.clocking_in.ClockInfo
import com.privovik.sts.function.dot.DotAddActivity
import com.privovik.sts.function.dot.DotMapScreenActivity
import com.privovik.sts.function.main.adapter.MainAdapter
import com.privovik.sts.function.main.bean.MainData
import com.privovik.sts.function.main.contract.mainContract
import com.privovik.sts.function.main.presenter.MainPresenter
import com.privovik.sts.function.order_new.SelectCustomerActivity
import com.privovik.sts.function.set.SetUpActivity
import com.privovik.sts.function.visit.SelectDotActivity
import com.privovik.sts.model.Attendance
import com.privovik.sts.net.LoadDialog
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.service.SendLocationService
import com.privovik.sts.utils.AuthorityUtil
import com.privovik.sts.utils.DatePickerDialog
import com.privovik.sts.utils.DensityUtils
import com.privovik.sts.utils.GDLocationUtil
import com.privovik.sts.utils.MapUtils
import com.privovik.sts.utils.SharedPreferencesUtil
import com.privovik.sts.utils.TimeUtil
import com.privovik.sts.utils.ToastUtil
import com.privovik.sts.view.DKDragView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Serves as its own click listener only for the date label and the scope label; the other views
 * get lambda listeners in onViewCreated.
 */
class MainFragment : BaseFragment(), mainContract.View, View.OnClickListener {
    /**
     * year and month hold the period sent by getMainData; month is zero-based like Calendar.MONTH,
     * so labels and requests add 1 to it.
     */
    private var year = 0
    private var month = 0
    /**
     * Set to true only in init (stored department, or a role that passes the weight check); while
     * false, taps on the scope label do nothing.
     */
    private var isCanSelect = false//是否可以进入区域选点地图
    /**
     * Decides whether getMainData sends org_id or user; onActivityResult clears it when a single
     * user is picked on the map screen.
     */
    private var isCanOrg = false//是否可以进入搜索部门
    /**
     * Sent to the adapter and, when true, makes getMainData add a start_time and end_time range.
     */
    private var isChecked = false//是否勾选累计值
    /**
     * Starts as the stored user's id and is replaced by the user picked on the map screen; picking
     * an organization later does not reset it.
     */
    private var userId = 0L
    internal var org_id = 0L
    /**
     * Set only when a department is stored via getOtherOrg, and forwarded to the map screen only
     * when it is positive.
     */
    private var otherOrgId = 0L
    private var org_name = ""
    private var mPresenter: MainPresenter? = null
    /**
     * The info and hint windows are kept in fields so getPopupWindow can return the most recently
     * created ones.
     */
    private var infoPopupWindow: PopupWindow? = null
    private var hintPopupWindow: PopupWindow? = null
    var menuPopupWindow: PopupWindow? = null
    var parentView: View? = null
    /**
     * Written by initClockIn just before the request and read by showClockIn after it succeeds.
     */
    private var clockTime = ""
    private val intentService = Intent("com.privovik.sts.service.SendLocationService")
    /**
     * Inflates without a parent, so the root layout's own layout params are not applied, and
     * starts SendLocationService each time the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentView = inflater.inflate(R.layout.f_mains, null)
        activity!!.startService(Intent(activity, SendLocationService::class.java))
        return parentView
    }

    /**
     * The view lookups used below go through view!!, which is set only after onCreateView returns,
     * so the listeners must be attached here rather than in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        f_main_dks.setOnClickListener {
            showClockSelect()
        }
        frame_toolbar_sets.setOnClickListener {
            startActivity(Intent(activity, SetUpActivity::class.java))
        }
        // DKDragView reports taps through its own callback, so the menu opens from
        // onDragViewClickListener rather than a plain click listener.
        main_menu_btn_dv.setBoundary(0, 30, 0, 60)
        main_menu_btn_dv.setOnDragViewClickListener(object : DKDragView.onDragViewClickListener {
            override fun onClick() {
                initPopMenu()
            }
        })
        main_select_date_tv.setOnClickListener(this)
        main_screen_tv.setOnClickListener(this)
    }

    /**
     * Reads stored identity and scope, creates the presenter, asks it to check finance permission,
     * shows the current month and finishes with the first data load.
     */
    private fun init() {
        main_refresh_layout.setOnRefreshListener { getMainData() }
        userId = SharedPreferencesUtil.getUserInfo().id
        //获取用户权限
        mPresenter = MainPresenter(this)
        mPresenter!!.checkFinance(activity!!)
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        val m = month + 1
        // Zero-pads the one-based month, e.g. Calendar month 2 becomes m = 3 and the label
        // "year-03", while month 10 gives "11".
        val mo: String = if (m < 10) "0$m" else "" + m.toString()
        main_select_date_tv.text = "$year-$mo"
        //默认是用户权限
        val org = SharedPreferencesUtil.getOrgAndWeight()
        //是否选择了部门
        val otherOrg = SharedPreferencesUtil.getOtherOrg()
        // A stored other department takes precedence and always gives organization scope, whatever
        // the role.
        if (otherOrg != null) {
            org_id = otherOrg.organization.id
            otherOrgId = org_id
            org_name = otherOrg.organization.org_name
            main_screen_tv.text = org_name
            isCanOrg = true
            isCanSelect = true
        } else {
            // The id comes from getMainOrg, while the name shown on the label comes from
            // getOrgAndWeight.
            org_id = SharedPreferencesUtil.getMainOrg()
            var isOnlyJob = false
            // Role id 27 is handled like a high-weight role even when its weight is below 30.
            if (org.role.id.toInt() == 27) {
                isOnlyJob = true
            }
            // Weight under 30 and a role other than 27 leaves both flags false, so data is
            // requested by user id under the user's name; e.g. weight 20 with role 5 gives user
            // scope, weight 20 with role 27 gives organization scope.
            if (org.role.weight < 30 && !isOnlyJob) {
                main_screen_tv.text = App.getUserModel().user_name
            } else {
                org_name = org.organization.org_name
                main_screen_tv.text = org_name
                isCanSelect = true
                isCanOrg = true
            }
        }
        //进行网络请求
        getMainData()
    }

    /**
     * Releases ButterKnife bindings for this fragment when its view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ButterKnife.reset(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.main_select_date_tv -> {
                // Opens preselected on the current year, month and day 1, with the checkbox set to
                // the current cumulative state.
                DatePickerDialog(activity, 0, object : DatePickerDialog.OnDateSetAndCheckBoxListener {
                    @SuppressLint("SetTextI18n")
                    override fun onDateSet(datePicker: DatePicker?, startYear: Int, startMonthOfYear: Int, dayOfMonth: Int, isChecked: Boolean) {
                        // The picked month is stored unchanged and treated as zero-based, the same
                        // as the value read from Calendar in init.
                        year = startYear
                        month = startMonthOfYear
                        val m = month + 1
                        val mo: String = if (m < 10) "0$m" else "" + m.toString()
                        main_select_date_tv.text = "$year-$mo"
                        // Qualified because the listener parameter of the same name shadows the
                        // field.
                        this@MainFragment.isChecked = isChecked
                        getMainData()
                    }
                }, year, month, 1, "是否查询累计值", isChecked).show()
            }
            R.id.main_screen_tv -> {
                when (isCanSelect) {
                    true -> {
                        val intent = Intent(activity, DotMapScreenActivity::class.java)
                        intent.putExtra("upable", false)
                        intent.putExtra("isCheckBox", true)

                        intent.putExtra("isShowSearch", false)
                        // The extra is left out entirely when no department was stored, so the map
                        // screen receives no otherOrgId.
                        if (otherOrgId > 0)
                            intent.putExtra("otherOrgId", otherOrgId)
                        // Request code 1001 is the only one onActivityResult reacts to.
                        startActivityForResult(intent, 1001)
                    }
                    false -> {}
                }
            }
        }
    }

    /**
     * 获取地图返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, and request codes other than 1001, are ignored and leave
        // the current scope unchanged.
        when (resultCode) {
            Activity.RESULT_OK ->
                //返回值说明是地图
                when (requestCode) {
                //地图返回
                    1001 -> {
                        // This updates state and the label, then reloads the data.
                        org_id = data!!.getLongExtra("org_id", 0)
                        // This local org_name shadows the field, so the field is updated through
                        // this.
                        val org_name = data.getStringExtra("org_name")
                        this.org_name = org_name
                        val user_name = data.getStringExtra("user_name")
                        // Missing user_id reads as 0, which selects organization scope below.
                        val user = data.getLongExtra("user_id", 0)
                        // A positive user id switches to user scope: getMainData then sends user
                        // instead of org_id and the label shows the user name; otherwise the
                        // organization name is shown and org_id is sent.
                        if (user > 0) {
                            userId = user
                            isCanOrg = false
                            main_screen_tv.text = user_name
                        } else {
                            isCanOrg = true
                            main_screen_tv.text = org_name
                        }
                        getMainData()
                    }
                    else -> {
                    }
                }
            else -> {

            }
        }
    }

    /**
     * Shows a centered 260dp popup with three choices: go-to-work (type 1) and off-work (type 2)
     * first ask the server through getClockInfo, while sign (type 3) clocks in directly after a
     * location fix.
     */
    @SuppressLint("NewApi")
    private fun showClockSelect() {
        //使用在xml中写的布局作为窗口内容
        val contentView = LayoutInflater.from(activity).inflate(R.layout.show_clock_select_pop_layout, null, false)
        //创建窗口对象
        val popupWindow = PopupWindow(contentView, DensityUtils.dipTopx(activity, 260f), ViewGroup.LayoutParams.WRAP_CONTENT, false)
        //上班打卡
        val goWork = contentView.findViewById<TextView>(R.id.clock_select_go_work_tv)
        //下班打卡
        val offWork = contentView.findViewById<TextView>(R.id.clock_select_off_work_tv)
        //签到
        val sign = contentView.findViewById<TextView>(R.id.clock_select_sign_tv)
        goWork.setOnClickListener {
            popupWindow.dismiss()
            getClockInfo(1)
        }
        offWork.setOnClickListener {
            popupWindow.dismiss()
            getClockInfo(2)
        }
        sign.setOnClickListener {
            // If openPermission returns false nothing happens and the popup stays open.
            if (AuthorityUtil.openPermission(activity, AuthorityUtil.LOCATION)) {
                popupWindow.dismiss()
                LoadDialog.Show(activity)
                // The shared isFirst flag is reset per tap so only the first location result is
                // acted on, even if the listener fires again.
                isFirst = true
                GDLocationUtil.getCurrentLocation(object : GDLocationUtil.MyLocationListener {
                    override fun result(location: AMapLocation?) {
                        // Stored in the field because initClockIn and showClockIn read the
                        // coordinates and address from it.
                        this@MainFragment.locations = location
                        if (isFirst) {
                            isFirst = false
                            if (this@MainFragment.locations != null) {
                                val errorCode = this@MainFragment.locations!!.errorCode
                                // Error code 12 re-requests the location permission and stops
                                // without clocking in; any other code goes on to the sign request.
                                if (errorCode == 12) {
                                    AuthorityUtil.openPermission(activity, AuthorityUtil.LOCATION)
                                    LoadDialog.Hide()
                                } else {
                                    LoadDialog.Hide()
                                    initClockIn(3)
                                }
                            } else {
                                // A null location ends the flow with a retry toast.
                                LoadDialog.Hide()
                                ToastUtil.show("定位失败，请重试")
                            }
                        }
                    }
                })
            }
        }
        //设置背景
        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners_pop, null))
        //设置外部可点击
        popupWindow.isOutsideTouchable = true
        //设置触摸
        popupWindow.isTouchable = true
        //设置焦点
        popupWindow.isFocusable = true
        // Dims the activity to half opacity; the dismiss listener below restores it to 1.
        setWindow(0.5f)
        // 动画
        popupWindow.animationStyle = R.style.popwin_anim_style
        //消失回调
        popupWindow.setOnDismissListener { setWindow(1f) }
        //设置显示位置
        popupWindow.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Holds the latest location fix and is shared by the sign flow, getClockInfo, initClockIn and
     * showClockIn.
     */
    var locations: AMapLocation? = null
    /**
     * Only the sign flow in showClockSelect uses this field; getClockInfo keeps its own local
     * flag.
     */
    var isFirst: Boolean = true

    /**
     * 通过位置判断是否符合条件
     */
    private fun getClockInfo(inType: Int) {
        // Nothing is requested unless location permission is already granted or granted here.
        if (AuthorityUtil.openPermission(activity, AuthorityUtil.LOCATION)) {
            LoadDialog.Show(activity)
            // Local first-result guard for this request only, so repeated location callbacks send
            // at most one check.
            var isFirst = true
            GDLocationUtil.getCurrentLocation(object : GDLocationUtil.MyLocationListener {
                override fun result(location: AMapLocation?) {
                    locations = location
                    if (isFirst) {
                        isFirst = false
                        if (locations != null) {
                            val errorCode = locations!!.errorCode
                            if (errorCode == 12) {
                                AuthorityUtil.openPermission(activity, AuthorityUtil.LOCATION)
                                LoadDialog.Hide()
                            } else {
                                // The check request sends the clock type, coordinates converted by
                                // MapUtils.GaoDeToBaiDu and the address.
                                val vs = HashMap<String, Any>()
                                vs["sign_type"] = inType
                                val bdMap = MapUtils.GaoDeToBaiDu(locations!!.longitude, locations!!.latitude)
                                vs["gpsx"] = bdMap.longitude
                                vs["gpsy"] = bdMap.latitude
                                vs["address"] = locations!!.address
                                RetrofitService.getClockInfo(vs).subscribe(RetrofitService.newSubscriber(activity, object : ActionRequest<BaseModel<ClockInfo>> {
                                    override fun onError(errorMessage: String?, errorCode: Int) {
                                        LoadDialog.Hide()
                                    }

                                    override fun call(t: BaseModel<ClockInfo>) {
                                        LoadDialog.Hide()
                                        // Code 1 means the check succeeded; any other code only
                                        // shows the server message and no prompt appears.
                                        if (t.code == 1) {
                                            // With no check_login message the default confirmation
                                            // prompt is shown; otherwise the server's message
                                            // becomes the prompt text.
                                            if (t.data[0].check_login == null) {
                                                showClockHint(inType, "时间地点正常，是否现在打卡？")
                                            } else {
                                                // An empty on_date is filled with the current device
                                                // time with its space turned into T, while a given
                                                // on_date has its T turned into a space, e.g.
                                                // "…T08:30:00" becomes "… 08:30:00".
                                                var text: String = if (TextUtils.isEmpty(t.data[0].on_date)) {
                                                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                    val timeStamp = simpleDateFormat.format(Date())
                                                    timeStamp.replace(" ", "T")
                                                } else {
                                                    t.data[0].on_date.replace("T", " ")
                                                }
                                                // The rewritten value is stored back into the
                                                // response item; the prompt itself shows check_login
                                                // only.
                                                t.data[0].on_date = text

                                                showClockHint(inType, t.data[0].check_login)
                                            }
                                        } else {
                                            ToastUtil.show(t.msg)
                                        }
                                    }

                                    override fun finished() {

                                    }

                                }))
                            }
                        } else {
                            // A null location hides the loader and shows a retry toast without any
                            // request.
                            LoadDialog.Hide()
                            ToastUtil.show("定位失败请重试")
                        }
                    }
                }
            })
        }
    }

    /**
     * 菜单选择
     */
    @SuppressLint("NewApi")
    private fun initPopMenu() {
        // Builds a full-width, focusable menu anchored at the bottom of the fragment view; each
        // entry opens one screen and then dismisses the menu.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.lay_share, null, false)
        menuPopupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Disabling clipping lets the window extend past the screen bounds.
        menuPopupWindow!!.isClippingEnabled = false
        menuPopupWindow!!.animationStyle = R.style.share_animation
        // The menu dims the activity more strongly than the clock popups, which use 0.5.
        setWindow(0.2f)
        menuPopupWindow!!.setBackgroundDrawable(null)
        menuPopupWindow!!.isOutsideTouchable = true
        menuPopupWindow!!.isTouchable = true
        // 设置每个子布局的事件监听器
        rootView.findViewById<TextView>(R.id.menu_add_back_payment_tv).setOnClickListener {
            activity!!.startActivity(Intent(activity, BackOneActivity::class.java))
            menuPopupWindow!!.dismiss()
        }
        rootView.findViewById<TextView>(R.id.menu_add_apply_tv).setOnClickListener {
            activity!!.startActivity(Intent(activity, ApplyAddActivity::class.java))
            menuPopupWindow!!.dismiss()
        }
        rootView.findViewById<TextView>(R.id.menu_add_order_tv).setOnClickListener {
            activity!!.startActivity(Intent(activity, SelectCustomerActivity::class.java))
            menuPopupWindow!!.dismiss()
        }
        rootView.findViewById<TextView>(R.id.menu_add_dot_tv).setOnClickListener {
            activity!!.startActivity(Intent(activity, DotAddActivity::class.java))
            menuPopupWindow!!.dismiss()
        }
        rootView.findViewById<TextView>(R.id.menu_add_visit_tv).setOnClickListener {
            val intent = Intent(activity, SelectDotActivity::class.java)
            // SelectDotActivity is opened with isSingle set to true.
            intent.putExtra("isSingle", true)
            activity!!.startActivity(intent)
            menuPopupWindow!!.dismiss()
        }
        menuPopupWindow!!.setOnDismissListener {
            setWindow(1f)
        }
        menuPopupWindow!!.showAtLocation(parentView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 弹出打卡提示
     */
    @SuppressLint("NewApi")
    fun showClockHint(inType: Int, msg: String) {
        // Builds a new hint window on every call and replaces hintPopupWindow; cancel only
        // dismisses, confirm dismisses and then clocks in with the same type.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.show_clock_hint_pop_layout, null, false)
        hintPopupWindow = PopupWindow(rootView, DensityUtils.dipTopx(activity, 260f), ViewGroup.LayoutParams.WRAP_CONTENT, false)
        rootView.findViewById<TextView>(R.id.show_clock_hint_hint_tv).text = msg
        rootView.findViewById<TextView>(R.id.show_clock_hint_chanel_tv).setOnClickListener {
            hintPopupWindow!!.dismiss()
        }
        rootView.findViewById<TextView>(R.id.show_clock_hint_confirm_tv).setOnClickListener {
            hintPopupWindow!!.dismiss()
            initClockIn(inType)
        }
        //设置背景
        hintPopupWindow!!.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners_pop, null))
        //设置外部可点击
        hintPopupWindow!!.isOutsideTouchable = false
        //设置触摸
        hintPopupWindow!!.isTouchable = true
        //设置焦点
        hintPopupWindow!!.isFocusable = false
        setWindow(0.5f)
        // 动画
        hintPopupWindow!!.animationStyle = R.style.popwin_anim_style
        //消失回调
        hintPopupWindow!!.setOnDismissListener {
            setWindow(1f)
        }
        //设置显示位置
        hintPopupWindow!!.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * 打卡操作
     */
    fun initClockIn(inType: Int) {
        // Relies on locations having been set by an earlier location callback; sends the sign
        // request and shows the result popup on success.
        LoadDialog.Show(activity)
        val vs = HashMap<String, Any>()
        vs["sign_type"] = inType
        // An empty address, or the literal text "null", is treated as a failed fix and ends with a
        // toast instead of a request.
        if (!TextUtils.isEmpty(locations!!.address) && "null" != locations!!.address) {
            val bdMap = MapUtils.GaoDeToBaiDu(locations!!.longitude, locations!!.latitude)
            vs["gpsx"] = bdMap.longitude
            vs["gpsy"] = bdMap.latitude
            vs["address"] = locations!!.address
            // sign_from is always sent as 0 from this screen.
            vs["sign_from"] = 0
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
            // The time shown afterwards is the device time taken before the request, not a time
            // returned by the server.
            clockTime = simpleDateFormat.format(Date())
            // The device id from DeviceIdUtil.getIMEI is sent under the imsi key.
            val imsi = DeviceIdUtil.getIMEI(activity)
            vs["imsi"] = imsi
            RetrofitService.subCheckWorkSign(vs).subscribe(RetrofitService.newSubscriber(activity, object : ActionRequest<BaseModel<Any>> {
                override fun onError(errorMessage: String, errorCode: Int) {
                    LoadDialog.Hide()
                }

                override fun call(t: BaseModel<Any>) {
                    LoadDialog.Hide()
                    // Only code 1 opens the info popup; other codes show the server message.
                    if (t.code == 1) {
                        showClockIn()
                    } else {
                        ToastUtil.show(t.msg)
                    }
                }

                override fun finished() {

                }
            }))
        } else {
            LoadDialog.Hide()
            ToastUtil.show("定位失败，请重试")
        }
    }


    /**
     * Shows the recorded clock time and address; only its confirm button dismisses it, because
     * outside touches are disabled.
     */
    @SuppressLint("NewApi")
    private fun showClockIn() {
        //使用在xml中写的布局作为窗口内容
        val contentView = LayoutInflater.from(activity).inflate(R.layout.show_clock_info_pop_layout, null, false)
        //创建窗口对象
        infoPopupWindow = PopupWindow(contentView, DensityUtils.dipTopx(activity, 260f), ViewGroup.LayoutParams.WRAP_CONTENT, false)
        contentView.findViewById<TextView>(R.id.show_clock_info_time_tv).text = "时间：$clockTime"
        contentView.findViewById<TextView>(R.id.show_clock_info_address_tv).text = "地点：${locations!!.address}"
        contentView.findViewById<TextView>(R.id.show_clock_info_confirm_tv).setOnClickListener {
            infoPopupWindow!!.dismiss()
        }
        //设置背景
        infoPopupWindow!!.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners_pop, null))
        //设置外部可点击
        infoPopupWindow!!.isOutsideTouchable = false
        //设置触摸
        infoPopupWindow!!.isTouchable = true
        //设置焦点
        infoPopupWindow!!.isFocusable = false
        setWindow(0.5f)
        // 动画
        infoPopupWindow!!.animationStyle = R.style.popwin_anim_style
        //消失回调
        infoPopupWindow!!.setOnDismissListener {
            setWindow(1f)
        }
        //设置显示位置
        infoPopupWindow!!.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * 获取弹出dialog
     */
    fun getPopupWindow(): Map<String, Any> {
        // Contains a key only for windows created so far, so it is empty before any hint or info
        // popup; the windows returned may already be dismissed.
        val vs = HashMap<String, Any>()
        if (infoPopupWindow != null) {
            vs["infoPopupWindow"] = infoPopupWindow!!
        }
        if (hintPopupWindow != null) {
            vs["hintPopupWindow"] = hintPopupWindow!!
        }
        return vs
    }

    /**
     * Changes the alpha of the whole activity window; it needs an attached activity, because
     * activity is dereferenced with !!.
     */
    private fun setWindow(alpha: Float) {
        val lp = activity!!.window.attributes
        lp.alpha = alpha
        activity!!.window.attributes = lp
    }

    /**
     * Builds the query from year, month, isChecked and the current scope, then replaces the list
     * adapter when the response succeeds.
     */
    private fun getMainData() {
        val vs = HashMap<String, Any>()
        // Only cumulative mode adds the range keys; year and month are sent in both modes.
        if (isChecked) {
            vs["start_time"] = StringBuffer().append(year).append("-").append("01-01").toString()
            // In cumulative mode the range starts on January 1 of the selected year, and ends on
            // the last day of the selected month as returned by
            // TimeUtil. Month 8 is padded to "09" and month 9 becomes "10".
            vs["end_time"] = TimeUtil.getFirstAndLastDay(StringBuffer().append(year).append("-").append(if (month < 9) "0${month + 1}" else "" + (month + 1)).append("-01").toString())["end_time"].toString()
        }
        vs["year"] = year
        // Sends the one-based month as two digits, e.g. month 0 gives "01" and month 11 gives
        // "12".
        vs["month"] = if (month + 1 < 10) "0${month + 1}" else "" + (month + 1)
        // Exactly one scope key is sent: org_id in organization scope, user otherwise.
        if (isCanOrg) {
            vs["org_id"] = org_id
        } else {
            vs["user"] = userId
        }
        RetrofitService.getMainData(vs).subscribe(RetrofitService.newSubscriber(activity, object : ActionRequest<BaseModel<MainData>?> {
            override fun call(t: BaseModel<MainData>?) {
                // A code other than 1 shows the server message and keeps whatever adapter the list
                // already had.
                when (t!!.code != 1) {
                    true -> ToastUtil.show(t.msg)
                    false -> {
                        // Each successful load installs a new layout manager and a new adapter
                        // rather than updating the existing one.
                        main_rv.layoutManager = LinearLayoutManager(activity)
                        // The adapter receives the zero-based month and the same scope and
                        // cumulative state that produced this query.
                        val mainAdapter = MainAdapter(activity, t.data, isCanOrg, year, month, org_id, org_name, isChecked)
                        main_rv.adapter = mainAdapter
                    }
                }
                // The refresh indicator is cleared in call, finished and onError alike, so it
                // stops however the request ends.
                main_refresh_layout.isRefreshing = false
            }

            override fun finished() {
                main_refresh_layout.isRefreshing = false
            }

            override fun onError(errorMessage: String?, errorCode: Int) {
                main_refresh_layout.isRefreshing = false
            }
        }, true))
    }

    var data = arrayListOf<Attendance>()
}

/**
 * Each access runs findViewById again through view!!, so these are usable only while the
 * fragment's view exists, between onCreateView and onDestroyView.
 */
private val MainFragment.f_main_dks get() = view!!.findViewById<View>(R.id.f_main_dks)
private val MainFragment.frame_toolbar_sets get() = view!!.findViewById<View>(R.id.frame_toolbar_sets)
private val MainFragment.main_menu_btn_dv get() = view!!.findViewById<DKDragView>(R.id.main_menu_btn_dv)
private val MainFragment.main_select_date_tv get() = view!!.findViewById<TextView>(R.id.main_select_date_tv)
private val MainFragment.main_screen_tv get() = view!!.findViewById<TextView>(R.id.main_screen_tv)
/**
 * The support-library refresh layout and list are looked up by fully qualified type, since they
 * are not imported above.
 */
private val MainFragment.main_refresh_layout get() = view!!.findViewById<android.support.v4.widget.SwipeRefreshLayout>(R.id.main_refresh_layout)
private val MainFragment.main_rv get() = view!!.findViewById<android.support.v7.widget.RecyclerView>(R.id.main_rv)
