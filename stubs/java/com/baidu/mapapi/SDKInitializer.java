/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi): the SDK start-up call. Baidu's map service
 * isn't reachable here, so it only keeps the application context.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
