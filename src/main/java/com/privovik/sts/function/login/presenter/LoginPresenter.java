/*
 * Relays between the login screen and LoginModel: login calls go down to the model, and the
 * model's success or error callbacks go back up to the activity unchanged.
 */
package com.privovik.sts.function.login.presenter;

import android.content.Context;

import com.privovik.sts.function.login.contract.LoginContract;
import com.privovik.sts.function.login.model.LoginModel;
import com.privovik.sts.function.login.view.LoginActivity;
import com.privovik.sts.function.splash.view.SplashActivity;
import com.privovik.sts.model.MobileSet;

import java.util.ArrayList;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginActivity mView;//由于其构造需要View层的实例对象
    private LoginModel mModel;//由于Presenter要访问Model层
    private SplashActivity mSplashActivity;

    /**
     * @param activity 因为其构造需要View层的实例对象
     */
    public LoginPresenter(LoginActivity activity) {
        this.mView = activity;
        // The model gets this presenter so its asynchronous results can be routed back through
        // onSuccess and onError.
        mModel = new LoginModel(this);
    }

    @Override
    public void login(Context context, String userName, String password) {
        mModel.login(context, userName, password);
    }

    @Override
    public void onSuccess(ArrayList<MobileSet> data) {
        mView.onSuccess(data);
    }

    @Override
    public void onError(String msg) {
        mView.onError(msg);
    }
}
