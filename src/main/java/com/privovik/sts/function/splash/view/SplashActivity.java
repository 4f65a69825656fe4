/*
 * Runs the startup sequence. Once the phone-state permission is fully granted, it loads the splash
 * image and then starts the presenter's version check. That outcome opens the update screen or a
 * download page, closes the screen, or continues to login. The login path chains phoneLogin,
 * getMobileSet and getUserRoleByUserId, and each request starts only after the previous one
 * succeeds; a rejection sends the user to LoginNewActivity. On full success it stores the mobile
 * settings, roles and organisations, binds the push registration id, and moves to SynActivity.
 */
package com.privovik.sts.function.splash.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.utils.DeviceIdUtil;
import com.privovik.commonlibrary.utils.MD5;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.login.LoginNewActivity;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.function.splash.SplashBean;
import com.privovik.sts.function.splash.contract.SplashContract;
import com.privovik.sts.function.splash.presenter.SplashPresenter;
import com.privovik.sts.function.sync.SynActivity;
import com.privovik.sts.function.update.UpdateActivity;
import com.privovik.sts.model.MobileSet;
import com.privovik.sts.model.RoleBean;
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.service.CoreService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.ServiceUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity implements SplashContract.View {

    @InjectView(R.id.img_3s_iv)
    ImageView img;
    private Context mContext;
    private SplashPresenter mPresenter;
    /**
     * userName and password come from App's stored user model in login(SplashBean). They are
     * reused by login() and when the refreshed model is saved.
     */
    private String userName;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launch only brings an existing task to the front, the splash closes at once
        // instead of repeating the permission, version and login chain.
        if ((getIntent().getFlags() &
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            // The no-title feature must be requested before setContentView, and injection must
            // come after setContentView so that img can be found.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_splash);
            ButterKnife.inject(this);

            SDCardUtil.init(getApplicationContext());

            mContext = this;

            mPresenter = new SplashPresenter(this);
            // The image load, and with it the whole startup chain, starts only from hasPermission
            // with isAll true; a partial grant or a refusal only shows a toast.
            XXPermissions.with(this)
                    .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(new OnPermission() {


                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                loadImg("http://cdn.example/splash.png");
                            } else {
                                ToastUtil.show("获取权限成功，部分权限未正常授予");
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                ToastUtil.show("被永久拒绝授权，请手动授予权限");
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.gotoPermissionSettings(SplashActivity.this);
                            } else {
                                ToastUtil.show("获取权限失败");
                            }
                        }
                    });


        }
    }


    /**
     * Decides where a successful version check leads. On the first launch, or when no account or
     * password is stored, it goes to LoginNewActivity; otherwise it signs in silently with the
     * stored credentials.
     */
    @Override
    public void login(SplashBean data) {
        //这里需要判断：一、用户是否为第一次使用app
        SharedPreferences sharedPreferences = getSharedPreferences("preference", MODE_PRIVATE);
        // A missing key reads as true, so a fresh install counts as a first launch. The flag is
        // committed as false before leaving, so the next start takes the stored-credentials
        // branch.
        boolean start_first = sharedPreferences.getBoolean("KEY_START_FIRST", true);
        if (start_first) {
            //第一次启动
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("KEY_START_FIRST", false);
            editor.commit();
            startActivity(new Intent(mContext, LoginNewActivity.class));
            finish();
        } else {

            userName = App.getUserModel().getUser_account();
            password = App.getUserModel().getUser_password();
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
                finish();
            }else {
                login();
            }

        }
    }

    /**
     * Finishing whenever the screen stops means that any activity started on top also ends the
     * splash. This includes paths such as the error callbacks and download, which do not call
     * finish themselves.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void upData(SplashBean data) {
        // The bean travels as a Serializable extra under the key "date"; a reader needs that exact
        // key.
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.putExtra("date", data);
        startActivity(intent);
        finish();
    }


    @Override
    public void download(SplashBean data) {
        // Opens the download page in whatever app handles ACTION_VIEW for this web address; the
        // splash itself ends through onStop once that app covers it.
        Uri uri = Uri.parse("https://www.pgyer.com/M3AX");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public void error() {
        finish();
    }

    /**
     * Both Picasso callbacks start the version check, so a failed image load still lets startup
     * continue. splash_bg is shown while loading and on failure.
     */
    private void loadImg(String url) {
        Picasso.with(this).load(url)
                .placeholder(R.drawable.splash_bg)
                .error(R.drawable.splash_bg)
                .into(img, new Callback() {
                    @Override
                    public void onSuccess() {
                        mPresenter.onCreate(SplashActivity.this);
                    }

                    @Override
                    public void onError() {
                        mPresenter.onCreate(SplashActivity.this);
                    }
                });
    }

    /**
     * 登录
     */
    private void login() {
        // The stored password is sent as its MD5 hash together with the device IMEI, while the
        // unhashed value is what gets kept in the refreshed user model.
        String finalPassword = MD5.stringToMD5(password);
        RetrofitService.phoneLogin(userName, finalPassword, "1", DeviceIdUtil.getIMEI(this)).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<UserModel>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {
                Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                startActivity(intent);
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<UserModel> baseModel) {
                // A code of 1 means accepted. Only the first user record is used, and the stored
                // account and password are copied onto it before App keeps it and the device check
                // runs.
                if (baseModel.getCode() == 1) {
                    UserModel userModel = baseModel.getData().get(0);
                    userModel.setUser_account(userName);
                    userModel.setUser_password(password);
                    App.setUserInfo(userModel);
                    verificationLogin();
                } else {
                    MyToast.showError(baseModel.getMsg());
                    Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }));
    }


    /**
     * 验证是否禁止此用户登陆手机
     */
    private void verificationLogin() {
        // Confirms that the signed-in user may use the phone client; the mobile settings list from
        // this call is carried forward into loadUserData and onSuccess.
        RetrofitService.getMobileSet().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<MobileSet>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                startActivity(intent);
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<MobileSet> baseModel) {
                if (baseModel.getCode() == 1) {
                    //状态为1 但返回数组为空时不能在手机上登录
                    ArrayList<MobileSet> datas = baseModel.getData();
                    // A code of 1 with a null or empty list still means phone login is not
                    // allowed, so the user is sent back to the login screen.
                    if (datas == null || datas.size() == 0) {
                        MyToast.showError("该用户不能在手机上登录，请联系管理员进行配置");
                        Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        loadUserData(datas);
                    }
                } else {
                    MyToast.showError(baseModel.getMsg());
                    Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                    startActivity(intent);
                    finish();
                }


            }
        }));
    }


    /**
     * Fetches the user's organisations and roles. The mobile settings from the previous step stay
     * in the closure, so both lists reach onSuccess together.
     */
    private void loadUserData(final ArrayList<MobileSet> datas) {
        RetrofitService.getUserRoleByUserId().subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrganizationAllModel>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                startActivity(intent);
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrganizationAllModel> baseModel) {
                if (baseModel.getCode() == 1) {
                    ArrayList<OrganizationAllModel> data = baseModel.getData();
                    onSuccess(datas, data);
                } else {
                    MyToast.showError(baseModel.getMsg());
                    Intent intent = new Intent(SplashActivity.this, LoginNewActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }));
    }


    private void onSuccess(ArrayList<MobileSet> datas, ArrayList<OrganizationAllModel> orgAll) {

        // A running CoreService has its tags removed and is stopped before the new user's data is
        // stored.
        if (ServiceUtil.isWorked(this, "com.privovik.sts.service.CoreService")) {
            CoreService.removeAllTag();
            Intent intent = new Intent(this, CoreService.class);
            stopService(intent);
        }

        // Only the first mobile settings record is saved; verificationLogin already ensured the
        // list is not empty.
        MobileSet mobileSet = datas.get(0);
        SharedPreferencesUtil.putMobileSet(mobileSet);
        SharedPreferencesUtil.put(SharedPreferencesUtil.SP_REMEMBER_PASSWORD, true);
        SharedPreferencesUtil.put(SharedPreferencesUtil.SP_AUTO_LOGIN,true);
        ArrayList<RoleBean> roles = new ArrayList<>();
        // Builds one role per organisation, in the same order. A role is flagged main only when
        // its organisation's is_main is 1; for example, orgs with is_main 0 then 1 give roles
        // [unchanged, main].
        for (OrganizationAllModel data : orgAll) {

            RoleBean role = data.getRole();
            //判断和保存主机构
            if (data.getIs_main() == 1) {
                role.setIs_main(true);
            }
            roles.add(role);
        }
        SharedPreferencesUtil.putRoles(roles);
        SharedPreferencesUtil.putOrgs(orgAll);
        // The push binding is fired without waiting for its reply, and the screen moves on to
        // SynActivity immediately.
        bindJG(JPushInterface.getRegistrationID(this));
        startActivity(new Intent(SplashActivity.this, SynActivity.class));
        finish();
    }

    /**
     * 将极光 registerId  和 登录用户名 绑定
     */
    private void bindJG(String pushId) {
        // Pairs the current account name with the push registration id under the keys that the
        // bindJG request sends.
        Map<String, Object> vs = new HashMap<>();
        vs.put("sts_name", App.getUserModel().getUser_account());
        vs.put("jg_id", pushId);
        // All callbacks are empty, so success, failure and the server code are all ignored.
        RetrofitService.bindJG(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {

            }
        }));

    }

}
