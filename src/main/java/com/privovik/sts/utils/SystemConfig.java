package com.privovik.sts.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen metrics in pixels: width and height of the screen and the status bar height. init takes
 * them from the display; FrameActivity sets them again from its window.
 */
public class SystemConfig {

    private static int width;
    private static int hight;
    private static int top;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        hight = dm.heightPixels;
        top = getStatusHeight(context);
    }

    public static int getWidth() {
        return width;
    }

    public static void setWidth(int width) {
        SystemConfig.width = width;
    }

    public static void setHight(int hight) {
        SystemConfig.hight = hight;
    }

    public static void setTop(int top) {
        SystemConfig.top = top;
    }

    /**
     * Status bar height from the system dimen status_bar_height; 0 when there is none.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
