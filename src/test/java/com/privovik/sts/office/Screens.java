package com.privovik.sts.office;

import static com.privovik.sts.AppTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.privovik.sts.R;
import com.privovik.sts.function.frame.FrameActivity;

/** Finding and tapping what a user sees, for the contract, attendance and activity tests. */
final class Screens {

    private Screens() {
    }

    /** Opens a tile of the 应用 tab, e.g. "考勤". */
    static void openTile(FrameActivity frame, String name) {
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(1);
        View root = frame.getWindow().getDecorView();
        RecyclerView grid = frame.findViewById(R.id.app_fragment_second_rv);
        waitUntil("the tile " + name, () -> {
            if (find(root, name) == null && grid.getAdapter() != null) {
                // the lower tiles show after scrolling the grid, as a user does
                grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            }
            return find(root, name) != null;
        });
        ((ViewGroup) find(root, name).getParent()).findViewById(R.id.i_i_apply_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
}
