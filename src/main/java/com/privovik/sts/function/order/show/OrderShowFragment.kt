/*
 * A fragment version of the order detail screen, built with an order id and a flag that controls
 * the flow panel. Once the view exists, it sets up the horizontal goods list and, for a nonzero
 * id, queries the order. A response with code 1 stores the first order and posts message 0; any
 * other code shows the response message as a toast. The handler binds data only while the fragment
 * still has a view. It fills the name, creator/time, amount, memo and code text and the goods
 * list, then may attach the bottom flow fragment.
 */
package com.privovik.sts.function.order.show

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.sts.R
import com.privovik.sts.base.BaseFragment
import com.privovik.sts.function.fragment.FlowBottomFragment
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.ToastUtil

/**
 * The order id and flag arrive through a constructor with parameters, and this annotation silences
 * the lint rule that asks fragments to have only a no-argument constructor.
 */
@SuppressLint("ValidFragment")
class OrderShowFragment(mId: Long, var isFlow: Boolean) : BaseFragment() {
    private var mData: OrderItemModel? = null
    /**
     * The id is kept as a Long but narrowed to Int for both the zero check and the query, so 42L
     * is sent as 42.
     */
    val id_2: Long = mId
    private val mGoodsAdapter: OrderItemGoodsAdapter by lazy {
        object : OrderItemGoodsAdapter(null, activity) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the activity's a_order_item layout, so bindData finds the same view ids; the
        // layout is inflated with no parent.
        return inflater.inflate(R.layout.a_order_item, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView().findViewById<RecyclerView>(R.id.a_order_item_rv).also {
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = mGoodsAdapter
        }

        // With a zero id no request is made, and the layout stays unfilled.
        if (id_2.toInt() != 0) {
            initNet()
        }
    }

    private fun initNet() {
        RetrofitService.queryOrderById(id_2.toInt())
                .subscribe(RetrofitService.newSubscriber(context, object : ActionRequest<BaseModel<OrderItemModel>> {
                    override fun finished() {

                    }

                    override fun onError(errorMessage: String, errorCode: Int) {

                    }

                    override fun call(baseModel: BaseModel<OrderItemModel>) {
                        // Only code 1 counts as success. Code 0, for example, shows baseModel.msg
                        // and leaves mData null, so no binding is posted.
                        if (baseModel.code == 1) {
                            mData = baseModel.data[0]
                            mHandler.sendEmptyMessage(0)
                        } else {
                            ToastUtil.show(baseModel.msg)
                        }
                    }

                }, true))
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        // getView() and the !! on mData are non-null here only because the handler checks view
        // first and message 0 follows the assignment in call.
        getView().findViewById<TextView>(R.id.a_order_item_name).text = mData!!.pointName

        getView().findViewById<TextView>(R.id.a_order_item_time).text = "创建人\t\t: ${mData!!.createUserName}\n\n下单时间 : ${mData!!.modify_time}"

        getView().findViewById<TextView>(R.id.a_order_item_money).text = "合计金额 : ￥${mData!!.order_amount}"

        getView().findViewById<TextView>(R.id.a_order_item_memo).text = "备注\t\t\t : ${mData!!.memo}"

        getView().findViewById<TextView>(R.id.a_order_item_code).text = "订单号\t\t :${mData!!.code}"

        mGoodsAdapter.setData(mData!!.items)

        // Makes the bottom container visible and adds a FlowBottomFragment for this order under
        // "t_order", unless the container already holds one.
        if (isFlow) {
            getView().findViewById<FrameLayout>(R.id.order_fragment_bottom).also {
                it.visibility = View.VISIBLE
            }
            childFragmentManager.beginTransaction().also {
                if (childFragmentManager.findFragmentById(R.id.order_fragment_bottom) == null) it.add(R.id.order_fragment_bottom, FlowBottomFragment(id_2, "t_order", true))
            }.commit()
        }
    }

    /**
     * The no-argument constructor ties this handler to the looper of the thread that creates the
     * fragment, so bindData runs there rather than inside the network callback.
     */
    internal var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // The response may arrive after the view has been destroyed; skipping in that
                    // case keeps bindData from calling getView() when there is no view.
                    if (view != null) bindData()
                }
            }
        }
    }
}
