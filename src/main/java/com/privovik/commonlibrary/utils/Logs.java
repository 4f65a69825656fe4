/*
 * Error-level logging helpers; the one-argument form uses the fixed tag Logs.
 */
package com.privovik.commonlibrary.utils;

import android.util.Log;

public final class Logs {

    private static final String TAG = "Logs";

    private Logs() {
    }

    public static void e(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
