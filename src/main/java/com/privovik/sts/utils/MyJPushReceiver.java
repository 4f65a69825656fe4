/*
 * Handles JPush callbacks. Custom messages are only logged. Notification arrivals and multi-action
 * clicks go to the base receiver's default handling. Tapping a notification starts FrameActivity
 * with an isPush flag.
 */
package com.privovik.sts.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.privovik.sts.function.frame.FrameActivity;

/**
 * 极光推送自定义接收类
 **/
public class MyJPushReceiver extends JPushMessageReceiver {

    /**
     * onMessage：收到自定义消息
     * onNotifyMessageArrived：推送过来的消息
     * onNotifyMessageOpened：用户点击推送过来的消息
     */


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // The message is only logged, at error level, through its toString. No notification or UI
        // results from it.
        Log.e("onMessage", customMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // This defers entirely to the base receiver's default handling.
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // 点击了通知栏消息跳转至FrameActivity
        Intent intent = new Intent(context, FrameActivity.class);
        // The boolean extra under key "isPush" lets the started activity tell this launch apart
        // from a normal one.
        intent.putExtra("isPush", true);
        // 非Activity的context启动Activity需要新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // This keeps the base receiver's default handling of action-button clicks.
        super.onMultiActionClicked(context, intent);
    }
}
