/*
 * Shows a settings screen built from stored user data and sends each tap to other screens or
 * confirmation dialogs. onCreate sets the layout, binds the views, then fills in the name, login
 * name and role text from SharedPreferencesUtil. Every clickable row calls onViewClicked, which
 * switches on the view id. Clearing the cache deletes files under the app's data directory and
 * then closes both this screen and the frame activity before opening the login screen. Logging out
 * goes to the login screen and closes the same two activities, with no file deletion.
 */
package com.privovik.sts.function.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.login.LoginNewActivity;
import com.privovik.sts.model.RoleBean;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.RoundView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.util.ArrayList;

public class SetUpActivity extends BaseActivity {

    @InjectView(R.id.set_up_activity_layout_tv_name)
    TextView mName;
    @InjectView(R.id.set_up_activity_layout_tv_login_name)
    TextView mLoginName;
    @InjectView(R.id.set_up_activity_layout_duty_tv)
    TextView mDuty;
    @InjectView(R.id.set_up_activity_layout_function_rv)
    RoundView mFunctionNum;
    @InjectView(R.id.set_up_scavenging_caching_rv)
    RoundView mCachNum;
    @InjectView(R.id.set_up_layout_download)
    LinearLayout mDownload;

    /**
     * setContentView must come before ButterKnife.inject, because injection looks up the bound ids
     * in the content view just set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_up_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("设置");
        inItView();
    }

    private void inItView() {
        mName.setText(SharedPreferencesUtil.getUserInfo().getUser_name() + "");
        mLoginName.setText("登陆名：" + SharedPreferencesUtil.getUserInfo().getUser_account());

        // The loop does not stop early, so if several roles are marked main, the last one in the
        // list supplies the name. If none is marked, the role part stays empty and only the org
        // name is shown.
        ArrayList<RoleBean> roles = SharedPreferencesUtil.getRoles();
        String roleName = "";
        for (RoleBean role : roles) {
            if (role.isIs_main()) {
                roleName = role.getRole_name();
            }
        }
        mDuty.setText(SharedPreferencesUtil.getMainOrgName() + roleName);
    }

    /**
     * The duty and function ids are listed here but have no case below, so their taps fall to the
     * default branch and do nothing.
     */
    @OnClick({R.id.set_up_activity_layout_invoice, R.id.set_up_change_password_tv, R.id.set_up_login_set_tv, R.id.set_up_scavenging_caching_tv, R.id.set_up_back_tv, R.id.set_up_activity_layout_duty, R.id.set_up_activity_layout_function, R.id.set_up_layout_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_up_activity_layout_invoice:
                Intent i = new Intent(this, SetUpInvoiceDetailsActivity.class);
                startActivity(i);
                break;
            case R.id.set_up_change_password_tv:
                Intent intent = new Intent(this, SetUpChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.set_up_login_set_tv:
                Intent intent2 = new Intent(this, SetUpLoginSetActivity.class);
                startActivity(intent2);
                break;
            case R.id.set_up_scavenging_caching_tv:
                // The deletion and navigation run only when deleteDir returns true. On false the
                // dialog's action simply does nothing further.
                DialogUIUtils.showMdAlert(this, "提示", "确定清除缓存吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // getFilesDir().getParentFile() is the app's own data directory, so the
                        // walk covers its files, preferences and other subfolders, not only the
                        // files folder.
                        if (deleteDir(getFilesDir().getParentFile())) {
                            SharedPreferencesUtil.emptyVisitData();
                            ToastUtil.show("缓存数据清空完毕，请重新登陆");
                            Intent intent = new Intent(SetUpActivity.this, LoginNewActivity.class);
                            startActivity(intent);
                            // The result is set before finish, so the activity that started this
                            // one receives RESULT_OK.
                            setResult(Activity.RESULT_OK);
                            finish();
                            // The frame activity is reached through a static field, so it must be
                            // non-null here for this call to succeed.
                            FrameActivity.mFrameActivity.finish();
                        }
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
                break;
            case R.id.set_up_back_tv:
                DialogUIUtils.showMdAlert(this, "提示", "确定退出登录吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        Intent intent = new Intent(SetUpActivity.this, LoginNewActivity.class);
                        startActivity(intent);
                        finish();
                        FrameActivity.mFrameActivity.finish();
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
                break;
            // A default label placed before another case does not change matching: the download id
            // still reaches its own case.
            default:
                break;
            case R.id.set_up_layout_download:
                Intent intent3 = new Intent(this, SetUpLoadAddressActivity.class);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Deletes recursively and reports false only when an empty directory (or one whose listing is
     * null) fails to delete, or when that failure comes back from a child. Deleting a file always
     * returns true, and a failure there is only logged. A non-empty directory has its children
     * processed, but is not itself deleted on that call. For example, a directory holding a.txt
     * and an empty folder b: a.txt is deleted and logged, b is deleted, and the call returns true
     * while the directory itself stays.
     */
    private boolean deleteDir(File dir) {
        // A null or missing path counts as already deleted.
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (null == files || files.length == 0) {
                return dir.delete();
            }
            // The loop stops at the first child that returns false, so later siblings are left
            // untouched.
            for (File file : files) {
                boolean success = deleteDir(file);
                if (!success) {
                    return false;
                }
            }
        } else if (dir.isFile()) {
            if (dir.delete()) {
                Logs.e("delete file " + dir.getAbsolutePath() + " success");
            } else {
                Logs.e("delete file " + dir.getAbsolutePath() + " failed");
            }
            return true;
        }
        return true;
    }
}
