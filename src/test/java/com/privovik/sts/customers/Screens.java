package com.privovik.sts.customers;

import static com.privovik.sts.AppTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.privovik.sts.R;
import com.privovik.sts.function.frame.FrameActivity;

import org.robolectric.shadows.ShadowDialog;

/** Finding and tapping what a user sees, for the customer, payment and order tests. */
public final class Screens {

    private Screens() {
    }

    /** Opens a tile of the 应用 tab, e.g. "客户". */
    public static void openTile(FrameActivity frame, String name) {
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(1);
        View root = frame.getWindow().getDecorView();
        waitUntil("the tile " + name, () -> find(root, name) != null);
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

    /** Taps the shown text view with this text, or its nearest clickable ancestor (a list row). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id inside a part of the screen (e.g. a list row's button). */
    public static void press(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the list row that shows the given text. */
    public static void tapRow(View root, String text, int id) {
        View row = find(root, text);
        if (row == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        press(row, id);
    }

    /** Long-presses the shown list row with this text. */
    public static void longPress(View root, String text) {
        View view = find(root, text);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with this text in the list (or grid) of the dialog shown last. */
    public static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AbsListView list = findList(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (item instanceof TextView && text.equals(((TextView) item).getText().toString().trim())) {
                list.performItemClick(item, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("the list has no " + text);
    }

    /** Presses the positive button of the alert (or date picker) shown last. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AbsListView findList(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AbsListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a ring chart (SelectPieView) on its ring at the given angle, clockwise from twelve
     * o'clock where its first slice starts; the middle of the ring is tapped with a negative angle.
     */
    public static void tapRing(View pie, double degrees) {
        float cx = pie.getWidth() / 2f;
        float cy = pie.getHeight() / 2f;
        float ring = Math.min(pie.getWidth(), pie.getHeight()) / 7f;
        float radius = degrees < 0 ? 0 : Math.min(pie.getWidth(), pie.getHeight()) / 2f - ring;
        float x = (float) (cx + radius * Math.sin(Math.toRadians(degrees)));
        float y = (float) (cy - radius * Math.cos(Math.toRadians(degrees)));
        long now = android.os.SystemClock.uptimeMillis();
        pie.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
