/*
 * Drives the app from its splash screen through login and sync to the main frame, printing the
 * texts of each screen it reaches. The account and password come from the sts.account and
 * sts.password system properties, or from the inherited ACCOUNT and PASSWORD constants when those
 * are unset. After the submit click, the test waits for either a new toast or a started activity.
 * If no activity started, it prints the toast and fails. Otherwise it continues to the sync
 * screen, then selects and prints each of the frame's first three tabs.
 */
package com.privovik.sts;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.login.LoginNewActivity;
import com.privovik.sts.function.splash.view.SplashActivity;
import com.privovik.sts.function.sync.SynActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app from its launcher against the stand-in backend, signs
 * in with -Dsts.account / -Dsts.password and prints each screen it reaches up to FrameActivity's tabs.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        String account = System.getProperty("sts.account", ACCOUNT);
        String password = System.getProperty("sts.password", PASSWORD);
        SplashActivity splash = startApp();
        print(splash);
        LoginNewActivity login = next(LoginNewActivity.class);
        print(login);
        type(login, R.id.login_account_et, account);
        type(login, R.id.login_password_et, password);
        // The count is taken before the click, so the wait below can tell a new message from one
        // already shown.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.login_submit_tv);
        // the login either starts the next screen or stays with the app's message (a refusal, a network error)
        waitUntil("the screen after the login or the app's message", () -> ShadowToast.shownToastCount() > toasts
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Only a started activity means success; a new toast alone means the login stayed, so the
        // test reports the message and fails instead of going on to next().
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            System.out.println("== " + login.getClass().getSimpleName() + " stays: " + toast());
            throw new AssertionError("no screen follows the login of " + account + ": " + toast());
        }
        SynActivity sync = next(SynActivity.class);
        print(sync);
        FrameActivity frame = next(FrameActivity.class);
        // Tabs 0 to 2 are selected in turn. The always-true wait here and in print serves as a
        // settling step before the screen is read.
        for (int tab = 0; tab < 3; tab++) {
            ((com.flyco.tablayout.CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(tab);
            waitUntil("tab " + tab, () -> true);
            print(frame);
        }
    }

    /**
     * Prints the activity's simple class name, then each text collected from its decor view,
     * indented, one per line.
     */
    private static void print(Activity activity) {
        waitUntil("the screen to settle", () -> true);
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
