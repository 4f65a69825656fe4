/*
 * Relays between SplashModel and SplashActivity. onCreate starts the model's version check, and
 * each outcome the model reports is forwarded to one view call: haveSDCard maps to the update
 * screen and noSDCard to the browser download.
 */
package com.privovik.sts.function.splash.presenter;

import android.content.Context;

import com.privovik.sts.function.splash.SplashBean;
import com.privovik.sts.function.splash.contract.SplashContract;
import com.privovik.sts.function.splash.model.SplashModel;
import com.privovik.sts.function.splash.view.SplashActivity;

/**
 * 闪屏页处理类
 */
public class SplashPresenter implements SplashContract.Presenter {

    private SplashModel mModel;
    private SplashActivity mView;

    public SplashPresenter(SplashActivity splashActivity){
        this.mView = splashActivity;
        // Each presenter creates and owns its own model, passing itself in as the target of the
        // model's callbacks.
        mModel = new SplashModel(this);
    }


    @Override
    public void onCreate(Context mContext) {
         mModel.checkVersion(mContext);
    }

    @Override
    public void success(SplashBean data) {
        mView.login(data);
    }

    @Override
    public void error() {
        mView.error();
    }

    @Override
    public void haveSDCard(SplashBean data) {
        mView.upData(data);
    }

    @Override
    public void noSDCard(SplashBean data) {
        mView.download(data);

    }
}
