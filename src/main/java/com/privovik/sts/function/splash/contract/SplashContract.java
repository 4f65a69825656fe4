/*
 * Declares the three roles of the splash screen. The model checks the app version, the presenter
 * receives the model's outcome through success, error, haveSDCard or noSDCard, and the view turns
 * each outcome into login, update, download or closing.
 */
package com.privovik.sts.function.splash.contract;

import android.content.Context;

import com.privovik.sts.function.splash.SplashBean;

/**
 * 闪屏页契约类
 */
public interface SplashContract {

    interface Model{
        void checkVersion(Context context);
    }

    interface View{
        /**
         * 登陆
         */
        void login(SplashBean data);

        /***
         * 更新
         */
         void upData(SplashBean data);

        /***
         * 下载
         */
         void download(SplashBean data);

        /***
         * 错误
         */
         void error();
    }

    interface Presenter{
         void success(SplashBean data);
         void error();
         void haveSDCard(SplashBean data);
         void noSDCard(SplashBean data);

         void onCreate(Context mContext);
    }


}
