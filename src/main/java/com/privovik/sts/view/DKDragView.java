/*
 * Image view that moves itself through translation instead of layout. A down stores the raw touch
 * point and current translation; once the finger passes the touch slop the view is dragging and
 * each move sets translation to the stored start plus the finger's offset, clamped by moveTo to
 * the parent's size less the boundary. An up without dragging calls the click listener. Without a
 * drawable it measures 48 dp and paints a blue circle with three white bars.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Floating button the user can drag around its parent, kept inside the boundary (margins in dp
 * from the parent's edges). A touch that does not move counts as a click. Without an image it
 * draws a round menu button.
 */
public class DKDragView extends AppCompatImageView {

    public interface onDragViewClickListener {
        void onClick();
    }

    /**
     * Margins in pixels from the parent's edges; 0 until setBoundary, which lets the button reach
     * the parent's edges.
     */
    private int boundLeft, boundTop, boundRight, boundBottom;
    /**
     * Raw screen coordinates are used because the view moves under the finger, so coordinates
     * relative to it would shift during a drag.
     */
    private float downX, downY, startTx, startTy;
    private boolean dragging;
    private int touchSlop;
    private onDragViewClickListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DKDragView(Context context) {
        this(context, null);
    }

    public DKDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Distance in pixels a finger may wander before the touch counts as a drag rather than a
        // click.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Distances in dp from the parent's left, top, right and bottom edges that the button stays
     * within.
     */
    public void setBoundary(int left, int top, int right, int bottom) {
        float density = getResources().getDisplayMetrics().density;
        // dp to pixels, truncated: 16 dp at density 2.75 gives 44 px.
        boundLeft = (int) (left * density);
        boundTop = (int) (top * density);
        boundRight = (int) (right * density);
        boundBottom = (int) (bottom * density);
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() == null) {
            int size = (int) (48 * getResources().getDisplayMetrics().density);
            // resolveSize honours an exact or at-most size from the parent, using 48 dp only when
            // it fits.
            setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.parseColor("#3296fa"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(r / 8);
        for (int i = -1; i <= 1; i++) {
            // Three bars at cy - r/3, cy and cy + r/3, each 0.8 r wide with stroke r/8: r = 48
            // gives bars 16 px apart, 38.4 px wide and 6 px thick.
            float y = cy + i * r / 3;
            canvas.drawLine(cx - r / 2.5f, y, cx + r / 2.5f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTx = getTranslationX();
                startTy = getTranslationY();
                dragging = false;
                // Returning true on down is what makes the view receive the following move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the slop is passed the touch stays a drag until the next down, so moving
                // back to the start point still gives no click.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Offset is taken from the start translation, not added per event, so rounding
                    // does not build up over a long drag.
                    moveTo(startTx + dx, startTy + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && listener != null) {
                    listener.onClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float tx, float ty) {
        View parent = (View) getParent();
        // Without a parent the translation is set unclamped.
        if (parent != null) {
            // getLeft and the like are layout positions that ignore translation, so these are
            // translation limits: parent 1080 wide, view laid out from 900 to 1044, both margins 0
            // give minX -900 and maxX 36.
            float minX = boundLeft - getLeft();
            float maxX = parent.getWidth() - boundRight - getRight();
            float minY = boundTop - getTop();
            float maxY = parent.getHeight() - boundBottom - getBottom();
            // If the margins leave less room than the view (maxX below minX), the range collapses
            // to minX and the view stays pinned at the left or top margin.
            tx = Math.max(minX, Math.min(Math.max(minX, maxX), tx));
            ty = Math.max(minY, Math.min(Math.max(minY, maxY), ty));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }
}
