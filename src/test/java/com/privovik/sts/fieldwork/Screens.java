package com.privovik.sts.fieldwork;

import static com.privovik.sts.AppTest.launch;
import static com.privovik.sts.AppTest.texts;
import static com.privovik.sts.AppTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.CommonTabLayout;
import com.privovik.sts.R;
import com.privovik.sts.function.frame.FrameActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finding and tapping what a user sees, for the visit, event, daily-report and application tests. */
final class Screens {

    private Screens() {
    }

    /** Opens a tile of the 应用 tab, e.g. "拜访". */
    static void openTile(FrameActivity frame, String name) {
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(1);
        View root = frame.getWindow().getDecorView();
        waitUntil("the tile " + name, () -> find(root, name) != null);
        ((ViewGroup) find(root, name).getParent()).findViewById(R.id.i_i_apply_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity shows the text; on a timeout the message lists what it shows. */
    static void waitFor(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            waitUntil(text, () -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ", which shows "
                    + texts(root) + " (last toast: " + toast() + ")", e);
        }
    }

    /** The first shown text view (depth first) whose text is the given one, or null. */
    static TextView find(View view, String text) {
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
    static void tap(View root, String text) {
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

    /**
     * Taps a button until it opens a bottom list offering the text (its entries may come with a
     * reply still on its way), then taps that entry.
     */
    static void pickFrom(Activity activity, int id, String text) {
        waitUntil("a bottom list with " + text, () -> {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && find(popup.getContentView(), text) != null;
        });
        pick(text);
    }

    /** Taps the entry with this text in the bottom list shown last (a popup window). */
    static void pick(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil("the entry " + text, () -> find(content, text) != null);
        tap(content, text);
    }

    /**
     * Picks the entry with this text in the list of the dialog shown last; a list that loads its
     * entries first (behind a loading dialog) is waited for.
     */
    static void choose(String text) {
        waitUntil("a list with " + text, () -> indexIn(list(), text) >= 0);
        ListView list = list();
        int i = indexIn(list, text);
        list.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list() {
        return ShadowDialog.getLatestDialog() == null ? null : findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static int indexIn(ListView list, String text) {
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)).trim())) {
                return i;
            }
        }
        return -1;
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

    /** Taps the view with this id in the list row that shows the text. */
    static void clickInRow(View root, String text, int id) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the picker screen an activity opened for a result; hand the pick back with {@link #giveBack}. */
    static <T extends Activity> T picker(Activity from) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        T picker = launch(request);
        REQUESTS.put(picker, request);
        return picker;
    }

    /** Hands what a finished picker returned to the activity that opened it. */
    static void giveBack(Activity from, Activity picker) {
        Intent request = REQUESTS.get(picker);
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final java.util.Map<Activity, Intent> REQUESTS = new java.util.WeakHashMap<>();

    /** Confirms the alert (a date picker: with the date it offers) shown last. */
    static void confirm() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a button again until the condition holds: the centred warnings (MyToast) stay silent
     * while an earlier one is still up, so a new one shows once the looper's clock has moved on.
     */
    static void submitUntil(Activity activity, int id, java.util.function.BooleanSupplier condition) {
        try {
            waitUntil("the outcome of tapping " + activity.getResources().getResourceEntryName(id), () -> {
                activity.findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + toast() + ")", e);
        }
    }

    /** The text of the toast shown last: a plain one, or the centred one with its own view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_msg) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
