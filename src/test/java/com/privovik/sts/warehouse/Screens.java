package com.privovik.sts.warehouse;

import static com.privovik.sts.AppTest.click;
import static com.privovik.sts.AppTest.next;
import static com.privovik.sts.AppTest.type;
import static com.privovik.sts.AppTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.login.LoginNewActivity;
import com.privovik.sts.function.sync.SynActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Signing in as a given user, opening a tile and tapping what a user sees, for the delivery and warehouse tests. */
public final class Screens {

    private Screens() {
    }

    /** Signs in with the given account (password 123456) and returns the main screen after the sync. */
    public static FrameActivity mainScreenAs(String account) {
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        type(login, R.id.login_account_et, account);
        type(login, R.id.login_password_et, "123456");
        click(login, R.id.login_submit_tv);
        next(SynActivity.class);
        return next(FrameActivity.class);
    }

    /** Waits for the app to start the activity and starts it, keeping its controller (to leave and come back). */
    public static <T extends Activity> ActivityController<T> nextScreen(Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil("a started activity", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    /** Opens a tile of the 应用 tab, e.g. "报表". */
    public static void openTile(FrameActivity frame, String name) {
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(1);
        View root = frame.getWindow().getDecorView();
        RecyclerView grid = (RecyclerView) frame.findViewById(R.id.app_fragment_second_rv);
        waitUntil("the tile " + name, () -> {
            // the user scrolls the grid down to the tile
            for (int i = 0; find(root, name) == null && grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
                grid.scrollToPosition(i);
                grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
                grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
            }
            return find(root, name) != null;
        });
        ((ViewGroup) find(root, name).getParent()).findViewById(R.id.i_i_apply_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown text view (depth first) whose text is the given one, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the entry with this text in the list of the dialog shown last. */
    public static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)).trim())) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            entries.append(" | ").append(list.getAdapter().getItem(i));
        }
        throw new AssertionError("the list has no " + text + ", only" + entries);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the app to show this toast, then lets it go (the app's own toast takes no other message for 2 s). */
    public static void toastShown(String expected) {
        waitUntil("the toast " + expected, () -> expected.equals(AppTest.toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** A code read by the handheld scanner: 106 a bar code, 115 a QR code. */
    public static void scan(int type, String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.SCANRESULT")
                .putExtra("type", type).putExtra("value", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the lists under view, as a user does, until one shows the text. */
    private static boolean scrollTo(View root, View view, String text) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                if (find(root, text) != null) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollTo(root, ((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View clickablePart(View view) {
        if (view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickablePart(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text view with this text, or its nearest clickable ancestor (a list row). */
    public static void tap(View root, String text) {
        try {
            waitUntil("the text " + text, () -> find(root, text) != null || scrollTo(root, root, text));
        } catch (AssertionError e) {
            throw new AssertionError("nothing shows " + text);
        }
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof RecyclerView) {
                // a list row whose tap area is one of its parts
                View part = clickablePart(view);
                view = part != null ? part : view;
                break;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
