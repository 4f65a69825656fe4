/*
 * Shows at most one centered toast at a time, using a custom layout that holds an optional icon
 * and a message. A single shared Toast is reused and only its view is swapped. The isShowing flag
 * blocks new calls until a Handler-posted Runnable clears the flag and cancels the toast. Calls
 * made while the flag is set are dropped, not queued.
 */
package com.privovik.sts.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.sts.App;
import com.privovik.sts.R;

public class MyToast {

    private static Toast toast = null;
    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that first
     * loads this class. The hide Runnable runs on that thread.
     */
    private static Handler mhandler = new Handler();
    private static Runnable r = new Runnable() {
        public void run() {
            isShowing = false;
            toast.cancel();
        }
    };
    /**
     * This guard makes centerToast a no-op while set, and only the Runnable r resets it.
     */
    private static Boolean isShowing = false;

    /**
     * 显示自定义错误的Toast
     *
     * @param msg
     */
    public static void showError(String msg) {
        centerToast(msg, R.mipmap.toast_error);
    }

    /**
     * 显示自定义成功的Toast
     *
     * @param msg
     */
    public static void showSuccess(String msg) {
        centerToast(msg, R.mipmap.toast_success);
    }

    /**
     * 显示自定义通知信息的Toast
     *
     * @param msg
     */
    public static void showWarn(String msg) {
        centerToast(msg, R.mipmap.toast_warn);

    }

    /**
     * toast方法 居中显示
     *
     * @param msg
     * @param imgRes 传入0 就只显示msg
     */
    public static void centerToast(String msg, int imgRes) {
        centerToast(msg, imgRes, 0);
    }

    /**
     * toast方法 居中显示
     *
     * @param msg
     * @param imgRes  传入0 就只显示msg
     * @param millis 显示时间
     */
    public static void centerToast(String msg, int imgRes, int millis) {
        if (!isShowing) {
            if (toast == null) {
                // The toast is made once with LENGTH_SHORT. Later calls reuse it and replace its
                // view, so the text given here matters only on the first call.
                toast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(App.getContext()).inflate(R.layout.my_toast_util_layout, null);
            TextView toast_msg = (TextView) view.findViewById(R.id.toast_msg);
            ImageView toast_img = (ImageView) view.findViewById(R.id.toast_img);
            // An imgRes of 0 hides the icon, leaving a text-only toast.
            if (imgRes == 0) {
                toast_img.setVisibility(View.GONE);
            } else {
                toast_img.setImageResource(imgRes);
            }
            if (TextUtils.isEmpty(msg)) {
                toast_msg.setText("");
            } else {
                toast_msg.setText(msg);
            }
            toast.setView(view);
            toast.show();
            isShowing = true;
            // A value of 0 selects the 2000 ms default. For example, millis 3500 blocks further
            // toasts for 3.5 s. Because r also cancels the toast, a short delay can hide it before
            // LENGTH_SHORT would.
            if (millis == 0) {
                mhandler.postDelayed(r, 2000);
            } else {
                mhandler.postDelayed(r, millis);
            }
        }
    }
}
