/*
 * Stand-in for the scanner/printer helper library of the 7s handheld (com.jalnevel.mylibrary):
 * its start-up call. Without the device it only keeps the application context.
 */
package com.jalnevel.mylibrary;

import android.content.Context;

public class ScanPrint7s {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
