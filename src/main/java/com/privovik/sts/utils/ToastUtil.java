package com.privovik.sts.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.privovik.sts.App;

/**
 * Short toasts that need no Context: one Toast on the application context is reused, so a new
 * message replaces the one on screen instead of queuing behind it.
 */
public class ToastUtil {

    private static Toast toast;
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(App.getContext(), msg);
    }

    public static void show(Context context, final String msg) {
        if (msg == null || context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Toasts need a Looper thread, so calls from worker threads are handed to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, msg);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(appContext, msg);
                }
            });
        }
    }

    /**
     * 页面参数错误（缺少必需的 Intent 参数）
     */
    public static void showActivityParamsError(Context context) {
        show(context, "参数错误，请返回重试");
    }

    private static void showNow(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
