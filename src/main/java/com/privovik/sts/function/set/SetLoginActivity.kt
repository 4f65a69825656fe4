/*
 * Lets the user choose whether to remember the password and whether to log in automatically,
 * stored as two booleans in SharedPreferencesUtil. Both checkboxes start from the stored values
 * and are kept consistent with each other while the screen is open: auto-login needs
 * remember-password. Nothing is written until the save button is pressed, so leaving the screen
 * another way discards the changes.
 */
package com.privovik.sts.function.set

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.utils.SharedPreferencesUtil
import com.privovik.sts.utils.ToastUtil

/**
 * description: 登录设置
 */
class SetLoginActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SetLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_login_a)
        setToolbarTitle("登陆设置")

        // Reads both checkboxes at click time and stores their current states, then confirms with
        // a toast and closes the screen.
        findViewById<Button>(R.id.a_modifypwd_btn_save).setOnClickListener {
            //记住密码
            SharedPreferencesUtil.put(SharedPreferencesUtil.SP_REMEMBER_PASSWORD, findViewById<CheckBox>(R.id.a_modifypwd_cbx_remember).isChecked)
            //自动登陆
            SharedPreferencesUtil.put(SharedPreferencesUtil.SP_AUTO_LOGIN, findViewById<CheckBox>(R.id.a_modifypwd_cbx_autologin).isChecked)

            ToastUtil.show("操作成功")
            finish()
        }

        // The initial state is set before the listener is attached, so loading the stored value
        // does not trigger the cross-update below.
        findViewById<CheckBox>(R.id.a_modifypwd_cbx_remember).run {
            //记住密码-初始化
            setChecked(SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.SP_REMEMBER_PASSWORD))
            //记住密码-选中监听
            setOnCheckedChangeListener { _, isChecked ->
                //给自动登陆一个 未选中
                if (!isChecked) {
                    // Turning off remember-password also turns off auto-login. Auto-login's
                    // listener ignores false, so this does not bounce back.
                    findViewById<CheckBox>(R.id.a_modifypwd_cbx_autologin).setChecked(false)
                }
            }
        }
        // Both listeners exist once this block has run. Each reacts to only one direction, so they
        // cannot trigger each other in a loop.
        findViewById<CheckBox>(R.id.a_modifypwd_cbx_autologin).run {
            //自动登陆-初始化
            setChecked(SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.SP_AUTO_LOGIN))
            //自动登陆-选中监听
            setOnCheckedChangeListener { _, isChecked ->
                //选中了自动登陆，那么密码也选中
                if (isChecked)
                    // Turning on auto-login forces remember-password on. Remember-password's
                    // listener ignores true, so nothing cascades further.
                    findViewById<CheckBox>(R.id.a_modifypwd_cbx_remember).setChecked(true)
            }
        }
    }
}
