/*
 * Builds notifications through NotificationCompat.Builder with a title, text, timestamp, small
 * icon and tap intent. The shorter overloads fill in defaults and delegate down the chain:
 * auto-cancel becomes true, and then no delete intent is set.
 */
package com.privovik.sts.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * 通知工具类
 */

public class NotificationUtil {

    public static Notification newNotification(Context context, int icon, CharSequence title, CharSequence msg, long when,
                                               PendingIntent contentIntent) {
        // Auto-cancel is on, so tapping the notification removes it.
        return newNotification(context, icon, title, msg, when, contentIntent, true);
    }

    public static Notification newNotification(Context context, int icon, CharSequence title, CharSequence msg, long when,
                                               PendingIntent contentIntent, boolean autoCancel) {
        // With a null delete intent, nothing is fired when the user dismisses the notification.
        return newNotification(context, icon, title, msg, when, contentIntent, autoCancel, null);
    }

    public static Notification newNotification(Context context, int icon, CharSequence title, CharSequence msg, long when,
                                               PendingIntent contentIntent, boolean autoCancel, PendingIntent deletePendingIntent) {
        // The notification is only built, not posted. The caller must hand it to a
        // NotificationManager or a service.
        return new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(msg)
                .setWhen(when)
                .setContentIntent(contentIntent)
                .setSmallIcon(icon)
                .setAutoCancel(autoCancel)
                .setDeleteIntent(deletePendingIntent)
                .build();
    }


}
