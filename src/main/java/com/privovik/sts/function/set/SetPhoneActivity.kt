/*
 * Edits the user's contact phone number. The InputPhone view is set up with the current mobile
 * from the cached user model and the PHONE input type. On OK, the view's own verification() must
 * pass before RetrofitService.upPhone sends the entered value with the user id. After a success
 * code, the number is written back to the user model and the screen closes.
 */
package com.privovik.sts.function.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.input.InputInfo
import com.privovik.sts.input.InputPhone
import com.privovik.sts.input.InputType
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.ToastUtil

/**
 * description: 手机号修改
 */
class SetPhoneActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SetPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_phone_a)
        setToolbarTitle("联系电话")
        initView()
    }

    private fun initView() {
        // InputInfo takes the view's id, a label, a hint, the prefilled value and the input type.
        // The view is therefore prefilled with the current mobile from the cached user model.
        val info = InputInfo(
                findViewById<InputPhone>(R.id.a_modifypwd_input_phone).getId(),
                "联系电话",
                "请填写你的联系方式",
                App.getUserModel().mobile,
                InputType.PHONE
        )
        findViewById<InputPhone>(R.id.a_modifypwd_input_phone).setBaseParams(info)

        findViewById<Button>(R.id.a_modifypwd_btn_ok).setOnClickListener {
            if (findViewById<InputPhone>(R.id.a_modifypwd_input_phone).verification()) {
                // The value is read from the view again at click time, so the request carries the
                // number as it is after verification.
                RetrofitService.upPhone(findViewById<InputPhone>(R.id.a_modifypwd_input_phone).value.toString(), App.getUserModel().id)
                        .subscribe(RetrofitService.newSubscriber(this,
                                object : ActionRequest<BaseModel<Any>> {
                                    override fun onError(errorMessage: String?, errorCode: Int) {
                                    }

                                    override fun finished() {
                                    }

                                    override fun call(t: BaseModel<Any>?) {
                                        // Only code 1 counts as success. Other results leave the
                                        // screen open, and the error and finished callbacks do
                                        // nothing.
                                        if (t != null && t.code == 1) {
                                            // The number stored is re-read from the view, not a
                                            // copy taken when the request was sent. The change is
                                            // made on the object returned by App.getUserModel().
                                            App.getUserModel().mobile = findViewById<InputPhone>(R.id.a_modifypwd_input_phone).value.toString()
                                            ToastUtil.show("操作成功")
                                            finish()
                                        }
                                    }
                                }))
            }
        }
    }
}
