/*
 * Draws a circle as large as the shorter side allows, centred in the view, with its text in the
 * centre. setColor takes a colour string and setText treats null as empty. Each draw may shrink
 * the text to fit and then restores the size.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.privovik.sts.utils.DensityUtils;

/**
 * Filled circle with a short white text in the middle (e.g. "今天" or "3天" pending).
 */
public class RoundView extends View {

    private Paint circlePaint;
    private Paint textPaint;
    private String text = "";

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#78a4f4"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.sp2px(context, 11));
    }

    /**
     * Circle colour as "#rrggbb".
     */
    public void setColor(String color) {
        circlePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Using the shorter side keeps the whole circle inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Shrinks long texts to fit inside the circle.
        float size = textPaint.getTextSize();
        float width = textPaint.measureText(text);
        // The limit is 1.6 radii, i.e. 80% of the diameter. Example: radius 50 gives a limit of
        // 80, and text 100 pixels wide at size 30 is redrawn at size 30*80/100 = 24.
        if (width > radius * 1.6f && width > 0) {
            textPaint.setTextSize(size * radius * 1.6f / width);
        }
        // Offsetting by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        // Restoring the size makes each draw start from the set size, so shrinking does not build
        // up across draws.
        textPaint.setTextSize(size);
    }
}
