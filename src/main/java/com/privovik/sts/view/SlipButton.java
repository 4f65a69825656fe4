/*
 * Draws a toggle switch from a single boolean. setCheck changes it quietly, while a tap flips it
 * and reports the new state to the listener. onMeasure asks for 52 by 30 dp, and onDraw fits a
 * track with a 1.7 width-to-height ratio inside whatever size is given.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch: a rounded track, green when on and grey when off, with a white knob at the
 * right or left end. A tap flips it and tells the listener.
 */
public class SlipButton extends View {

    public interface OnChangedListener {
        void OnChanged(boolean checkState);
    }

    private boolean checked;
    private OnChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();

    public SlipButton(Context context) {
        super(context);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setCheck(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void SetOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /**
     * resolveSize keeps the 52 by 30 dp request within the parent's limits.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track keeps a 1.7 ratio and is centred. Example: a 104 by 60 view gives h = min(60,
        // 61.2) = 60, w = 102 and left = 1.
        float h = Math.min(getHeight(), getWidth() / 1.7f);
        float w = h * 1.7f;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        rect.set(left, top, left + w, top + h);
        paint.setColor(checked ? Color.parseColor("#4cd964") : Color.parseColor("#d6d6d6"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob is inset by a twelfth of the height, showing a rim of track around it.
        float r = h / 2 - h / 12;
        // The knob sits at the right end when on and at the left end when off.
        float cx = checked ? left + w - h / 2 : left + h / 2;
        canvas.drawCircle(cx, top + h / 2, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the press is what makes the lift arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                // Each lift after a press here flips the state and then reports the new value.
                checked = !checked;
                invalidate();
                if (listener != null) {
                    listener.OnChanged(checked);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
