/*
 * Popup whose content sits in a private FrameLayout that paints a white rounded box with a
 * triangular arrow and a soft shadow behind its child. show picks the arrow side, resets the
 * padding so the child clears the arrow, measures the layout to learn its size and then places it
 * centred under or over the anchor through showAsDropDown. setBubbleView supplies the content
 * before show; the same layout is reused for every show.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Popup drawn as a speech bubble whose arrow points at the anchor: below the anchor for
 * Gravity.BOTTOM, above it for Gravity.TOP. A tap outside closes it.
 */
public class BubblePopupWindow extends PopupWindow {

    private BubbleLayout bubbleLayout;

    public BubblePopupWindow(Context context) {
        super(context);
        bubbleLayout = new BubbleLayout(context);
        setContentView(bubbleLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background gives the window a background drawable, which outside-touch
        // dismissal relies on, while the bubble's own drawing stays the only visible shape.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable lets the popup take touches and the back key away from the window below.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setBubbleView(View view) {
        bubbleLayout.removeAllViews();
        bubbleLayout.addView(view);
    }

    /**
     * Shows the bubble centred on the anchor, on the side given by gravity (Gravity.BOTTOM or
     * Gravity.TOP).
     */
    public void show(View anchor, int gravity) {
        // Any gravity other than Gravity.TOP counts as below, so Gravity.CENTER or 0 also puts the
        // bubble under the anchor with its arrow up.
        bubbleLayout.arrowUp = gravity != Gravity.TOP;
        // Padding is reset before measuring because the room kept for the arrow moves between top
        // and bottom with the side.
        bubbleLayout.updatePadding();
        // UNSPECIFIED lets the content report its natural size, since the window wraps its content
        // and has not been laid out yet.
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Centres the bubble on the anchor: anchor 200 px wide and bubble 120 px gives xOff 40; a
        // bubble wider than the anchor gets a negative offset and overhangs both sides.
        int xOff = (anchor.getWidth() - bubbleLayout.getMeasuredWidth()) / 2;
        if (bubbleLayout.arrowUp) {
            showAsDropDown(anchor, xOff, 0);
        } else {
            // showAsDropDown starts at the anchor's bottom edge, so moving up by anchor height
            // plus bubble height puts the bubble's bottom on the anchor's top: anchor 50 and
            // bubble 80 give yOff -130.
            showAsDropDown(anchor, xOff, -anchor.getHeight() - bubbleLayout.getMeasuredHeight());
        }
    }

    private static class BubbleLayout extends FrameLayout {
        boolean arrowUp = true;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final float arrow;
        private final float radius;

        BubbleLayout(Context context) {
            super(context);
            // ViewGroups skip onDraw by default; without this the bubble shape would never be
            // painted.
            setWillNotDraw(false);
            float density = context.getResources().getDisplayMetrics().density;
            // Arrow of 8 dp and corner radius of 4 dp turned into pixels; the radius also serves
            // as padding so the child stays inside the rounded corners.
            arrow = 8 * density;
            radius = 4 * density;
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(2 * density, 0, 0, Color.argb(80, 0, 0, 0));
            // A software layer is used because shadow layers on paths are not drawn under hardware
            // acceleration on older Android versions.
            setLayerType(LAYER_TYPE_SOFTWARE, paint);
            updatePadding();
        }

        void updatePadding() {
            int p = (int) radius;
            // Arrow height is added on the arrow's side only; at density 2 (radius 8, arrow 16)
            // arrow-up padding is 8, 24, 8, 8.
            setPadding(p, p + (arrowUp ? (int) arrow : 0), p, p + (arrowUp ? 0 : (int) arrow));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            float top = arrowUp ? arrow : 0;
            float bottom = arrowUp ? h : h - arrow;
            path.reset();
            // The box is inset 2 px left, right and bottom, leaving room for the shadow, and runs
            // from the arrow's base line to the bottom.
            path.addRoundRect(new RectF(2, top, w - 2, bottom - 2), radius, radius, Path.Direction.CW);
            float cx = w / 2;
            if (arrowUp) {
                // The arrow's base points sit just inside the box edge (top + 1, or bottom - 3
                // against a box ending at bottom - 2), so the triangle overlaps the box and both
                // fill as one shape.
                path.moveTo(cx - arrow, top + 1);
                path.lineTo(cx, 0);
                path.lineTo(cx + arrow, top + 1);
            } else {
                path.moveTo(cx - arrow, bottom - 3);
                path.lineTo(cx, h);
                path.lineTo(cx + arrow, bottom - 3);
            }
            path.close();
            canvas.drawPath(path, paint);
            // Called after the bubble is painted so anything the FrameLayout draws itself lies on
            // top; children are drawn later still, in dispatchDraw.
            super.onDraw(canvas);
        }
    }
}
