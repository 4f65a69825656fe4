/*
 * Checks on the splash screen whether the installed app is out of date. It reads the local
 * versionCode, requests the latest version record through RetrofitService, and reports the result
 * to the presenter as error, haveSDCard, noSDCard, or success after a three-second pause.
 */
package com.privovik.sts.function.splash.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.utils.SDCardUtil;
import com.privovik.sts.function.splash.SplashBean;
import com.privovik.sts.function.splash.contract.SplashContract;
import com.privovik.sts.function.splash.presenter.SplashPresenter;
import com.privovik.sts.net.RetrofitService;

/**
 * 闪屏页业务类
 */
public class SplashModel implements SplashContract.Model {

    private SplashPresenter mPresenter;

    public SplashModel(SplashPresenter presenter){
        this.mPresenter = presenter;
    }

    @Override
    public void checkVersion(final Context mContext) {
        // Read before the request so the callback can compare against it. It is 0 when the package
        // lookup fails, and then any positive server version counts as newer.
        final int version = getVersion(mContext);
        RetrofitService.getAPKVersion().subscribe(RetrofitService.newSubscriber(mContext, new ActionRequest<BaseModel<SplashBean>>() {

            @Override
            public void call(BaseModel<SplashBean> stringBaseModel) {
              if (stringBaseModel.getCode() != 1){
                mPresenter.error();
              } else{
                  // Only the first record of the returned list is read, so a code of 1 expects at
                  // least one element.
                  SplashBean data = stringBaseModel.getData().get(0);
                  // For example, installed 11 with server 12 takes the update branch. Server 11
                  // with installed 11 or 12 pauses and then continues to login.
                  if (data.getVersion() > version ){
                      //说明需要更新
                      String res = SDCardUtil.init(mContext);
                      // A null result from SDCardUtil.init routes to haveSDCard; any other value
                      // routes to noSDCard.
                      if (res == null){
                          //该手机有SD卡 可以正常更新
                          mPresenter.haveSDCard(data);

                      }else{
                          //该手机没有SD卡 不能更新
                          mPresenter.noSDCard(data);
                      }
                  }else{
                      //版本一致 不需要更新
                      try {
                          // If the sleep is interrupted, success is skipped and the presenter
                          // hears nothing.
                          Thread.sleep(3000);
                          mPresenter.success(data);
                      } catch (InterruptedException e) {
                          e.printStackTrace();
                      }

                  }
              }

            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                mPresenter.error();
            }

            @Override
            public void finished() {

            }
        }));

    }

    /**
     * 获取当前版本号
     * @return
     */
    private int getVersion(Context mContext) {
        PackageInfo packageInfo = null;
        int version = 0;
        try {
            packageInfo  = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
