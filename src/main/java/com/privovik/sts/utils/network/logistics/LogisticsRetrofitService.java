/*
 * Builds one Retrofit client for the logistics endpoints and exposes each call as an RxJava
 * Observable that runs on the io scheduler and delivers on the Android main thread. init must run
 * before any call: logisticsApi is null until then, so an earlier call throws
 * NullPointerException. Subscribers come from RetrofitService.newSubscriber, so dialogs and reply
 * checks match the app's other services.
 */
package com.privovik.sts.utils.network.logistics;

import android.content.Context;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.function.logistics_scan.bean.LogisticsData;
import com.privovik.sts.function.logistics_scan.bean.SendData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.network.logistics.bean.LogisticsModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Access to the logistics service (five-code shipping), at NetWork.HTTP_ROOT + "logistics/":
 * POST queryCode (form: code), POST getLogisticsOrderList (form: keyWord, pageIndex, pageSize,
 * status, todoFlag), POST sendLogistics (JSON body: SendData). Replies are LogisticsModel.
 */
public final class LogisticsRetrofitService {

    /**
     * Null until init runs; each init builds a new proxy and replaces the old one.
     */
    private static LogisticsApi logisticsApi;

    /**
     * Only static members are used, so no instance is ever made.
     */
    private LogisticsRetrofitService() {
    }

    interface LogisticsApi {
        @FormUrlEncoded
        @POST("queryCode")
        Observable<LogisticsModel<LogisticsData>> queryCode(@Field("code") String code);

        /**
         * LogisticsModel is raw here, so Gson has no type for data and fills it with generic JSON
         * values such as maps and lists.
         */
        @POST("sendLogistics")
        Observable<LogisticsModel> sendLogistics(@Body SendData sendData);

        /**
         * Each map entry goes out as one form field using the value's string form; Retrofit
         * rejects a null key or value in a FieldMap.
         */
        @FormUrlEncoded
        @POST("getLogisticsOrderList")
        Observable<LogisticsModel<ArrayList<LogisticsData>>> getLogisticsOrderList(@FieldMap Map<String, Object> params);
    }

    public static void init() {
        // The trailing slash of the base URL matters: Retrofit resolves the relative paths against
        // it, giving for example NetWork.HTTP_ROOT + "logistics/queryCode"; without it the
        // "logistics" segment would be replaced.
        logisticsApi = new Retrofit.Builder()
                .baseUrl(NetWork.HTTP_ROOT + "logistics/")
                .client(RetrofitService.client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(LogisticsApi.class);
    }

    /**
     * As RetrofitService.newSubscriber: the reply goes to call(), which checks its status.
     */
    public static <T> Subscriber<T> newSubscriber(Context context, ActionRequest<T> request, boolean isShowDialog) {
        // Only delegates, so logistics calls get the same progress dialog and error handling as
        // RetrofitService's own calls.
        return RetrofitService.newSubscriber(context, request, isShowDialog);
    }

    public static Observable<LogisticsModel<LogisticsData>> queryCode(String code) {
        return io(logisticsApi.queryCode(code));
    }

    public static Observable<LogisticsModel> sendLogistics(SendData sendData) {
        return io(logisticsApi.sendLogistics(sendData));
    }

    public static Observable<LogisticsModel<ArrayList<LogisticsData>>> getLogisticsOrderList(Map<String, Object> params) {
        return io(logisticsApi.getLogisticsOrderList(params));
    }

    private static <T> Observable<T> io(Observable<T> observable) {
        // subscribeOn puts the request on the io pool and observeOn brings results and errors back
        // to the main thread, where subscribers may touch views; nothing is sent until something
        // subscribes.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
