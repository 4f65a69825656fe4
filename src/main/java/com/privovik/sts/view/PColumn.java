package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.privovik.sts.utils.DensityUtils;

import java.text.DecimalFormat;

/**
 * One column of a bar chart: a bar rising from the bottom, as high as value / max of the view's
 * height (less room for the label), with the value and its unit written above it.
 */
public class PColumn extends View {

    private double value;
    private double max;
    private String unit = "";
    private int mColor = Color.parseColor("#71b0ff");
    private Paint barPaint;
    private Paint textPaint;

    public PColumn(Context context) {
        this(context, null);
    }

    public PColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#484848"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.sp2px(context, 10));
    }

    /**
     * @param value the bar's value
     * @param max   the value that would fill the whole column
     * @param unit  text written after the value, e.g. "个"
     */
    public void setData(double value, double max, String unit) {
        this.value = value;
        this.max = max;
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public void setmColor(int color) {
        this.mColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textHeight = textPaint.getTextSize() * 1.4f;
        float barSpace = getHeight() - getPaddingTop() - getPaddingBottom() - textHeight;
        float ratio = max > 0 ? (float) Math.max(0, Math.min(1, value / max)) : 0f;
        float bottom = getHeight() - getPaddingBottom();
        float top = bottom - barSpace * ratio;
        barPaint.setColor(mColor);
        canvas.drawRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom, barPaint);
        String text = new DecimalFormat("#,##0.##").format(value) + unit;
        canvas.drawText(text, getWidth() / 2f, top - textPaint.descent() - 2, textPaint);
    }
}
