/*
 * Carries out a phone login in three chained network steps and reports the outcome to the
 * presenter. login checks the inputs, hashes the password unless it already equals the stored
 * hash, and sends it with the device IMEI. On a success code it stores the returned user on App
 * and calls getUserSet. getUserSet fetches the mobile settings and, when any exist, hands them to
 * getUserRoles, which saves the user's roles and organizations before passing the settings to the
 * presenter's onSuccess. Validation failures and failed settings requests go to the presenter's
 * onError.
 */
package com.privovik.sts.function.login.model;

import android.content.Context;
import android.content.Intent;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.utils.DeviceIdUtil;
import com.privovik.commonlibrary.utils.MD5;
import com.privovik.sts.App;
import com.privovik.sts.function.login.contract.LoginContract;
import com.privovik.sts.function.login.presenter.LoginPresenter;
import com.privovik.sts.function.order.add.OrganizationAllModel;
import com.privovik.sts.model.MobileSet;
import com.privovik.sts.model.RoleBean;
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.service.CoreService;
import com.privovik.sts.utils.ServiceUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class LoginModel implements LoginContract.Model {

    /**
     * Receives every result; verification and the network callbacks report only through it.
     */
    private LoginPresenter mPresenter;

    /**
     * @param presenter Presenter层的实例对象
     */
    public LoginModel(LoginPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void login(final Context context, String userName, String password) {
        // Failed validation has already reported its message through the presenter, so no request
        // is sent.
        if (verification(userName, password)) {

            //如果输入的密码和上一次登陆的密码相同，就不用进行MD5加密
            if (SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.SP_REMEMBER_PASSWORD)) {
                // The remembered password is kept as an MD5 hash and the login screen prefills it,
                // so an unchanged field equals the stored hash and is sent as is; hashing it again
                // would send a hash of the hash.
                if (password.equals(App.getUserModel().getUser_password())) {
                    password = App.getUserModel().getUser_password();
                } else {
                    password = MD5.stringToMD5(password);
                }
            } else
                password = MD5.stringToMD5(password);

            // The anonymous callback can only capture an effectively final variable, and password
            // was reassigned above.
            final String finalPassword = password;
            RetrofitService.phoneLogin(userName, password, "1",
                    DeviceIdUtil.getIMEI(context)).subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel<UserModel>>() {
                @Override
                public void onError(String errorMessage, int errorCode) {
                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel<UserModel> data) {
                    // A code of 1 marks a successful login; only the first user in the returned
                    // list is used.
                    if (data.getCode() == 1) {
                        UserModel model = data.getData().get(0);
                        model.setUser_account(userName);
                        model.setUser_password(finalPassword);
                        // Any running CoreService has its tags removed and is stopped before the
                        // new user is set on App.
                        if (ServiceUtil.isWorked(context, "com.privovik.sts.service.CoreService")) {
                            CoreService.removeAllTag();
                            Intent i = new Intent(context, CoreService.class);
                            context.stopService(i);
                        }
                        model.setUser_password(finalPassword);
                        model.setUser_account(userName);
                        App.setUserInfo(model);
                        getUserSet(context);
                    } else {
                        ToastUtil.show(data.getMsg());
                    }
                }
            }, false));
        }
    }

    /**
     * 验证判断用户的填写内容
     *
     * @param userName
     * @param password
     * @return true 填写无误， false，出现错误
     */
    private boolean verification(String userName, String password) {

        boolean state = false;
        // Both values must be non-null; the user name is checked first, so when both are empty
        // only its message is shown.
        if (userName.isEmpty()) {
            mPresenter.onError("用户名不能为空，请输入");
            state = false;
        } else if (password.isEmpty()) {
            mPresenter.onError("密码不能为空，请输入");
            state = false;
        } else {
            state = true;
        }
        return state;
    }

    public void getUserSet(final Context context) {
        RetrofitService.getMobileSet().subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel<MobileSet>>() {

            @Override
            public void onError(String errorMessage, int errorCode) {
                mPresenter.onError(errorMessage);
            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<MobileSet> data) {
                final ArrayList<MobileSet> mobileSetList = data.getData();
                // With no settings, roles are skipped and the null or empty list goes straight to
                // onSuccess, where the view refuses the login.
                if (mobileSetList != null && mobileSetList.size() != 0) {
                    getUserRoles(context, mobileSetList);
                } else {
                    mPresenter.onSuccess(mobileSetList);
                }
            }
        }, true));
    }

    private void getUserRoles(Context context, final ArrayList<MobileSet> mobileSetList) {
        RetrofitService.getUserRoleByUserId().subscribe(RetrofitService.newSubscriber(context,
                new ActionRequest<BaseModel<OrganizationAllModel>>() {

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrganizationAllModel> data) {
                        ArrayList<RoleBean> roles = new ArrayList<>();
                        for (OrganizationAllModel model : data.getData()) {
                            RoleBean role = model.getRole();
                            // Only an is_main value of 1 marks the main role; other roles keep
                            // whatever flag they arrived with.
                            if (model.getIs_main() == 1) {
                                role.setIs_main(true);
                            }
                            roles.add(role);
                        }
                        // Roles and organizations are persisted before onSuccess, so they are in
                        // place when the view moves on.
                        SharedPreferencesUtil.putRoles(roles);
                        SharedPreferencesUtil.putOrgs(data.getData());
                        mPresenter.onSuccess(mobileSetList);
                    }
                }));
    }
}
