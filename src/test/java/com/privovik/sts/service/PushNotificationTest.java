package com.privovik.sts.service;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.utils.MyJPushReceiver;

import org.junit.Test;

/**
 * Tapping a push notification opens the main screen on the to-do tab.
 */
public class PushNotificationTest extends AppTest {

    @Test
    public void tappedPushOpensTheToDoTab() {
        FrameActivity home = mainScreen();
        Application app = home.getApplication();
        View homeTodo = home.findViewById(R.id.pending_rg);
        assertTrue(homeTodo == null || !homeTodo.isShown()); // the main screen opens on the home tab

        // what the push SDK hands the app's receiver when the user taps its notification
        new MyJPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "待办提醒")
                .putExtra("cn.jpush.android.ALERT", "您有新的待审批事项"));

        FrameActivity frame = next(FrameActivity.class);
        waitUntil("the to-do tab", () -> frame.findViewById(R.id.pending_rg) != null
                && frame.findViewById(R.id.pending_rg).isShown());
    }
}
