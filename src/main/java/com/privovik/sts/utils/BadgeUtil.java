package com.privovik.sts.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Number on the launcher icon, through the badge broadcast that launchers such as Samsung's and
 * LG's listen to. Launchers without badge support ignore it.
 */
public class BadgeUtil {

    public static void sendIconNumber(Context context, int count) {
        setBadgeCount(context, count);
    }

    /**
     * count 0 or less clears the badge.
     */
    public static void setBadgeCount(Context context, int count) {
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
