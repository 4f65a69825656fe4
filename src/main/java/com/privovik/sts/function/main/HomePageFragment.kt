/*
 * Drives a home dashboard and a location-based clock-in flow inside a lazily loaded fragment.
 * Loading is a chain of three requests: group info, then yearly target, then current month. Each
 * starts only from the previous one's success, so the pull-to-refresh spinner is cleared either at
 * the end of the chain or at the first failure. Group results set isHaveTeam and isLeader, which
 * later decide whether the cost button opens and whether monthly cells show one figure or a
 * person/team pair. Clock-in gets one location fix, optionally asks the server for a prompt, then
 * submits and shows a result popup; each popup dims the activity window until it is dismissed.
 */
package com.privovik.sts.function.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.commonlibrary.utils.DeviceIdUtil
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.base.OnlyLoadBaseFragment
import com.privovik.sts.function.approval.FiveCodeContractAddActivity
import com.privovik.sts.function.cost_apply.CostApplyActivity
import com.privovik.sts.function.home_clock.HomeClockActivity
import com.privovik.sts.function.clocking_in.ClockInfo
import com.privovik.sts.function.main.bean.AllYearTarget
import com.privovik.sts.function.main.bean.CurrentMonthData
import com.privovik.sts.function.main.bean.GroupData
import com.privovik.sts.net.LoadDialog
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.AuthorityUtil
import com.privovik.sts.utils.DensityUtils
import com.privovik.sts.utils.GDLocationUtil
import com.privovik.sts.utils.MapUtils
import com.privovik.sts.utils.MyToast
import com.privovik.sts.utils.StringUtil
import com.privovik.sts.utils.TimeUtil
import com.privovik.sts.utils.ToastUtil

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HomePageFragment : OnlyLoadBaseFragment() {
    /**
     * Last info popup built by showClockIn, kept so getPopupWindow can hand it out and so its
     * confirm button dismisses the stored instance.
     */
    private var infoPopupWindow: PopupWindow?  = null
    /**
     * Last confirmation popup built by showClockHint, exposed the same way through getPopupWindow.
     */
    private var hintPopupWindow: PopupWindow? = null
    /**
     * Set from the group response: true only when a non-empty group name came back. It gates the
     * cost-apply button.
     */
    private var isHaveTeam = false
    /**
     * Becomes true when the group response marks the user as leader; getCurrentData then shows
     * single figures instead of person/team pairs.
     */
    private var isLeader = false
    /**
     * Most recent location fix stored by a location callback. initClockIn and showClockIn
     * dereference it with !!, so one of those callbacks must have stored a fix first.
     */
    var locations: AMapLocation? = null
    /**
     * Reset to true before each location request and cleared by the first result, so any later
     * results delivered to the same listener are ignored.
     */
    var isFirst = true
    /**
     * Local time in HH:mm:ss captured by initClockIn just before submitting, then shown by
     * showClockIn.
     */
    private var clockTime = ""
    /**
     * Relative text size used to shrink the currency sign and the 万 unit in figure cells; 0.75
     * draws them at three quarters of the surrounding size.
     */
    private var fontSize = 0.75F

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Formats the current device date as year, month and day separated by dots.
        val date = TimeUtil.dateToString(Calendar.getInstance().time, "yyyy.MM.dd")
        view.findViewById<TextView>(R.id.home_page_date_tv).text = date

        // Appends the cached user name from App.getUserModel to the welcome text; no request here
        // supplies it.
        view.findViewById<TextView>(R.id.home_page_title_name_tv).text = "欢迎您！" + App.getUserModel().user_name

        // Pull-to-refresh restarts the whole load chain from group info; whichever later step ends
        // the chain turns the spinner off.
        view.findViewById<SwipeRefreshLayout>(R.id.home_page_refresh_srl).setOnRefreshListener {
            getGroupData()
        }

        // Opens the separate clock screen directly, without the popup-based clock flow defined in
        // this fragment.
        view.findViewById<ImageView>(R.id.home_page_clock_iv).setOnClickListener {
            val intent = Intent(activity, HomeClockActivity::class.java)
            startActivity(intent)
        }

        view.findViewById<TextView>(R.id.home_page_binding_tv).setOnClickListener {
            val intent = Intent(activity, MyBindingListActivity::class.java)
            startActivity(intent)
        }

        view.findViewById<TextView>(R.id.home_page_signing_tv).setOnClickListener {
            val intent = Intent(activity, FiveCodeContractAddActivity::class.java)
            startActivity(intent)
        }

        view.findViewById<TextView>(R.id.home_page_cost_tv).setOnClickListener {
            // isHaveTeam stays false until a group response with a name arrives, so tapping before
            // loading finishes also shows the warning.
            if (isHaveTeam) {
                val intent = Intent(activity, CostApplyActivity::class.java)
                startActivity(intent)

            } else {
                MyToast.showWarn("非小组成员无法使用此功能")
            }
        }
    }

    override fun setContentView(): Int = R.layout.home_page_fragment_layout

    /**
     * Initial load entry point; it runs the same chain as a pull-to-refresh.
     */
    override fun lazyLoad() {
        getGroupData()
    }

    /**
     * First step of the load chain. On success with a non-empty group name it fills the group,
     * leader and member texts and continues with getTarget. Otherwise it hides the sign block and
     * stops the spinner.
     */
    private fun getGroupData() {
        RetrofitService.getGroupInfo()
                .subscribe(RetrofitService.newSubscriber(activity, object : ActionRequest<BaseModel<GroupData>> {
                    override fun finished() {

                    }

                    // Every failure branch in the chain stops the refresh spinner, since no later
                    // step will run to do it.
                    override fun onError(errorMessage: String?, errorCode: Int) {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.home_page_refresh_srl).isRefreshing = false
                    }

                    override fun call(baseModel: BaseModel<GroupData>?) {
                        // Code 1 counts as success, and only the first element of data is read.
                        if (baseModel!!.code == 1) {
                            val data = baseModel.data[0]
                            // An empty group name means the user belongs to no group, so the
                            // team-only parts stay hidden.
                            if (!TextUtils.isEmpty(data.groupName)) {
                                isHaveTeam = true
                                view!!.findViewById<TextView>(R.id.home_page_group_name_tv).text = data.groupName

                                val leader = "组长：" + data.groupLeader
                                val ss1 = SpannableString(leader)
                                // The span starts at index 2, the full-width colon after the
                                // two-character label. The colon and the leader name take the
                                // color, and the label keeps the default.
                                ss1.setSpan(ForegroundColorSpan(Color.parseColor("#D9000000")), 2,
                                        leader.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                view!!.findViewById<TextView>(R.id.home_page_team_leader_tv).text = ss1

                                val teams = "组员：" + data.teamMemberNames
                                val ss2 = SpannableString(teams)
                                ss2.setSpan(ForegroundColorSpan(Color.parseColor("#D9000000")), 2,
                                        teams.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                view!!.findViewById<TextView>(R.id.home_page_team_member_tv).text = ss2

                                // The leader flag arrives as the string "1"; leaders get
                                // team-oriented section titles.
                                if (data.isLeader == "1") {
                                    isLeader = true
                                    view!!.findViewById<TextView>(R.id.home_page_is_leader_title_tv).text = "团队PK"
                                    view!!.findViewById<TextView>(R.id.home_page_is_leader_title_one_tv).text = "团队"
                                    view!!.findViewById<TextView>(R.id.home_page_is_leader_title_two_tv).text = "上月团队"
                                }

                                view!!.findViewById<LinearLayout>(R.id.home_page_sign_info_ll).visibility = View.VISIBLE

                                // Continues the chain; the spinner stays on until getTarget or
                                // getCurrentData ends it.
                                getTarget()
                            } else {
                                view!!.findViewById<LinearLayout>(R.id.home_page_sign_info_ll).visibility = View.GONE
                                isHaveTeam = false
                                view!!.findViewById<SwipeRefreshLayout>(R.id.home_page_refresh_srl).isRefreshing = false
                            }
                        } else {
                            MyToast.showError(baseModel.msg)
                            view!!.findViewById<SwipeRefreshLayout>(R.id.home_page_refresh_srl).isRefreshing = false
                        }
                    }
                }))
    }

    /**
     * Second step: fills the yearly target and running total, the signing progress bar and its
     * label, then hands over to getCurrentData.
     */
    private fun getTarget() {
        RetrofitService.getAllYearTarget()
                .subscribe(RetrofitService.newSubscriber(activity, object : ActionRequest<BaseModel<AllYearTarget>> {
                    override fun finished() {

                    }

                    override fun onError(errorMessage: String?, errorCode: Int) {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.home_page_refresh_srl).isRefreshing = false
                    }

                    override fun call(baseModel: BaseModel<AllYearTarget>?) {
                        if (baseModel!!.code == 1) {
                            val data = baseModel.data[0]

                            // The yearly target is formatted by StringUtil.formatMoney without a
                            // currency sign, unlike the running total below.
                            view!!.findViewById<TextView>(R.id.home_page_amounts_level_tv).text =
                                    StringUtil.formatMoney(data.year_receive_money_target)
                            view!!.findViewById<TextView>(R.id.home_page_amounts_level_tv).setTextColor(Color.parseColor("#551F86"))

                            // Prefixes the yuan sign and draws only that first character at 0.75
                            // size. The value is hard-coded here rather than read from fontSize.
                            val money = "¥" + StringUtil.formatMoney(data.year_total_money)
                            val ss = SpannableString(money)
                            ss.setSpan(RelativeSizeSpan(0.75f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            view!!.findViewById<TextView>(R.id.home_page_current_year_cumulative_tv).text = ss
                            view!!.findViewById<TextView>(R.id.home_page_current_year_cumulative_tv).setTextColor(Color.parseColor("#551F86"))

                            // The bar's range is all counted entries, signed plus not signed. For
                            // example, 3 signed and 7 not signed give max 10 and progress 3.
                            view!!.findViewById<ProgressBar>(R.id.home_page_progress).max = data.notSignedWineCount +
                                    data.signedWineCount
                            view!!.findViewById<ProgressBar>(R.id.home_page_progress).progress = data.signedWineCount
                            view!!.findViewById<TextView>(R.id.home_page_sign_count_label_tv).text = data.signedWineCount.toString() + "家"

                            // Positions the count label along the bar, using the same totals as
                            // the bar.
                            refreshHintLocation(data.signedWineCount.toDouble(),
                                    (data.signedWineCount + data.notSignedWineCount).toDouble())

                            getCurrentData()
                        } else {
                            MyToast.showError(baseModel.msg)
                            view!!.findViewById<SwipeRefreshLayout>(R.id.home_page_refresh_srl).isRefreshing = false
                        }
                    }
                }))
    }

    /**
     * Places the count label at the bar's filled fraction of its pixel width. Example: width 600
     * px, current 3, max 10 gives x = 600 * 0.3 = 180. When current equals max, including 0 of 0,
     * the label is hidden and the division never runs.
     */
    private fun refreshHintLocation(current: Double, maxProgress: Double) {
        if (current == maxProgress) {
            view!!.findViewById<TextView>(R.id.home_page_sign_count_label_tv).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.home_page_sign_count_label_tv).visibility = View.VISIBLE
            val width = view!!.findViewById<ProgressBar>(R.id.home_page_progress).width
            val x = width * (current/maxProgress)
            view!!.findViewById<TextView>(R.id.home_page_sign_count_label_tv).x = x.toFloat()
        }
    }

    /**
     * Last step: fills the monthly grid for points, shops and sales. Each section has this month,
     * last month and a result, plus target, actual and percentage rows. Only this step's success
     * branch turns the spinner off after a full chain.
     */
    private fun getCurrentData() {
        RetrofitService.getCurrentMonthData()
                .subscribe(RetrofitService.newSubscriber(activity, object : ActionRequest<BaseModel<CurrentMonthData>> {
                    override fun finished() {

                    }

                    override fun onError(errorMessage: String?, errorCode: Int) {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.home_page_refresh_srl).isRefreshing = false
                    }

                    override fun call(baseModel: BaseModel<CurrentMonthData>?) {
                        if (baseModel!!.code == 1) {
                            val data = baseModel.data[0]

                            // Leaders see just their own figure; other users see person/team pairs
                            // such as 12/30.
                            if (isLeader) {
                                setContrastView(data.curPersonPoint, false,
                                        view!!.findViewById(R.id.home_page_point_current_and_last_month_tv))
                                setContrastView(data.lastPersonPoint, false,
                                        view!!.findViewById(R.id.home_page_point_current_target_tv))
                            } else {
                                setContrastView(data.curPersonPoint, data.curTeamPoint, false,
                                        view!!.findViewById(R.id.home_page_point_current_and_last_month_tv))
                                setContrastView(data.lastPersonPoint, data.lastTeamPoint, false,
                                        view!!.findViewById(R.id.home_page_point_current_target_tv))
                            }

                            // The result text picks its color by value in setResultView.
                            setResultView(data.resultPoint, view!!.findViewById(R.id.home_page_point_result_tv))

                            if (isLeader) {
                                // Shop counts are not money, so isMoney is false and no yuan sign
                                // is added.
                                setContrastView(data.curPersonShop, false,
                                        view!!.findViewById(R.id.home_page_exclusive_current_and_last_month_tv))
                                setContrastView(data.lastPersonShop, false,
                                        view!!.findViewById(R.id.home_page_exclusive_current_target_tv))
                            } else {
                                setContrastView(data.curPersonShop, data.curTeamShop, false,
                                        view!!.findViewById(R.id.home_page_exclusive_current_and_last_month_tv))
                                setContrastView(data.lastPersonShop, data.lastTeamShop, false,
                                        view!!.findViewById(R.id.home_page_exclusive_current_target_tv))
                            }

                            setResultView(data.resultShop, view!!.findViewById(R.id.home_page_exclusive_result_tv))

                            // Sales are money values, so isMoney is true and the cells get a
                            // shrunken yuan sign.
                            if (isLeader) {
                                setContrastView(data.curPersonSale, true,
                                        view!!.findViewById(R.id.home_page_sale_current_and_last_month_tv))
                                setContrastView(data.lastPersonSale, true,
                                        view!!.findViewById(R.id.home_page_sale_current_target_tv))
                            } else {
                                setContrastView(data.curPersonSale, data.curTeamSale, true,
                                        view!!.findViewById(R.id.home_page_sale_current_and_last_month_tv))
                                setContrastView(data.lastPersonSale, data.lastTeamSale, true,
                                        view!!.findViewById(R.id.home_page_sale_current_target_tv))
                            }

                            setResultView(data.resultSale, view!!.findViewById(R.id.home_page_sale_result_tv))

                            // Target and actual rows use the single-figure overloads whatever the
                            // leader flag is.
                            setContrastView(data.curTargetPoint, false, view!!.findViewById(R.id.home_page_point_target_tv))
                            setContrastView(data.curMonthPoint, false, view!!.findViewById(R.id.home_page_point_over_count_tv))
                            // The percentage is turned into text and then into a BigDecimal, so
                            // scaling by 100 is decimal-exact. For example, 0.07 becomes 7.00,
                            // where the double product would be 7.000000000000001. The result then
                            // goes to StringUtil.getPercentage and gets a % sign.
                            var fraction = BigDecimal("" + data.pointPercentage)
                            var percent = fraction.multiply(BigDecimal(100));
                            view!!.findViewById<TextView>(R.id.home_page_point_percentage_tv)
                                    .text = StringUtil.getPercentage(percent.toDouble()) + "%"

                            setContrastView(data.curTargetShop, false, view!!.findViewById(R.id.home_page_exclusive_target_tv))
                            setContrastView(data.curMonthShop, false, view!!.findViewById(R.id.home_page_over_count_tv))
                            fraction = BigDecimal("" + data.shopPercentage)
                            percent = fraction.multiply(BigDecimal(100));
                            view!!.findViewById<TextView>(R.id.home_page_exclusive_percentage_tv)
                                    .text = StringUtil.getPercentage(percent.toDouble()) + "%"

                            setContrastView(data.curTargetSale, true, view!!.findViewById(R.id.home_page_sale_target_tv))
                            setContrastView(data.curMonthSale, true, view!!.findViewById(R.id.home_page_sale_over_count_tv))
                            fraction = BigDecimal("" + data.salePercentage)
                            percent = fraction.multiply(BigDecimal(100));
                            view!!.findViewById<TextView>(R.id.home_page_sale_percentage_tv)
                                    .text = StringUtil.getPercentage(percent.toDouble()) + "%"

                            // Only this success branch ends a completed chain and stops the
                            // spinner.
                            view!!.findViewById<SwipeRefreshLayout>(R.id.home_page_refresh_srl).isRefreshing = false
                        } else {
                            MyToast.showError(baseModel.msg)
                            view!!.findViewById<SwipeRefreshLayout>(R.id.home_page_refresh_srl).isRefreshing = false
                        }
                    }

                }))
    }

    /**
     * Each of 平, 负 and 胜 gets its own text color. Any other value keeps the view's current color,
     * while the text is always set.
     */
    private fun setResultView(result: String, view: TextView) {
        when (result) {
            "平" -> view.setTextColor(Color.parseColor("#595959"))
            "负" -> view.setTextColor(Color.parseColor("#7ED321"))
            "胜" -> view.setTextColor(Color.parseColor("#F5222D"))
        }
        view.text = result
    }

    /**
     * Builds "current/target" text, with a leading ¥ when isMoney. The sign at index 0 and up to
     * two 万 units are drawn at fontSize. Example: if the formatted text is ¥1.2万/3万, index 0, the
     * 万 at 4 and the 万 at 7 are shrunk.
     */
    private fun setContrastView(current: Double, target: Double, isMoney: Boolean, view: TextView) {
        var context = ""
        if (isMoney) {
            context = "¥"
        }
        context += StringUtil.formatMoney(current) + "/" +
                StringUtil.formatMoney(target)

        val ss = SpannableString(context)
        if (isMoney) {
            ss.setSpan(RelativeSizeSpan(fontSize), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Shrink the first and the last "万" unit if present
        val isHaveUnit = context.indexOf('万')
        // isHaveUnit holds the index of the first 万, or -1 when there is none.
        if (isHaveUnit != -1) {
            ss.setSpan(RelativeSizeSpan(fontSize), isHaveUnit, isHaveUnit + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Despite its name, first holds the last 万. It gets a second span only when it differs
            // from the first, so a lone 万 is not spanned twice.
            val first = context.lastIndexOf('万')
            if (first != isHaveUnit) {
                val span = RelativeSizeSpan(fontSize)
                ss.setSpan(span, first, first + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        view.text = ss
    }

    /**
     * Integer figures are widened to Double and then formatted exactly like the Double pair
     * variant.
     */
    private fun setContrastView(current: Int, target: Int, isMoney: Boolean, view: TextView) = setContrastView(current.toDouble(), target.toDouble(), isMoney, view)

    private fun setContrastView(count: Int, isMoney: Boolean, view: TextView) = setContrastView(count.toDouble(), isMoney, view)

    /**
     * Single-figure variant: an optional ¥ plus one formatted number, with the ¥ and only the
     * first 万 shrunk.
     */
    private fun setContrastView(count: Double, isMoney: Boolean, view: TextView) {
        var context = ""
        if (isMoney) {
            context = "¥"
        }
        context += StringUtil.formatMoney(count)

        val ss = SpannableString(context)
        if (isMoney) {
            ss.setSpan(RelativeSizeSpan(fontSize), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val first = context.indexOf('万')
        if (first != -1) {
            ss.setSpan(RelativeSizeSpan(fontSize), first, first + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        view.text = ss
    }

    /**
     * Builds a centered choice popup with three actions. Types 1 and 2 go through getClockInfo and
     * its confirmation prompt, while the third gets a location and submits type 3 directly through
     * initClockIn.
     */
    private fun showClockSelect() {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.show_clock_select_pop_layout, null, false)
        val popupWindow = PopupWindow(contentView, DensityUtils.dipTopx(activity, 260f),
                LinearLayout.LayoutParams.WRAP_CONTENT, false)

        val goWork = contentView.findViewById<TextView>(R.id.clock_select_go_work_tv)
        val offWork = contentView.findViewById<TextView>(R.id.clock_select_off_work_tv)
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
            // Nothing happens unless AuthorityUtil.openPermission reports the location permission
            // as available; the popup then closes before locating starts.
            if (AuthorityUtil.openPermission(activity, AuthorityUtil.LOCATION)) {
                popupWindow.dismiss()
                LoadDialog.Show(activity)
                isFirst = true
                GDLocationUtil.getCurrentLocation(object : GDLocationUtil.MyLocationListener{
                    override fun result(location: AMapLocation?) {
                        // Guarded by isFirst, so only the first result submits. A null fix hides
                        // the dialog and asks the user to retry.
                        if (isFirst) {
                            isFirst = false
                            if (location != null) {
                                locations = location
                                LoadDialog.Hide()
                                initClockIn(3)
                            } else {
                                LoadDialog.Hide()
                                ToastUtil.show("定位失败，请重试")
                            }
                        }
                    }
                })
            }
        }
        // Focusable and outside-touchable, so a touch outside or the back key closes this menu.
        // The dimming to 0.5 applied before showing is undone by the dismiss listener.
        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners_pop, null))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        setWindow(0.5f)
        popupWindow.animationStyle = R.style.popwin_anim_style
        popupWindow.setOnDismissListener { setWindow(1.0f) }
        // Shown centered over the activity's decor view, so the fragment must be attached to an
        // activity when this runs.
        popupWindow.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)

    }

    /**
     * Gets one location fix, then asks the server about clocking in with sign_type inType, the
     * converted coordinates and the address. The reply's check_login text, or a default prompt
     * when it is null, is shown by showClockHint, whose confirm button calls initClockIn.
     */
    private fun getClockInfo(inType: Int) {
        if (AuthorityUtil.openPermission(activity, AuthorityUtil.LOCATION)) {
            LoadDialog.Show(activity)
            isFirst = true
            GDLocationUtil.getCurrentLocation(object : GDLocationUtil.MyLocationListener{
                override fun result(location: AMapLocation?) {
                    if (isFirst) {
                        isFirst = false
                        if (location != null) {
                            locations = location
                            val vs = HashMap<String, Any>()
                            vs["sign_type"] = inType
                            // Coordinates are converted with MapUtils.GaoDeToBaiDu before sending.
                            // The request carries the converted longitude as gpsx and the
                            // converted latitude as gpsy.
                            val latLng = MapUtils.GaoDeToBaiDu(location.longitude, location.latitude)
                            vs["gpsx"] = latLng.longitude
                            vs["gpsy"] = latLng.latitude
                            vs["address"] = location.address

                            RetrofitService.getClockInfo(vs)
                                    .subscribe(RetrofitService.newSubscriber(activity,
                                            object : ActionRequest<BaseModel<ClockInfo>> {
                                                override fun onError(errorMessage: String?, errorCode: Int) {
                                                    LoadDialog.Hide()
                                                }

                                                override fun finished() {
                                                }

                                                override fun call(t: BaseModel<ClockInfo>) {
                                                    LoadDialog.Hide()
                                                    if (t.code == 1) {
                                                        val info = t.data[0]
                                                        // A null check_login means the server raised
                                                        // nothing, so a default prompt is used instead.
                                                        if (info.check_login == null) {
                                                            showClockHint(inType, "时间地点正常，是否现在打卡？")
                                                        } else {
                                                            val f: String
                                                            // Normalizes on_date on the reply object. An empty
                                                            // value is filled with the current time in
                                                            // yyyy-MM-ddTHH:mm:ss form, and a present value has
                                                            // its T replaced by a space. Only info changes; the
                                                            // prompt shown is check_login.
                                                            if (TextUtils.isEmpty(info.on_date)) {
                                                                val format = "yyyy-MM-dd HH:mm:ss"
                                                                val sdf = SimpleDateFormat(format)
                                                                f = sdf.format(Date())
                                                                info.on_date = f.replace(" ","T")
                                                            } else {
                                                                f  = info.on_date.replace("T"," ")
                                                                info.on_date = f
                                                            }
                                                            showClockHint(inType, info.check_login)
                                                        }
                                                    } else {
                                                        ToastUtil.show(t.msg)
                                                    }
                                                }

                                            }
                                    ))
                        } else {
                            LoadDialog.Hide()
                            ToastUtil.show("定位失败请重试")
                        }
                    }
                }
            })
        }
    }

    /**
     * Submits a clock-in of type inType using the fix stored in locations, which must already be
     * set. It refuses an empty address or the literal text "null". It sends the converted
     * coordinates, the address, sign_from 0 and the device IMEI under the key imsi, and on code 1
     * opens the result popup.
     */
    internal fun initClockIn(inType: Int) {
        LoadDialog.Show(activity)
        val vs = HashMap<String, Any>()
        vs["sign_type"] = inType
        // This check runs after the loading dialog is shown, so the early return must hide the
        // dialog itself.
        if (TextUtils.isEmpty(locations!!.address) || "null".equals(locations!!.address)) {
            LoadDialog.Hide()
            ToastUtil.show("定位失败，请重试")
            return
        }
        val latLng = MapUtils.GaoDeToBaiDu(locations!!.longitude, locations!!.latitude)
        vs["gpsx"] =latLng.longitude
        vs["gpsy"] =latLng.latitude
        vs["address"] = locations!!.address
        vs["sign_from"] = 0

        // clockTime is captured before the request, so the popup shows the local submit time
        // rather than any server time.
        val sdf = SimpleDateFormat("HH:mm:ss")
        clockTime = sdf.format(Date())
        val imei = DeviceIdUtil.getIMEI(activity)
        vs["imsi"] = imei
        RetrofitService.subCheckWorkSign(vs)
                .subscribe(RetrofitService.newSubscriber(activity,
                        object : ActionRequest<BaseModel<Any>> {
                            override fun onError(errorMessage: String, errorCode: Int) {
                                LoadDialog.Hide()
                            }

                            override fun finished() {
                            }

                            // Success opens showClockIn; any other code shows the server message
                            // as a toast.
                            override fun call(baseModel: BaseModel<Any>) {
                                LoadDialog.Hide()
                                if (baseModel.code == 1) {
                                    showClockIn()
                                } else {
                                    ToastUtil.show(baseModel.msg)
                                }
                            }
                        }
                ))
    }

    /**
     * Builds the centered result popup showing clockTime and the stored address, and records it in
     * infoPopupWindow. It is not outside-touchable, so outside touches leave it open. The confirm
     * button closes it, and the dismiss listener restores the window alpha.
     */
    private fun showClockIn() {
        val infoContentView = LayoutInflater.from(activity).
                inflate(R.layout.show_clock_info_pop_layout, null, false)
        val infoPop = PopupWindow(infoContentView, DensityUtils.dipTopx(activity,260f),
                LinearLayout.LayoutParams.WRAP_CONTENT, false)
        infoPopupWindow = infoPop


        val time = infoContentView.findViewById<TextView>(R.id.show_clock_info_time_tv)
        time.text = "时间：$clockTime"
        val address = infoContentView.findViewById<TextView>(R.id.show_clock_info_address_tv)
        address.text = "地点：${locations!!.address}"
        infoContentView.findViewById<TextView>(R.id.show_clock_info_confirm_tv).setOnClickListener {
            infoPopupWindow!!.dismiss()
        }

        infoPop.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners_pop, null))
        infoPop.isOutsideTouchable = false
        infoPop.isTouchable = true
        infoPop.isFocusable = false
        setWindow(0.5f)
        infoPop.animationStyle = R.style.popwin_anim_style
        infoPop.setOnDismissListener { setWindow(1.0f) }
        infoPop.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Asks the user to confirm before clocking in. Confirm dismisses the popup and submits with
     * the same type inType; cancel only dismisses it.
     */
    internal fun showClockHint(inType: Int, msg: String) {
        // Each call inflates a new popup and replaces hintPopupWindow. Both button listeners
        // dismiss whatever hintPopupWindow holds at tap time, not necessarily this instance.
        val hintContentView = LayoutInflater.from(activity).
                inflate(R.layout.show_clock_hint_pop_layout, null, false)
        val hintPop = PopupWindow(hintContentView, DensityUtils.dipTopx(activity,260f),
                LinearLayout.LayoutParams.WRAP_CONTENT, false)
        hintPopupWindow = hintPop

        hintContentView.findViewById<TextView>(R.id.show_clock_hint_hint_tv).text = msg
        hintContentView.findViewById<TextView>(R.id.show_clock_hint_chanel_tv).setOnClickListener {
            hintPopupWindow!!.dismiss()
        }
        hintContentView.findViewById<TextView>(R.id.show_clock_hint_confirm_tv).setOnClickListener {
            hintPopupWindow!!.dismiss()
            initClockIn(inType)
        }

        // Like the info popup, it ignores outside touches and dims the window until it is
        // dismissed.
        hintPop.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.rounded_corners_pop, null))
        hintPop.isOutsideTouchable = false
        hintPop.isTouchable = true
        hintPop.isFocusable = false
        setWindow(0.5f)
        hintPop.animationStyle = R.style.popwin_anim_style
        hintPop.setOnDismissListener { setWindow(1.0f) }
        hintPop.showAtLocation(activity!!.window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Returns the stored popups keyed by their field names, including only those that have been
     * created. A new map is built on each call.
     */
    fun getPopupWindow(): Map<String, Any> {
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
     * Sets the alpha of the whole activity window: 0.5 dims it behind a popup, and 1.0 restores
     * it. It needs an attached activity.
     */
    private fun setWindow(alpha: Float) {
        val lp = activity!!.window.attributes
        lp.alpha = alpha
        activity!!.window.attributes = lp
    }
}
