/*
 * Builds the settings screen: a keep-screen-on switch, links to password, phone and login
 * settings, cache clearing and a quit menu. onCreate wires every control, and the switch state
 * lives in keep and is saved to shared preferences on each change. Clearing the cache asks for
 * confirmation and deletes the app's data directory tree through deleteDir. Only when deleteDir
 * returns true does it clear visit data and send the user to the login screen. finishApp builds a
 * bottom-aligned dialog offering account switch, app exit after a second confirmation, or cancel.
 */
package com.privovik.sts.function.set

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.privovik.commonlibrary.net.EventFinish
import com.privovik.commonlibrary.utils.Logs
import com.privovik.sts.App
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.function.login.LoginNewActivity
import com.privovik.sts.utils.MessageBoxUtil
import com.privovik.sts.utils.SharedPreferencesUtil
import com.privovik.sts.utils.ToastUtil
import com.privovik.sts.view.SlipButton

import java.io.File

class SetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_set)

        //设置toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.mipmap.ic_menu_back)
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.setTitle("设置")

        //设置开关
        val highlightToggle = findViewById<SlipButton>(R.id.f_main_right_setting_toggle_highlight)
        // The switch shows the current keep value before any listener is attached, so setting it
        // here does not trigger OnChanged.
        highlightToggle.setCheck(keep)
        highlightToggle.SetOnChangedListener(object :
            SlipButton.OnChangedListener {
            // Applies the choice to this activity's window at once and persists it under
            // SP_LIGHT_KEEP; keep is updated first so both steps use the new state.
            override fun OnChanged(checkState: Boolean) {
                keep = checkState
                if (keep) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                SharedPreferencesUtil.put(SharedPreferencesUtil.SP_LIGHT_KEEP, keep)
            }
        })

        //修改密码
        findViewById<RelativeLayout>(R.id.f_main_right_setting_account).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                SetPasswordActivity.start(this@SetActivity)
            }
        })

        //设置绑定手机号
        findViewById<RelativeLayout>(R.id.f_main_right_setting_phone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SetPhoneActivity.start(this@SetActivity)
            }
        })

        //设置登陆开关
        findViewById<RelativeLayout>(R.id.f_main_right_login_set).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SetLoginActivity.start(this@SetActivity)
            }
        })

        //清空数据缓存
        findViewById<RelativeLayout>(R.id.f_main_right_setting_clear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MessageBoxUtil.ShowTwo(this@SetActivity, "提示", "清空数据缓存后需要重新登陆下载基础数据，你确定要清空吗？", object : EventFinish {
                    override fun onFinish(obj: Any?) {
                        // Only a non-null result from the confirmation box is treated as a yes; a
                        // null result leaves everything untouched.
                        if (obj != null) {
                            // filesDir.parentFile is the app's private data directory, so
                            // everything under it, including the default shared_prefs and
                            // databases folders, is targeted; the follow-up steps run only if
                            // deleteDir returns true.
                            if (deleteDir(filesDir.parentFile)) {
                                SharedPreferencesUtil.emptyVisitData()
                                ToastUtil.show("缓存数据清空完毕，请重新登陆")
                                val intent = Intent(this@SetActivity, LoginNewActivity::class.java)
                                startActivity(intent)
                                // RESULT_OK tells a caller that started this screen for a result
                                // that the data was cleared.
                                setResult(Activity.RESULT_OK)
                                this@SetActivity.finish()
                            }
                        }
                    }
                })
            }
        })

        //退出登陆
        findViewById<Button>(R.id.f_main_right_exit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finishApp()
            }
        })
    }

    //展示退出应用提醒
    private fun finishApp() {
        val mDialog = Dialog(this, R.style.my_quit_dialog)
        val root = LayoutInflater.from(this).inflate(R.layout.i_menu_quit, null)
        root.findViewById<Button>(R.id.i_quit_change).setOnClickListener {
            // Switching account turns off remembered password and auto login before opening the
            // login screen, so the user must sign in again.
            SharedPreferencesUtil.put(SharedPreferencesUtil.SP_REMEMBER_PASSWORD, false)
            SharedPreferencesUtil.put(SharedPreferencesUtil.SP_AUTO_LOGIN, false)
            startActivity(Intent(this, LoginNewActivity::class.java))
        }
        root.findViewById<Button>(R.id.i_quit_quit).setOnClickListener {
            MessageBoxUtil.ShowTwo(this@SetActivity, "提示", "你确定要退出本应用", object : EventFinish {
                override fun onFinish(obj: Any?) {

                    // The app exits only after this second confirmation returns a non-null result.
                    if (obj != null) {
                        App.getInstance().exit()
                    }
                }
            })
        }
        root.findViewById<Button>(R.id.i_quit_cancel).setOnClickListener { mDialog.dismiss() }
        mDialog.setContentView(root)
        val dialogWindow = mDialog.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.my_quit_dialog_style)
        val lp = dialogWindow.attributes
        lp.x = 0
        // With bottom gravity, y is measured up from the bottom edge, so -20 shifts the dialog 20
        // pixels downward.
        lp.y = -20
        lp.width = resources.displayMetrics.widthPixels
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        lp.alpha = 9f
        // measure(0, 0) passes UNSPECIFIED specs, so root reports its natural height, which
        // replaces the WRAP_CONTENT value set above.
        root.measure(0, 0)
        lp.height = root.measuredHeight
        lp.alpha = 9f
        dialogWindow.attributes = lp
        mDialog.show()
    }

    //清空缓存
    fun deleteDir(dir: File?): Boolean {
        // A null or missing path counts as already deleted.
        if (dir == null || !dir.exists()) {
            return true
        }
        if (dir.isDirectory) {
            val children = dir.listFiles()
            // listFiles returns null when the directory cannot be listed; both that case and an
            // empty listing go straight to deleting the directory itself.
            if (children == null || children.size == 0) {
                return dir.delete()
            }
            // filter visits every child before any result is checked, so one failure does not stop
            // deletion of the rest; any failure then makes the whole call return false.
            val failFiles = children.filter { !deleteDir(it) }
            for (file in failFiles) {
                return false
            }
        } else if (dir.isFile) {
            if (dir.delete()) {
                Logs.e("delete file " + dir.absolutePath + " success")
            } else {
                Logs.e("delete file " + dir.absolutePath + " failed")
            }
            return true
        }
        return true
    }

    companion object {
        /**
         * Starts SetActivity with a plain intent carrying no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, SetActivity::class.java)
            context.startActivity(intent)
        }
    }
}
