/*
 * Lets the user enter an account and password, prefilled from the current user, and passes them to
 * LoginPresenter. A result with at least one mobile setting stores the first setting, turns on
 * remember-password and auto-login, and opens the sync screen; an empty result or an error is
 * shown as a toast. While remember-password is on, typing a different account clears a prefilled
 * stored password.
 */
package com.privovik.sts.function.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.login.contract.LoginContract;
import com.privovik.sts.function.login.presenter.LoginPresenter;
import com.privovik.sts.function.sync.SynActivity;
import com.privovik.sts.model.MobileSet;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    @InjectView(R.id.login_et_user_name)
    EditText mEtUserName;
    @InjectView(R.id.login_et_password)
    EditText mEtPassword;
    @InjectView(R.id.login_bt_login)
    Button mBtLogin;

    private String userName;//登陆的用户名
    private String password;//登陆的密码
    private LoginPresenter mPresenter;//LoginPresenter实例对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logins);
        mPresenter = new LoginPresenter(this);
        // Injection must come before initView, which uses the bound fields.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        mEtUserName.setText(App.getUserModel().getUser_account());
        mEtUserName.setSelection(mEtUserName.getText().toString().length());
        // The prefilled password is the stored MD5 hash, which LoginModel recognizes and sends
        // without hashing again.
        mEtPassword.setText(App.getUserModel().getUser_password());
        mEtPassword.setSelection(mEtPassword.getText().toString().length());

        mEtPassword.setFocusable(true);
        mEtPassword.setFocusableInTouchMode(true);
        mEtPassword.requestFocus();
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.SP_REMEMBER_PASSWORD)) {
                    if (App.getUserModel() != null) {
                        // The stored hash belongs to the saved account only, so once the account
                        // text differs, an untouched prefilled password is cleared rather than
                        // sent for another user.
                        if (!s.toString().trim().equals(App.getUserModel().getUser_account())) {
                            if (mEtPassword.getText().toString().trim().equals(App.getUserModel().getUser_password())) {
                                mEtPassword.setText("");
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.login_bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_bt_login://登陆按钮
                userName = mEtUserName.getText().toString().trim();
                // Both values are trimmed, so surrounding spaces never reach validation or
                // hashing.
                password = mEtPassword.getText().toString().trim();
                mPresenter.login(this, userName, password);
                break;
        }
    }

    @Override
    public void onSuccess(ArrayList<MobileSet> data) {
        //返回数据有值，代表用户可以登陆，否则不允许这个用户登陆
        if (data != null && data.size() != 0) {

            // Only the first setting is stored, whatever the list's size.
            MobileSet mobileSet = data.get(0);
            SharedPreferencesUtil.putMobileSet(mobileSet);
            //记住登陆密码
            SharedPreferencesUtil.put(SharedPreferencesUtil.SP_REMEMBER_PASSWORD, true);
            //自动登陆
            SharedPreferencesUtil.put(SharedPreferencesUtil.SP_AUTO_LOGIN, true);
            // The login screen is not finished, so it stays beneath the sync screen.
            startActivity(new Intent(LoginActivity.this, SynActivity.class));//页面跳转到同步界面
            ToastUtil.show("登录成功");
        } else {
            ToastUtil.show("该用户不能在手机上登录，请联系管理员进行配置");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onError(String msg) {
        // Shows validation messages and failed settings requests passed on from LoginModel.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
