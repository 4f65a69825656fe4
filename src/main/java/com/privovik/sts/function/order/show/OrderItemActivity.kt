/*
 * Shows the details of one order. start() launches the screen with an order id, and onCreate reads
 * that id back; when it is nonzero, onCreate asks RetrofitService for the order. The response
 * callback stores the first returned order in mData and posts message 0. The handler then fills
 * the name, creator/time and amount views and passes the item list to the horizontal goods list. A
 * missing or zero id shows an error toast and closes the screen before any request is made.
 */
package com.privovik.sts.function.order.show

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import android.widget.Toast

import butterknife.ButterKnife

import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.net.RetrofitService

class OrderItemActivity : BaseActivity() {
    private var orderId = 0
    private var mData: OrderItemModel? = null
    private val mFlowAdapter: OrderItemFlowAdapter by lazy {
        object : OrderItemFlowAdapter(null, this) {

        }
    }
    private val mGoodsAdapter: OrderItemGoodsAdapter by lazy {
        object : OrderItemGoodsAdapter(null, this) {

        }
    }
    
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the activity; this lets bindData touch views after the network callback.
     */
    internal var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    bindData()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_order_item)
        ButterKnife.inject(this)
        setToolbarTitle("订单详情")
        // getLongExtra falls back to 0 when "id" is absent, and toInt keeps the low 32 bits, so
        // 42L becomes 42; the zero check below treats 0 as "no order".
        orderId = intent.getLongExtra("id", 0).toInt()
        initView()
        if (orderId != 0) {
            initNet()
        } else {
            
            Toast.makeText(this, "错误", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.a_order_item_rv).also {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = mGoodsAdapter
        }
    }

    private fun initNet() {
        RetrofitService.queryOrderById(orderId)
                .subscribe(RetrofitService.newSubscriber(this, object : ActionRequest<BaseModel<OrderItemModel>> {
                    override fun finished() {

                    }

                    override fun onError(errorMessage: String, errorCode: Int) {

                    }

                    override fun call(baseModel: BaseModel<OrderItemModel>) {
                        // Only the first order in the returned list is kept, and binding is
                        // deferred to mHandler through message 0.
                        mData = baseModel.data[0]
                        mHandler.sendEmptyMessage(0)
                    }

                }, true))
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        // The !! here holds only because message 0 is sent only after call has assigned mData.
        findViewById<TextView>(R.id.a_order_item_name).text = mData!!.pointName

        findViewById<TextView>(R.id.a_order_item_time).text = "创建人\t\t\t: ${mData!!.createUserName}\n下单时间 : ${mData!!.modify_time}"

        findViewById<TextView>(R.id.a_order_item_money).text = "合计金额 : ￥${mData!!.order_amount}"


        mGoodsAdapter.setData(mData!!.items)


    }

    companion object {
        /**
         * Puts the order id and the isAudit flag into the intent as extras, then starts the
         * activity from the given context.
         */
        fun start(context: Context, id: Long, isAudit: Boolean) {
            Intent(context, OrderItemActivity::class.java).also {
                it.putExtra("id", id)
                it.putExtra("isAudit", isAudit)
            }.run {
                context.startActivity(this)
            }
        }
    }



}
