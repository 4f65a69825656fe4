/*
 * Draws horizontal bars from a list of values. The setters store their value and redraw, and the
 * two that change thickness or bar count also ask for a new layout. onMeasure sizes the height for
 * totalBarNum bars. onDraw draws at most as many bars as there are both slots and values, each
 * scaled against max.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.privovik.sts.utils.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Horizontal bars stacked from the top, one per value, each barWidth pixels thick and as long as
 * value / max of the view's width (less room for the label), with the value written after the
 * bar. intType 1 writes whole numbers, otherwise two decimals.
 */
public class PercentageBar extends View {

    /**
     * Bar colours cycle by index, so a fifth bar takes the first colour again.
     */
    private static final int[] COLORS = {
            Color.parseColor("#71b0ff"), Color.parseColor("#ff9090"), Color.parseColor("#ffc05c"),
            Color.parseColor("#7ed6a5")};

    private ArrayList<Double> respectTarget = new ArrayList<>();
    private int totalBarNum;
    /**
     * 1 selects whole-number labels; any other value shows two decimals.
     */
    private int intType;
    private float max;
    private int barWidth = 40;
    private Paint barPaint;
    private Paint textPaint;

    public PercentageBar(Context context) {
        this(context, null);
    }

    public PercentageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#484848"));
        textPaint.setTextSize(DensityUtils.sp2px(context, 11));
    }

    public void setRespectTargetNum(ArrayList<Double> respectTarget) {
        this.respectTarget = respectTarget == null ? new ArrayList<Double>() : respectTarget;
        invalidate();
    }

    /**
     * How many of the values are drawn.
     */
    public void setTotalBarNum(int totalBarNum) {
        this.totalBarNum = totalBarNum;
        requestLayout();
        invalidate();
    }

    public void setIntType(int intType) {
        this.intType = intType;
        invalidate();
    }

    /**
     * The value that would fill the whole width.
     */
    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    /**
     * Thickness of each bar in pixels.
     */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        requestLayout();
        invalidate();
    }

    /**
     * Extra values beyond totalBarNum are not drawn, and extra slots beyond the list stay empty.
     */
    private int barCount() {
        return Math.min(totalBarNum, respectTarget.size());
    }

    /**
     * A quarter of the thickness with integer division, e.g. 40 gives 10 and 6 gives 1.
     */
    private int gap() {
        return barWidth / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for at least one bar when totalBarNum is zero or negative. Example: 3 bars
        // of 40 with a gap of 10 want 3*40 + 2*10 = 140 pixels plus padding. The width is whatever
        // the parent offers.
        int count = Math.max(1, totalBarNum);
        int wanted = count * barWidth + (count - 1) * gap() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        DecimalFormat format = new DecimalFormat(intType == 1 ? "#,##0" : "#,##0.00");
        // Room for the label is set by the width of a sample long number, so bars at full length
        // still leave space for text.
        float labelSpace = textPaint.measureText("0,000,000.00");
        // Clamped at zero so a narrow view draws no backwards bars.
        float barSpace = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - labelSpace);
        float top = getPaddingTop();
        for (int i = 0; i < barCount(); i++) {
            // A null entry draws as zero.
            double value = respectTarget.get(i) == null ? 0 : respectTarget.get(i);
            // The ratio is clamped to 0..1, and a max of zero or less draws empty bars. Example:
            // value 50, max 200 and barSpace 400 end the bar 100 pixels after the left padding.
            float ratio = max > 0 ? (float) Math.max(0, Math.min(1, value / max)) : 0f;
            float right = getPaddingLeft() + barSpace * ratio;
            barPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawRect(getPaddingLeft(), top, right, top + barWidth, barPaint);
            // The ascent is negative, so this baseline puts the text's middle at the bar's middle.
            float baseline = top + barWidth / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(format.format(value), right + 8, baseline, textPaint);
            top += barWidth + gap();
        }
    }
}
