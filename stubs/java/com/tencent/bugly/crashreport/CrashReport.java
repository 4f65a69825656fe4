/*
 * Stand-in for the Bugly crash-report SDK (the maker's cloud service can't be had here):
 * initCrashReport records the app id and strategy and reports nothing anywhere; crashes take
 * Android's normal course.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {
    private static String appId;
    private static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
        if (debug) {
            Log.d("CrashReport", "crash reporting for " + appId + " is not sent anywhere here");
        }
    }

    public static void initCrashReport(Context context, UserStrategy strategy) {
        CrashReport.strategy = strategy;
    }

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }
}
