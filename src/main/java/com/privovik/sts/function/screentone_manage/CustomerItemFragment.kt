/*
 * Shows one service point's details read-only inside a reused add-customer layout, with an
 * optional flow panel below. onViewCreated starts loading: customerType 0 fetches the point by
 * id_2 at once, and any other value first asks getPointId for the point id. Network callbacks
 * never touch views; they post to handler, which runs initNet after an id arrives or initView once
 * mData is set. initView fills the host activity's InputForm from mData.
 */
package com.privovik.sts.function.screentone_manage

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.adapter.AnnexGalleryAdapter
import com.privovik.sts.base.BaseFragment
import com.privovik.sts.function.fragment.FlowBottomFragment
import com.privovik.sts.input.InputForm
import com.privovik.sts.input.InputInfo
import com.privovik.sts.input.InputType
import com.privovik.sts.model.Contact
import com.privovik.sts.net.RetrofitService

@SuppressLint("ValidFragment")
/**
 * 类描述:网点信息的子view
 */
class CustomerItemFragment(var id_2: Long, var customerType: Int, var isFlow: Boolean) : BaseFragment() {
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the fragment; what 1 means mData is ready, and any other what means an id to
     * apply and load.
     */
    var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    initView()
                }
                else -> {
                    val obj = msg.obj
                    // A Long in obj wins; otherwise the message code itself becomes the id, so
                    // sendEmptyMessage(42) would load point 42.
                    setId(if (obj is Long) obj else msg.what.toLong())
                    initNet()
                }
            }
        }
    }
    /**
     * Set only by a successful initNet response, so initView must not run before message 1 is
     * sent.
     */
    lateinit var mData: Point
    private lateinit var contacts: ArrayList<Contact>
    private lateinit var contact: Contact
    private var mForm: InputForm? = null


    fun setId(id: Long) {
        id_2 = id
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.a_add_customer, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (customerType == 0) {
            initNet()
        } else {
            initShareNet()
        }
    }

    private fun initShareNet() {
        RetrofitService.getPointId(id_2)
                .subscribe(RetrofitService.newSubscriber(context, object : ActionRequest<BaseModel<Long>> {
                    override fun call(t: BaseModel<Long>) {
                        // Only code 1 counts as success; any other code or an error leaves the
                        // fragment without data.
                        if (t.code == 1) {
                            // The Long id is carried in Message.obj so it is never taken as what == 1.
                            handler.sendMessage(handler.obtainMessage(0, t.data[0]))
                        }
                    }

                    override fun onError(errorMessage: String?, errorCode: Int) {

                    }

                    override fun finished() {

                    }
                }))

    }

    private fun initNet() {
        RetrofitService.getPoint(id_2.toInt())
                .subscribe(RetrofitService.newSubscriber(context, object : ActionRequest<BaseModel<Point>> {
                    override fun call(t: BaseModel<Point>?) {
                        // Only the first entry of data is kept, and the switch to initView goes
                        // through handler instead of running here.
                        if (t != null && t.code == 1) {
                            //保存Point数据
                            mData = t.data[0]
                            handler.sendEmptyMessage(1)
                        }
                    }

                    override fun onError(errorMessage: String?, errorCode: Int) {

                    }

                    override fun finished() {
                    }
                }))
    }

    private fun initView() {
        // The form is looked up in the host activity, not in this fragment's view, so the
        // activity's layout must contain a_customer_add_if.
        mForm = activity!!.findViewById<View>(R.id.a_customer_add_if) as InputForm
        // The add screen's extra block, toolbar and submit button are hidden because the layout is
        // used for display only.
        view!!.findViewById<LinearLayout>(R.id.a_add_d).setVisibility(View.GONE)
        view!!.findViewById<View>(R.id.a_add_toolbar).setVisibility(View.GONE)
        view!!.findViewById<Button>(R.id.a_customer_bt_submit).setVisibility(View.GONE)
        val infoS = ArrayList<InputInfo>()
        infoS.add(InputInfo(7, "网点位置", mData.address, InputType.STRING).setDisplay(true))
        infoS.add(InputInfo(1, "网点名称", mData.point_name, InputType.STRING).setDisplay(true))
        var typeName: String
        // A positive sub_point_type takes precedence: a value of 3 reads the sub_point_type
        // dictionary, while 0 falls back to the point_type dictionary.
        typeName = if (mData.sub_point_type > 0) {
            App.getDictionaryItem("sub_point_type", mData.sub_point_type).toString()
        } else {
            App.getDictionaryItem("point_type", mData.point_type).toString()
        }
        infoS.add(InputInfo(2, "网点类型", typeName, InputType.STRING).setDisplay(true))
        infoS.add(InputInfo(3, "上级机构 ", mData.parent_point_name, InputType.STRING).setDisplay(true))
        contacts = mData.contacts
        // The first contact with is_main == 1 is used. If none matches, the contact rows are skipped.
        var mainContact: Contact? = null
        for (con in contacts) {
            if (con.is_main == 1) {
                mainContact = con
                break
            }
        }
        if (mainContact != null) {
            contact = mainContact
            // The main contact gets its own rows and is taken out of contacts, leaving only the
            // other contacts in that list.
            contacts.remove(contact)
            infoS.add(InputInfo(4, "联系人", contact.contract_user_name, InputType.STRING).setDisplay(true))
            infoS.add(InputInfo(5, "联系电话", contact.contract_phone, InputType.STRING).setDisplay(true))
        }
        val adapter = AnnexGalleryAdapter(activity, mData.attachments)
        // Attachments are shown without a delete option, matching the read-only rows.
        adapter.setDeleteable(false)
        infoS.add(InputInfo(7, "附  件", mData.attachments, InputType.ANNEX).setDisplay(true).setParams(adapter).setRequired(false))
        mForm!!.setInfos(infoS)
        // The bottom container is shown and filled only when isFlow is true; the panel gets the
        // same point id and the string t_point.
        if (isFlow) {
            view!!.findViewById<FrameLayout>(R.id.customer_fragment_bottom).setVisibility(View.VISIBLE)
            val transaction = childFragmentManager
                    .beginTransaction()
            transaction.add(R.id.customer_fragment_bottom, FlowBottomFragment(id_2, "t_point", true))
            transaction.commit()
        }
    }
}
