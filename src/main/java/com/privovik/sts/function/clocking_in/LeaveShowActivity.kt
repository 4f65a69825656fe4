/*
 * Shows a paged list of holiday records from the server and, on a tap, either hands the record
 * back to the caller or opens its approval detail. onCreate reads type from the intent: type 10
 * hides the spinner and fixes the list to the overtime endpoint, while any other value sets up the
 * spinner, whose selection rewrites type and calls reload. Pull-to-refresh and spinner changes go
 * through reload, which resets page and isMore before bindData(true); load-more bumps page and
 * calls bindData(false). Both network callbacks write into the adapter and mData, and the click
 * handler reads rows from mData by position.
 */
package com.privovik.sts.function.clocking_in

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.sts.App
import com.privovik.sts.OnItemClickListener
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.base.TitleAdapter
import com.privovik.sts.db.DictionaryItem
import com.privovik.sts.function.Leave.Leave
import com.privovik.sts.function.commission.ApprovalDetailActivity
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.ToastUtil
import com.jcodecraeer.xrecyclerview.XRecyclerView

class LeaveShowActivity:BaseActivity(){
    private val mAdapter by lazy { createAdapter() }
    var isSelect = false
    var isMore = true
    /**
     * Holiday type sent to the server; -1 means none was given, and bindData then sends types
     * instead.
     */
    var type = -1
    /**
     * One-based page number; bindData turns it into a row offset.
     */
    var page = 1
    var types = ""
    private var mData: ArrayList<Leave>? = null
    private fun createAdapter():LeaveAdapter{
        return object : LeaveAdapter(this,null){}
    }
    companion object {
        /**
         * Only type is passed, so an activity opened this way never starts in select mode.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, LeaveShowActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
    private fun initToolbar() {
        setToolbarTitle("")
        val leave_type = ArrayList<DictionaryItem>()
        leave_type.add(DictionaryItem(1, "加班"))
        leave_type.add(DictionaryItem(2, "调休"))
        leave_type.add(DictionaryItem(3, "请假"))
        leave_type.add(DictionaryItem(4, "出差"))
        // Each entry's code (1 to 4) is mapped to a server holiday type in onItemSelected below.
        val mAdapter = TitleAdapter(this, leave_type)
        val spinner = findViewById<Spinner>(R.id.a_check_spinner)
        spinner.adapter = mAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = spinner.selectedItem as DictionaryItem
                // map the spinner entry to the holiday type used by the server
                when (selectedItem.code){
                    1->{
                        type = 10
                    }
                    2->{
                        type = 0
                    }
                    3->{
                        type = 9
                    }
                    4->{
                        type = 11
                    }
                }

                reload()
            }
        }
    }

    /** Reloads the list from its first page, with load-more switched on again. */
    private fun reload() {
        page = 1
        isMore = true
        // Re-enabled because onLoadMore turns loading-more off once a page comes back empty.
        findViewById<XRecyclerView>(R.id.leave_recycler_view).setLoadingMoreEnabled(true)
        bindData(true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.learve_a)

        type = intent.getIntExtra("type", -1)
        // Select mode is read only from an "isSelect" extra, which start never sets, so it is on
        // only for callers that build their own intent.
        isSelect = intent.getBooleanExtra("isSelect", false)
        if (type == 10){
            setToolbarTitle("加班")
            findViewById<Spinner>(R.id.a_check_spinner).visibility = View.GONE
        }else{
            initToolbar()
        }
        val recycler = findViewById<XRecyclerView>(R.id.leave_recycler_view)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = mAdapter
        recycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                reload()
            }

            override fun onLoadMore() {
                // isMore is cleared by an empty page, so later pulls switch loading-more off
                // instead of asking for the next page.
                if (isMore){
                    page++
                    bindData(false)
                }else{
                    recycler.setLoadingMoreEnabled(false)
                }
            }
        })
        bindData(true)
        mAdapter.setOnItemClickListener(object :  OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {

                // position indexes mData, the list kept from the adapter's last setData call.
                val leave = mData!![position]
                if (isSelect){
                    // The activity's own launch intent is reused as the result, so its original
                    // extras go back together with id and data.
                    val intent = intent
                    intent.putExtra("id",leave.id)
                    intent.putExtra("data", leave)
                    setResult(Activity.RESULT_OK,intent)
                    this@LeaveShowActivity.finish()
                }else{
                    // The string names the table the detail screen should read this record from.
                    ApprovalDetailActivity.start(this@LeaveShowActivity,0L,leave.id,
                            "t_checkwork_holiday", false)
                }
            }

            override fun onItemLongClick(view: View?, position: Int) {

            }

        })

    }

    fun bindData(isRefresh:Boolean){
        val vs = HashMap<String, Any>()
        // Converts the one-based page into a row offset: with page 3 and a page size of 10,
        // page_start is 20.
        vs["page_start"] = (page - 1) * App.page_size
        vs["page_size"] = App.page_size
        // Exactly one filter is sent: a single holiday_type when one is set, otherwise the
        // holiday_types string.
        if (type >= 0) {
            vs["holiday_type"] = type
        } else {
            vs["holiday_types"] = types
        }

        if (type == 10) {
            RetrofitService.getOverTime(vs).subscribe(RetrofitService.newSubscriber(this, object : ActionRequest<BaseModel<Leave>> {
                override fun onError(errorMessage: String?, errorCode: Int) {

                }

                // Ends both the refresh and the load-more indicators, since one callback serves
                // both kinds of load.
                override fun finished() {
                    val recycler = findViewById<XRecyclerView>(R.id.leave_recycler_view)
                    recycler.refreshComplete()
                    recycler.loadMoreComplete()
                }

                override fun call(baseModel: BaseModel<Leave>) {
                    if (baseModel.data.size > 0) {
                        // On refresh the adapter is first cleared with setData(null), so the new
                        // first page replaces the old rows; a load-more page is passed straight
                        // on. mData keeps whatever setData returns.
                        if (isRefresh) {
                            mAdapter.setData(null)
                            mData = mAdapter.setData(baseModel.data)
                        } else {
                            mData = mAdapter.setData(baseModel.data)
                        }

                    } else {
                        isMore = false
                        // An empty load-more is the end of the list; an empty refresh drops the
                        // rows of the previous type.
                        if (!isRefresh) {
                            ToastUtil.show("别拉了 我可是有底线的")
                        } else {
                            mData = mAdapter.setData(null)
                            ToastUtil.show("暂无数据")
                        }

                    }
                }

            }))
        } else {
            // Every type other than 10, including -1, uses the leave list endpoint.
            RetrofitService.getLeaveList(vs).subscribe(RetrofitService.newSubscriber(this, object : ActionRequest<BaseModel<Leave>> {
                override fun onError(errorMessage: String, errorCode: Int) {

                }

                override fun finished() {
                    val recycler = findViewById<XRecyclerView>(R.id.leave_recycler_view)
                    recycler.refreshComplete()
                    recycler.loadMoreComplete()
                }

                override fun call(baseModel: BaseModel<Leave>) {
                    if (baseModel.data.size > 0) {
                        if (isRefresh) {
                            mAdapter.setData(null)
                            mData = mAdapter.setData(baseModel.data)
                        } else {
                            mData = mAdapter.setData(baseModel.data)
                        }

                    } else {
                        // An empty page ends paging for this list. On load-more it only shows the
                        // end-of-list toast. On refresh it also clears the adapter and mData, so
                        // rows from the previous type do not stay on screen.
                        isMore = false
                        if (!isRefresh) {
                            ToastUtil.show("别拉了 我可是有底线的")
                        } else {
                            mData = mAdapter.setData(null)
                            ToastUtil.show("暂无数据")
                        }

                    }


                }

            }))
        }
    }


}
