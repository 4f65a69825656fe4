/*
 * Draws a text label centred in the view and, when enabled, a rectangular border, both in one
 * color parsed from a string, or red by default. The three setters store their value and call
 * invalidate, so the next onDraw picks it up. Parsing happens in onDraw, so a string that
 * Color.parseColor rejects throws there, not in setColor.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.privovik.sts.utils.DensityUtils;

public class TextViewSelView extends View {

    private Paint paint;
    private Paint mPaint;
    private Rect rect;

    private boolean showBorder;
    private String color;
    private String text;
    private int defaultColor = Color.RED;

    public TextViewSelView(Context context) {
        super(context);
        initPaints();
    }

    public TextViewSelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TextViewSelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Both paints are built once here and reused by every onDraw; the 24 px text size set on
     * mPaint is replaced by 12 sp on each draw.
     */
    private void initPaints() {
        rect = new Rect();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setTextSize(24);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeW = MeasureSpec.getMode(widthMeasureSpec);

        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        // The modes read above are not used, so wrap_content and match_parent both take the size
        // the parent offers.
        setMeasuredDimension(sizeW, sizeH);

    }

    public void setColor(String color) {
        this.color = color;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void drawCycle(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != color) {
            paint.setColor(Color.parseColor(color));
        } else {
            paint.setColor(defaultColor);
        }

        // The four lines trace the view's bounds; paint keeps the default stroke width of 0, which
        // Android draws as a one-pixel hairline.
        if (showBorder) {
            canvas.drawLine(0, 0, getWidth(), 0, paint);
            canvas.drawLine(0, 0, 0, getHeight(), paint);
            canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paint);
            canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);

        }

        mPaint.setTextSize(DensityUtils.sp2px(getContext(), 12));
        mPaint.setColor(null != color ? Color.parseColor(color) : defaultColor);
        // No text is drawn until setText is called. The text is centred horizontally by half
        // its measured width, and its baseline sits 12 px below the vertical centre.
        if (null != text) {
            // For a 200 px wide view and text measuring 60 px, x is 100 - 30 = 70.
            canvas.drawText(text, getWidth() / 2 - mPaint.measureText(text) / 2, getHeight() / 2 + 12, mPaint);
        }


    }
}
