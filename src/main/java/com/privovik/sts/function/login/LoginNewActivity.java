/*
 * Runs the full-screen login form and a chain of three server calls that must succeed in order
 * before the user moves on to the sync screen. Text watchers keep the submit button's background
 * in step with whether both fields hold text. A valid submit shows the loading dialog and sends
 * the account with an MD5 of the password. A successful login then leads to a mobile-settings
 * request, then to a role request. The last step saves the user, the first mobile setting, the
 * roles and the organizations, and binds the push registration id. Every failure along the way
 * hides the dialog, and the final step hides it too.
 */
package com.privovik.sts.function.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.utils.DeviceIdUtil;
import com.privovik.commonlibrary.utils.MD5;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.function.sync.SynActivity;
import com.privovik.sts.model.MobileSet;
import com.privovik.sts.model.RoleBean;
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.service.CoreService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.ServiceUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginNewActivity extends BaseActivity {
    @InjectView(R.id.login_account_et)
    EditText accountEt;
    @InjectView(R.id.login_delete_account_iv)
    ImageView deleteAccountIv;
    @InjectView(R.id.login_password_et)
    EditText passwordEt;
    @InjectView(R.id.login_is_show_password_iv)
    ImageView isShowPasswordIv;
    @InjectView(R.id.login_submit_tv)
    TextView submitTv;

    /**
     * Tracks whether the password is shown in plain text. It starts false, so the first tap on the
     * eye icon reveals the password.
     */
    private boolean isShowPassword = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_new_activity_layout);
        ButterKnife.inject(this);
        App.fullScreen(this, true);
        initView();
    }

    /**
     * The watchers are registered before the fields are prefilled at the end of this method, so
     * the prefilled text already sets the button background and the delete icon.
     */
    private void initView() {
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit background turns violet only when both fields are non-empty. For
                // example, account "a" with an empty password stays gray. The delete icon shows
                // whenever the account has text.
                if (!TextUtils.isEmpty(s.toString())) {
                    deleteAccountIv.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(passwordEt.getText().toString())) {
                        submitTv.setBackgroundResource(R.drawable.login_btn_violet_bg);
                    } else {
                        submitTv.setBackgroundResource(R.drawable.login_gray_btn_bg);
                    }
                } else {
                    deleteAccountIv.setVisibility(View.INVISIBLE);
                    submitTv.setBackgroundResource(R.drawable.login_gray_btn_bg);
                }
            }
        });
        accountEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only hardware Enter key events. Soft-keyboard actions arrive with a
                // null event, so they return false and keep the default behavior.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!TextUtils.isEmpty(accountEt.getText().toString())) {
                        submitTv.setBackgroundResource(R.drawable.login_btn_violet_bg);
                    } else {
                        submitTv.setBackgroundResource(R.drawable.login_gray_btn_bg);
                    }
                } else {
                    submitTv.setBackgroundResource(R.drawable.login_gray_btn_bg);
                }
            }
        });
        passwordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event (a soft-keyboard action) or a hardware Enter both hide the keyboard
                // and consume the action. Neither one submits the form.
                boolean isEnter = false;
                if (event == null) {
                    isEnter = true;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } else {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        isEnter = true;
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return isEnter;
            }
        });
        // Prefills from the stored user model, which onSuccess fills with the trimmed account and
        // password of the last successful login. The selections that follow put the cursor at the
        // end of each field.
        accountEt.setText(App.getUserModel().getUser_account());
        accountEt.setSelection(accountEt.getText().toString().length());
        passwordEt.setText(App.getUserModel().getUser_password());
        passwordEt.setSelection(passwordEt.getText().toString().length());
    }


    @OnClick({R.id.login_delete_account_iv, R.id.login_is_show_password_iv, R.id.login_submit_tv})
    public void onClick(View view) {
        // The same handler serves all three views wired by the injector, and each is told apart by
        // its id.
        switch (view.getId()) {
            case R.id.login_delete_account_iv:
                // Setting empty text fires the account watcher, which hides this icon and grays
                // the submit button.
                accountEt.setText("");
                break;
            case R.id.login_is_show_password_iv:
                // Flips between the masking transformation and plain text, and swaps the icon to
                // match the new state.
                if (isShowPassword) {
                    isShowPassword = false;
                    isShowPasswordIv.setImageResource(R.mipmap.login_hide_password);
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPassword = true;
                    isShowPasswordIv.setImageResource(R.mipmap.login_show_password);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.login_submit_tv:
                // Nothing is sent unless both fields pass validation.
                if (isCanSubmit()) {
                    login();
                }
                break;
        }
    }

    private boolean isCanSubmit() {
        boolean isCan = false;
        // The trim check also rejects whitespace-only input. For example, "   " fails and shows
        // the account warning. The account is checked before the password, so only one warning
        // appears at a time.
        if (TextUtils.isEmpty(accountEt.getText().toString()) || TextUtils.isEmpty(accountEt.getText().toString().trim())) {
            MyToast.showWarn("请输入账号");
        } else if (TextUtils.isEmpty(passwordEt.getText().toString()) || TextUtils.isEmpty(passwordEt.getText().toString().trim())) {
            MyToast.showWarn("请输入密码");
        } else {
            isCan = true;
        }
        return isCan;
    }

    private void login() {
        // The dialog stays up through all three chained requests. Each failure branch and the end
        // of onSuccess hide it.
        LoadDialog.Show(this);
        String userName = accountEt.getText().toString().trim();
        // The password is trimmed before hashing, so the server receives the MD5 of the trimmed
        // text.
        String finalPassword = MD5.stringToMD5(passwordEt.getText().toString().trim());
        RetrofitService
                .phoneLogin(userName, finalPassword, "1", DeviceIdUtil.getIMEI(this))
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<UserModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        LoadDialog.Hide();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<UserModel> baseModel) {
                        // Code 1 means success, and only the first element of data is used. The
                        // user info is saved right away; onSuccess later overwrites it with the
                        // entered account and password added.
                        if (baseModel.getCode() == 1) {
                            App.setUserInfo(baseModel.getData().get(0));
                            verificationLogin(baseModel.getData().get(0));
                        } else {
                            MyToast.showError(baseModel.getMsg());
                            LoadDialog.Hide();
                        }
                    }
                }));
    }

    /**
     * The second request runs only after a successful login and carries the logged-in user through
     * to loadUserData.
     */
    private void verificationLogin(final UserModel userModel) {
        RetrofitService
                .getMobileSet()
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<MobileSet>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        LoadDialog.Hide();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<MobileSet> baseModel) {
                        if (baseModel.getCode() == 1) {
                            ArrayList<MobileSet> datas = baseModel.getData();
                            // A successful response with a null or empty settings list still
                            // blocks login and shows an error instead of proceeding.
                            if (datas != null && datas.size() != 0) {
                                loadUserData(userModel, datas);
                            } else {
                                MyToast.showError("该用户不能在手机上登录，请联系管理员进行配置");
                                LoadDialog.Hide();
                            }
                        } else {
                            MyToast.showError(baseModel.getMsg());
                            LoadDialog.Hide();
                        }
                    }
                }));
    }

    /**
     * The third request fetches the organization and role entries that onSuccess turns into stored
     * roles.
     */
    private void loadUserData(final UserModel userModel, final ArrayList<MobileSet> datas) {
        RetrofitService
                .getUserRoleByUserId()
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrganizationAllModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                        LoadDialog.Hide();
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrganizationAllModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            onSuccess(userModel, datas, baseModel.getData());
                        } else {
                            MyToast.showError(baseModel.getMsg());
                            LoadDialog.Hide();
                        }
                    }
                }));
    }

    /**
     * Finishes the login by saving the entered account and password on the user model and storing
     * it before anything else reads it. The order matters because bindJG reads the account back
     * through App.getUserModel.
     */
    private void onSuccess(UserModel userModel, ArrayList<MobileSet> datas, ArrayList<OrganizationAllModel> orgAll) {
        userModel.setUser_account(accountEt.getText().toString().trim());
        userModel.setUser_password(passwordEt.getText().toString().trim());
        App.setUserInfo(userModel);

        // 关闭CoreService
        if (ServiceUtil.isWorked(LoginNewActivity.this, "com.privovik.sts.service.CoreService")) {
            CoreService.removeAllTag();
            Intent intentService = new Intent(LoginNewActivity.this, CoreService.class);
            stopService(intentService);
        }

        // 存本地
        MobileSet mobileSet = datas.get(0);
        SharedPreferencesUtil.putMobileSet(mobileSet);
        // 登录成功设置为true
        SharedPreferencesUtil.put(SharedPreferencesUtil.SP_REMEMBER_PASSWORD, true);
        SharedPreferencesUtil.put(SharedPreferencesUtil.SP_AUTO_LOGIN, true);

        // 绑定极光推送ID
        String regId = JPushInterface.getRegistrationID(LoginNewActivity.this);
        // The bind request is fire-and-forget: its callbacks do nothing, so a failed bind does not
        // stop the login.
        bindJG(regId);
        ArrayList<RoleBean> roles = new ArrayList<>();
        // Builds one RoleBean per organization entry, marking it as main when getIs_main() returns
        // 1. For example, entries with is_main 0 and 1 give two roles, and only the second is
        // flagged.
        for (OrganizationAllModel data : orgAll) {
            RoleBean role = data.getRole();
            if (data.getIs_main() == 1) {
                role.setIs_main(true);
            }
            roles.add(role);
        }
        SharedPreferencesUtil.putRoles(roles);
        SharedPreferencesUtil.putOrgs(orgAll);

        LoadDialog.Hide();
        // The login screen is not finished, so it stays under SynActivity.
        startActivity(new Intent(LoginNewActivity.this, SynActivity.class));
    }

    /**
     * Sends the account returned by App.getUserModel together with the push id under the keys the
     * bind request expects.
     */
    private void bindJG(String pushId) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("sts_name", App.getUserModel().getUser_account());
        vs.put("jg_id", pushId);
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

    /**
     * Left empty, which ignores the back button on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
