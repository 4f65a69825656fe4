/*
 * Changes the user's password. Pressing submit first runs verification(), which reads and checks
 * the three fields and fills oldpwd and newpwd. Only if that passes are the two values sent
 * through RetrofitService.setPassword. On a success code, the stored password on the cached user
 * model is cleared, the result is set to OK, the screen closes and Http.reLogin is called.
 */
package com.privovik.sts.function.set

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.privovik.commonlibrary.net.ActionRequest
import com.privovik.commonlibrary.net.BaseModel
import com.privovik.commonlibrary.utils.MD5
import com.privovik.commonlibrary.utils.StringUtil
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.net.Http
import com.privovik.sts.net.RetrofitService
import com.privovik.sts.utils.ToastUtil

/**
 * description: 密码修改
 */

class SetPasswordActivity : BaseActivity() {

    /**
     * oldpwd and newpwd are filled only by verification(), and the submit handler relies on that
     * call running first.
     */
    var oldpwd = ""
    var newpwd = ""
    private var renewpwd = ""


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_password_a)
        setToolbarTitle("密码修改")

        clickButton()
    }

    private fun clickButton() {
        findViewById<Button>(R.id.a_modifypwd_btn_sub).setOnClickListener {
            if (verification()) {
                // Sends the trimmed raw old and new passwords; any hashing is left to setPassword.
                RetrofitService.setPassword(oldpwd, newpwd)
                        .subscribe(RetrofitService.newSubscriber(this,
                                object : ActionRequest<BaseModel<Any>> {
                                    override fun onError(errorMessage: String?, errorCode: Int) {
                                    }

                                    override fun finished() {
                                    }

                                    override fun call(t: BaseModel<Any>?) {
                                        // Only code 1 counts as success. A null model or any other
                                        // code leaves the screen open with no message here.
                                        if (t != null && t.code == 1) {
                                            val info = App.getUserModel()
                                            // Clearing user_password before saving the user info
                                            // means a later verification() skips the local
                                            // old-password check, because that check needs a
                                            // non-empty stored value.
                                            info.user_password = ""
                                            App.setUserInfo(info)
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                            Http.reLogin(this@SetPasswordActivity,0)
                                            ToastUtil.show("操作成功")
                                        }
                                    }
                                }))
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast each: old
     * empty, old wrong, new empty, repeat empty, new and repeat differ. Each field is trimmed, so
     * "  " counts as empty and "abc " as "abc".
     */
    internal fun verification(): Boolean {
        oldpwd = findViewById<EditText>(R.id.a_modifypwd_edt_oldpwd).text.toString().trim()
        when {
            StringUtil.isEmpty(oldpwd) -> {
                ToastUtil.show("旧密码不能为空")
                return false
            }
            // The typed old password is checked locally only when a user model exists and holds a
            // non-empty stored password. That value is compared with MD5.stringToMD5 of the input;
            // otherwise this check is skipped.
            App.getUserModel() != null && App.getUserModel().user_password != "" && App.getUserModel().user_password != MD5.stringToMD5(oldpwd) -> {
                ToastUtil.show("旧密码不正确，请重新输入")
                return false
            }
            else -> {
                // newpwd is read only after the old password passes, so on an earlier failure it
                // keeps its previous value. That value is not used, because false is returned.
                newpwd = findViewById<EditText>(R.id.a_modifypwd_edt_newpwd).text.toString().trim()
                if (StringUtil.isEmpty(newpwd)) {
                    ToastUtil.show("新密码不能为空，请输入")
                    return false
                }

                renewpwd = findViewById<EditText>(R.id.a_modifypwd_edt_renewpwd).text.toString().trim()
                if (StringUtil.isEmpty(renewpwd)) {
                    ToastUtil.show("重复新密码不能为空，请输入")
                    return false
                }
                if (newpwd != renewpwd) {
                    ToastUtil.show("新密码两次输入不相同，请检查")
                    return false
                }
            }
        }
        return true
    }
}
