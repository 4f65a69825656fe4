package com.privovik.sts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.login.LoginNewActivity;
import com.privovik.sts.function.splash.view.SplashActivity;
import com.privovik.sts.function.sync.SynActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * Base of the tests: the app under Robolectric against the stand-in backend, driven as a user
 * drives it (start from the launcher, type, click, follow the screens the app starts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class AppTest {
    public static final String ACCOUNT = "zhangsan";
    public static final String PASSWORD = "123456";

    @Before
    public void startBackend() {
        Backend.ensureStarted();
        Backend.reset();
        if (Boolean.getBoolean("sts.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        // a phone on Wi-Fi with an SD card that has granted what the app asks for
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /** Lets the requests still running finish inside this test, not in the next one. */
    @After
    public void letRequestsFinish() {
        long end = System.currentTimeMillis() + 500;
        waitUntil("a quiet moment", () -> System.currentTimeMillis() > end);
    }

    /** Signs in on the login screen as the seed user and returns the main screen, after the sync. */
    public static FrameActivity mainScreen() {
        return mainScreenAs(ACCOUNT);
    }

    /** The same as another user of the seed (each has the password 123456). */
    public static FrameActivity mainScreenAs(String account) {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.login_account_et, account);
        type(login, R.id.login_password_et, PASSWORD);
        click(login, R.id.login_submit_tv);
        next(SynActivity.class);
        return next(FrameActivity.class);
    }

    /**
     * Runs the main looper until the condition holds; fails after 20 s. The looper's clock moves
     * on with each round, so delayed messages (timers, batched deliveries) come due.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                if (Boolean.getBoolean("sts.log")) {
                    Thread.getAllStackTraces().forEach((t, st) -> {
                        System.out.println("THREAD " + t.getName());
                        for (StackTraceElement e : st) System.out.println("    " + e);
                    });
                }
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start another activity and starts it. */
    public static <T extends Activity> T next(Class<T> expected) {
        return nextScreen(expected).get();
    }

    /** The same, keeping the activity's controller (to leave it and come back). */
    public static <T extends Activity> ActivityController<T> nextScreen(Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil("a started activity", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    /** Starts the app from its launcher. */
    public static SplashActivity startApp() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Types into an edit field the way a user does: once it is in sight. */
    public static void type(Activity activity, int id, String text) {
        Screens.<EditText>inSight(Screens.root(activity), id).setText(text);
    }

    public static void click(Activity activity, int id) {
        Screens.press(Screens.root(activity), id);
    }

    /** The text of the last toast shown, plain or the app's own (MyToast). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView msg = view == null ? null : (TextView) view.findViewById(R.id.toast_msg);
        return msg != null ? msg.getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The texts a user sees on the screen (or can scroll into sight), in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && Screens.reachable(view)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
