package com.privovik.sts;

import static com.privovik.sts.AppTest.launch;
import static com.privovik.sts.AppTest.texts;
import static com.privovik.sts.AppTest.toast;
import static com.privovik.sts.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.service.CoreService;
import com.privovik.sts.utils.ImageUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

/** Finding and tapping what a user sees on the app's screens, for the tests of every area. */
public final class Screens {

    private Screens() {
    }

    /** Leaves the screens started so far behind, already followed (a user signs in next). */
    public static void leaveScreens() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Opens a tile of the 应用 tab, e.g. "报表": the user drags the lower grid until the tile shows, then taps it. */
    public static void openTile(FrameActivity frame, String name) {
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(1);
        View root = frame.getWindow().getDecorView();
        RecyclerView grid = (RecyclerView) frame.findViewById(R.id.app_fragment_second_rv);
        waitUntil("the tile " + name, () -> {
            if (find(root, name) == null && grid.getHeight() > 0) {
                while (grid.canScrollVertically(-1)) {
                    grid.scrollBy(0, -grid.getHeight());
                }
                while (find(root, name) == null && grid.canScrollVertically(1)) {
                    grid.scrollBy(0, grid.getHeight() / 2);
                }
            }
            return find(root, name) != null;
        });
        View tile = ((ViewGroup) find(root, name).getParent()).findViewById(R.id.i_i_apply_ll);
        reveal(tile);
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a user sees the middle of the view (to tap it): shown, and not cut off by the screen or a scrolling parent. */
    public static boolean onScreen(View view) {
        Rect shown = new Rect();
        Point at = new Point();
        return view.isShown() && view.getHeight() > 0 && view.getGlobalVisibleRect(shown, at)
                && shown.contains(at.x + view.getWidth() / 2, at.y + view.getHeight() / 2);
    }

    /**
     * Whether a user can bring the view into sight: shown, with a size above 0, and inside each parent
     * up to the window, save where a scrolling parent (ScrollView, NestedScrollView, a list) can scroll
     * it there; a page of a pager beside the one shown is not.
     */
    public static boolean reachable(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || scrolls(parent)
                    || parent instanceof AbsListView || parent instanceof HorizontalScrollView) {
                rect.set(0, 0, Math.min(rect.width(), parent.getWidth()), Math.min(rect.height(), parent.getHeight()));
            } else {
                int scrollX = parent instanceof ViewPager ? landing((ViewPager) parent) : parent.getScrollX();
                rect.offset(child.getLeft() + (int) child.getTranslationX() - scrollX,
                        child.getTop() + (int) child.getTranslationY() - parent.getScrollY());
                if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether a list scrolls: a RecyclerView whose layout manager the code lets scroll (some turn it off). */
    private static boolean scrolls(ViewGroup parent) {
        RecyclerView.LayoutManager manager = parent instanceof RecyclerView ? ((RecyclerView) parent).getLayoutManager() : null;
        return manager != null && (manager.canScrollVertically() || manager.canScrollHorizontally());
    }

    /**
     * Scrolls the scrolling parents of a view that is not on screen (ScrollView, NestedScrollView,
     * RecyclerView, HorizontalScrollView), as a user drags them, until the view shows; a view that
     * can't be brought there fails the test.
     */
    public static void reveal(View view) {
        if (onScreen(view)) {
            return;
        }
        try {
            // the screen may still lay out what a reply brought, as a user waits for it
            waitUntil("the view " + name(view) + " in sight", () -> {
                if (!reachable(view)) {
                    return false;
                }
                for (View up = view; up.getParent() instanceof View; up = (View) up.getParent()) {
                    if (up.getParent() instanceof ViewPager) {
                        ViewPager pager = (ViewPager) up.getParent();
                        for (int frame = 0; frame < 50 && pager.getScrollX() != landing(pager); frame++) {
                            // the pager's turn to the page goes on frame by frame
                            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                            pager.computeScroll();
                        }
                    }
                }
                if (!onScreen(view)) {
                    view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return onScreen(view);
            });
        } catch (AssertionError e) {
            throw new AssertionError(reachable(view) ? "the view " + name(view) + " stays out of sight"
                    : "a user can't bring the view " + name(view) + " into sight (" + view.getWidth() + "x" + view.getHeight()
                    + (view.isShown() ? "" : ", not shown") + ")");
        }
    }

    /** Where a pager comes to rest: on its current page (it turns there frame by frame). */
    private static int landing(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) page.getLayoutParams();
            if (!params.isDecor && ReflectionHelpers.<Integer>getField(params, "position") == pager.getCurrentItem()) {
                return page.getLeft() - pager.getPaddingLeft();
            }
        }
        return pager.getScrollX();
    }

    /** The view's id name (or its text, or type) for a message. */
    private static String name(View view) {
        if (view.getId() != View.NO_ID) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                // an id made at run time
            }
        }
        return view instanceof TextView ? "with the text " + ((TextView) view).getText() : view.getClass().getSimpleName();
    }

    /** The view with this id under root, which a user can see; fails with its id name when it can't be brought there. */
    public static <T extends View> T inSight(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id) + " on the screen");
        }
        reveal(view);
        return view;
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the screen shows all the texts; on a timeout the message lists what it shows. */
    public static void shows(Activity activity, String... expected) {
        try {
            waitUntil("the texts " + List.of(expected), () -> texts(root(activity)).containsAll(List.of(expected)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ", which shows "
                    + texts(root(activity)) + " (last toast: " + toast() + ", extras " + activity.getIntent().getExtras() + ")", e);
        }
    }

    /** The first text view (depth first) whose text is the given one that a user can bring into sight, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()) && reachable(view)) {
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

    /** Whether the screen under root shows the text, its lists scrolled through as a user does. */
    public static boolean listed(View root, String text) {
        return find(root, text) != null || scrollTo(root, root, text);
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
        reveal(view);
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

    /** Taps the view with this id inside a part of the screen (e.g. a list row's button). */
    public static void press(View root, int id) {
        inSight(root, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the list row that shows the given text. */
    public static void tapRow(View root, String text, int id) {
        View button = inRow(root, text, id);
        reveal(button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the edit field with this id in the list row that shows the given text, once it is in sight. */
    public static void typeInRow(View root, String text, int id, String typed) {
        TextView field = inRow(root, text, id);
        reveal(field);
        field.setText(typed);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the list row that shows the given text (shown or not). */
    public static <T extends View> T inRow(View root, String text, int id) {
        View row = find(root, text);
        if (row == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** Long-presses the shown list row with this text. */
    public static void longPress(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        reveal(view);
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a button until it opens a bottom list offering the text (its entries may come with a
     * reply still on its way), then taps that entry.
     */
    public static void pickFrom(Activity activity, int id, String text) {
        waitUntil("a bottom list with " + text, () -> {
            inSight(root(activity), id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && find(popup.getContentView(), text) != null;
        });
        pick(text);
    }

    /** Taps the entry with this text in the bottom list shown last (a popup window). */
    public static void pick(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil("the entry " + text, () -> find(content, text) != null);
        tap(content, text);
    }

    /**
     * Picks the entry with this text in the list (or grid) of the dialog shown last; a list that
     * loads its entries first (behind a loading dialog) is waited for.
     */
    public static void choose(String text) {
        waitUntil("a list with " + text, () -> indexIn(list(), text) >= 0);
        AbsListView list = list();
        int i = indexIn(list, text);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AbsListView list() {
        Dialog dialog = showing(d -> findList(d.getWindow().getDecorView()) != null);
        return dialog == null ? null : findList(dialog.getWindow().getDecorView());
    }

    /** The latest dialog still showing that fits (a reply's dialog may have come after it), or null. */
    private static Dialog showing(Predicate<Dialog> fits) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && fits.test(shown.get(i))) return shown.get(i);
        }
        return null;
    }

    /** The entry whose item or shown text is the text, or -1. */
    private static int indexIn(AbsListView list, String text) {
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)).trim())) {
                return i;
            }
            View item = list.getAdapter().getView(i, null, list);
            if (item instanceof TextView && text.equals(((TextView) item).getText().toString().trim())) {
                return i;
            }
        }
        return -1;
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

    /** Waits for a shown dialog of this type (e.g. DatePickerDialog) and returns the latest (not a loading dialog shown after it). */
    public static <T extends Dialog> T dialog(Class<T> type) {
        waitUntil("a " + type.getSimpleName(), () -> showing(type::isInstance) != null);
        return type.cast(showing(type::isInstance));
    }

    /** Waits for a shown dialog holding the view with this id and returns it. */
    public static Dialog dialogWith(int id) {
        waitUntil("a dialog with view " + id, () -> showing(d -> d.findViewById(id) != null) != null);
        return showing(d -> d.findViewById(id) != null);
    }

    /** Waits for a shown dialog showing this text and returns it (the latest such: a reply's dialog may have come after it). */
    public static Dialog dialog(String text) {
        waitUntil("a dialog showing " + text, () -> showing(d -> texts(d.getWindow().getDecorView()).contains(text)) != null);
        return showing(d -> texts(d.getWindow().getDecorView()).contains(text));
    }

    private static View positive(Dialog dialog) {
        return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
    }

    /** Presses the positive button of the alert (a date picker: with the date it offers) still showing that came last. */
    public static void confirm() {
        positive(showing(d -> positive(d) != null && positive(d).getVisibility() == View.VISIBLE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the picker screen an activity opened for a result; hand the pick back with {@link #giveBack}. */
    public static <T extends Activity> T picker(Activity from) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        T picker = launch(request);
        REQUESTS.put(picker, request);
        return picker;
    }

    /** Hands what a finished picker returned to the activity that opened it. */
    public static void giveBack(Activity from, Activity picker) {
        Intent request = REQUESTS.get(picker);
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final java.util.Map<Activity, Intent> REQUESTS = new java.util.WeakHashMap<>();

    /**
     * Taps a button again until the condition holds: the centred warnings (MyToast) stay silent
     * while an earlier one is still up, so a new one shows once the looper's clock has moved on.
     * As a user, it does not tap again while the screen's request runs (its loading dialog shows),
     * so a form is not sent twice.
     */
    public static void submitUntil(Activity activity, int id, java.util.function.BooleanSupplier condition) {
        boolean[] tapped = {false};
        try {
            waitUntil("the outcome of tapping " + activity.getResources().getResourceEntryName(id), () -> {
                // a reply that came while waiting may have brought the outcome: no tap after it
                if (tapped[0] && condition.getAsBoolean()) {
                    return true;
                }
                if (!sending(activity)) {
                    tapped[0] = true;
                    inSight(root(activity), id).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (last toast: " + toast() + ")", e);
        }
    }

    /**
     * Waits until the screen shows what is waited for; as a user, each time the screen's requests are done
     * and it still does not, does the step that brings it again (a screen whose figures show the last reply
     * of any request: pull a list down again, switch tabs and back, open a row closed by a late reply).
     */
    public static void repeatUntil(Activity activity, String what, Runnable again, java.util.function.BooleanSupplier shown) {
        waitUntil(what, () -> {
            if (shown.getAsBoolean()) return true;
            if (!sending(activity)) again.run();
            return shown.getAsBoolean();
        });
    }

    /** The text of a text view of the screen, brought into sight. */
    public static String text(Activity activity, int id) {
        return Screens.<TextView>inSight(root(activity), id).getText().toString();
    }

    /** Whether a request of this screen runs: its loading dialog shows. */
    public static boolean sending(Activity activity) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof LoadDialog && shown.isShowing() && ReflectionHelpers.getField(shown, "context") == activity) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the app to show this toast, then lets it go (the app's own toast takes no other message for 2 s). */
    public static void toastShown(String expected) {
        waitUntil("the toast " + expected, () -> expected.equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The app shows this message; it goes after its time, so the next one can show. */
    public static void refused(String message) {
        assertEquals(message, toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** A code read by the handheld scanner: 106 a bar code, 115 a QR code. */
    public static void scan(int type, String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.SCANRESULT")
                .putExtra("type", type).putExtra("value", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera the screen opened takes a picture. */
    public static void takePhoto(Activity screen) throws IOException {
        new File(ImageUtil.IMAGE_ROOT).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(ImageUtil.IMAGE_ROOT, "temp.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app's CoreService, as the sign-in starts it, until it has uploaded the photos the screens queued. */
    public static void uploadQueued(Activity screen) {
        Object service = Robolectric.buildService(CoreService.class, new Intent(screen, CoreService.class)).create().startCommand(0, 1).get();
        try {
            screen.sendBroadcast(new Intent(CoreService.ACTION).putExtra(CoreService.ACTION_TYPE, CoreService.ACTION_IMG));
            waitUntil("the uploads", () -> AttachmentDao.getInstance(screen).queryUpload().isEmpty());
        } finally {
            ReflectionHelpers.setField(service, "reconnection", false);
            Object socket = ReflectionHelpers.getField(service, "skt");
            if (socket != null) ReflectionHelpers.callInstanceMethod(socket, "disConnect");
        }
    }

    /** The view of the page of this type in a screen's view pager. */
    public static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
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

    /**
     * Turns a number wheel (the date box's NumberPicker) by steps: the user taps under its middle
     * (a step on) or over it (a step back), and the screen draws the frames of each turn.
     */
    public static void turn(View wheel, int steps) {
        waitUntil("the wheel laid out", () -> wheel.getHeight() > 0);
        View screen = wheel.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() * (steps > 0 ? 5f : 1f) / 6;
        for (int i = 0; i < Math.abs(steps); i++) {
            long now = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            for (int frame = 0; frame < 40; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                screen.draw(canvas);
            }
        }
    }

    /** Drags the view by dy pixels from its middle (up when negative) and lets go, e.g. a wheel (utils/PickerView). */
    public static void drag(View view, float dy) {
        waitUntil("the view laid out", () -> view.getHeight() > 0);
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GPS fix, taken now, that the screen's location manager hands to whoever listens. */
    public static void locate(Activity screen, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
