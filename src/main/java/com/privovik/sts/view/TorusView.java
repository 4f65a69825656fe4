/*
 * Draws a budget gauge: a large shadowed disc with a small disc above it, a ring inside the large
 * disc whose coloured arc shows the practical amount as a share of the budget, both amounts as
 * text inside the ring, and the percentage in the small disc. Colors, text sizes and initial texts
 * come from TorusView attributes, which are read before the paints are built. setSize later
 * replaces the two texts and the percentage and redraws. Each draw recomputes the centre and
 * radius into shared fields, and the four draw helpers position everything from those fields.
 */
package com.privovik.sts.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.privovik.sts.R;

import java.text.DecimalFormat;

public class TorusView extends View {
    private int mWidth;
    private int mHeight;
    private int backgroundColor;
    private float percentText;
    private int percentTextColor, percentTextSize;
    private String practicalText;
    private int practicalTextSize;
    private int practicalTextColor;
    private String budgetText;
    private int budgetTextSize;
    private int budgetTextColor;
    private int arcBackgroundColor;
    private int arcColor;
    /**
     * Starts at 320 px. onDraw resets it to 320 px each time and shrinks it when it exceeds half
     * the smaller side.
     */
    private int radius = 320;
    private int centerX, centerY;
    private Paint mPaint1, mPaint2, mPaint3, mPaint4;
    private int budgetMoney;
    private int practicalMoney;

    public TorusView(Context context) {
        this(context, null);
    }

    public TorusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TorusView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attribute read must come before init, because init copies backgroundColor and
        // percentTextColor into the paints.
        super(context, attrs, defStyleAttr);
        //获取属性
        getNature(context, attrs, defStyleAttr);
        //初始化画笔
        init();
    }

    private void init() {
        mPaint1 = new Paint();
        mPaint1.setColor(backgroundColor);
        mPaint1.setAntiAlias(true);
        mPaint2 = new Paint();
        mPaint2.setAntiAlias(true);
        mPaint2.setStyle(Paint.Style.FILL);

        mPaint3 = new Paint();
        mPaint3.setAntiAlias(true);

        mPaint4 = new Paint();
        mPaint4.setColor(percentTextColor);
        mPaint4.setAntiAlias(true);

    }

    private void getNature(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attributes set in XML or the style are visited, so the others keep their field
        // defaults of 0 or null. Each case number is a position in the R.styleable.TorusView
        // array, so the cases must follow that styleable's attribute order.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TorusView, defStyleAttr, 0);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            switch (index) {
                case 0:
                    percentText = attributes.getFloat(index, 0);
                    break;
                case 1:
                    percentTextColor = attributes.getColor(index, Color.BLACK);
                    break;
                case 2:
                    percentTextSize = attributes.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
                    break;
                case 3:
                    practicalText = attributes.getString(index);
                    break;
                case 4:
                    practicalTextSize = attributes.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
                    break;
                case 5:
                    practicalTextColor = attributes.getColor(index, Color.BLACK);
                    break;
                case 6:
                    budgetText = attributes.getString(index);
                    break;
                case 7:
                    budgetTextSize = attributes.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
                    break;
                case 8:
                    budgetTextColor = attributes.getColor(index, Color.BLACK);
                    break;
                case 9:
                    backgroundColor = attributes.getColor(index, Color.BLACK);
                    break;
                case 10:
                    arcBackgroundColor = attributes.getColor(index, Color.BLACK);
                    break;
                case 11:
                    arcColor = attributes.getColor(index, Color.BLACK);
                    break;
            }
        }
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the view's real measured size; mWidth and mHeight only feed the
        // radius calculation in onDraw.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Height is resolved before width, so under wrap_content it copies the width that this
        // pass resolves.
        switch (modeHeight) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                //Wrap_content状态
                mHeight = modeWidth == MeasureSpec.EXACTLY ? sizeWidth : 1130;
                break;
            case MeasureSpec.EXACTLY:
                //Match_parent or 确定值
                mHeight = sizeHeight;
                break;
        }
        switch (modeWidth) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                //Wrap_content状态
                mWidth = 1130;
                break;
            case MeasureSpec.EXACTLY:
                //Match_parent or 确定值
                mWidth = sizeWidth;
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre comes from the laid-out bounds, which can differ from mWidth and mHeight.
        centerX = (getRight() - getLeft()) / 2;
        centerY = (getBottom() - getTop()) / 2;

        int i = mWidth < mHeight ? mWidth : mHeight;
        radius = 320;
        // With mWidth 500, mHeight 800 and padding 20 top and bottom, i is 500 and 320 exceeds
        // 250, so radius becomes (500 - 40) / 2 = 230; with i at 700 it stays 320.
        if (radius > i / 2) {
            radius = (i - getPaddingTop() - getPaddingBottom()) / 2;
        }
        //绘制背景
        canvas.save();
        // Each helper runs between save and restore, and later helpers paint over earlier ones, so
        // the discs must be drawn first.
        drawBackground(canvas);
        canvas.restore();
        //绘制弧形
        canvas.save();
        drawArc(canvas);
        canvas.restore();
        //绘制文字
        canvas.save();
        drawText(canvas);
        canvas.restore();
        //绘制进度
        canvas.save();
        drawPercent(canvas);
        canvas.restore();
    }

    private void drawBackground(Canvas canvas) {
        // The red shadow, offset 10 px right and down with a 10 px blur, is set again on every
        // draw on the reused paint.
        mPaint1.setShadowLayer(10, 10, 10, Color.RED);
        // With radius 300, the large disc is centred 50 px below the view centre, and the small
        // one, of radius 100, 250 px above it, so the two overlap.
        canvas.drawCircle(centerX, centerY + radius / 6, radius, mPaint1);
        canvas.drawCircle(centerX, centerY - radius * 5 / 6, radius / 3, mPaint1);
    }

    private void drawArc(Canvas canvas) {
        mPaint2.setColor(arcBackgroundColor);
        mPaint2.setStyle(Paint.Style.STROKE);//空心
        // STROKE replaces the FILL style set in init; the ring width is a tenth of the radius, 30
        // px for radius 300.
        mPaint2.setStrokeWidth(radius / 10);//设置空心边框的宽度

        //绘制外部空心圆
        int newR = radius - radius / 3;
        int left = centerX - newR;
        int top = centerY - newR + radius / 6;
        int right = centerX + newR;
        int bottom = centerY + newR + radius / 6;
        // The ring shares the large disc's centre, radius/6 below the view centre, with two thirds
        // of its radius: 300 - 100 = 200 px for radius 300.
        RectF rect = new RectF(left, top, right, bottom); // 矩形
        canvas.drawArc(rect, 0, 360, false, mPaint2);

        //绘制外部空心圆弧
        mPaint2.setColor(arcColor);

        int sweepAngle;
        if (budgetMoney != 0) {
            sweepAngle = 100 * practicalMoney * 360 / budgetMoney;
        }
        // The arc starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per percent, so
        // 25 percent gives 90 degrees.
        canvas.drawArc(rect, -90, (float) (percentText * 3.6), false, mPaint2);

    }

    private void drawText(Canvas canvas) {
        //预计
        mPaint3.setColor(budgetTextColor);
        mPaint3.setTextSize(budgetTextSize);
        // This Rect is shared by both texts; each getTextBounds call overwrites it.
        Rect mText = new Rect();
        String budgetTextContant = String.valueOf("B:" + budgetText);
        mPaint3.getTextBounds(budgetTextContant, 0, budgetTextContant.length(), mText);
        // The budget baseline sits one text height above the ring centre and the practical
        // baseline one text height below it, so the two lines straddle the centre.
        canvas.drawText(budgetTextContant, centerX - mText.width() / 2, centerY + radius / 6 - mText.height(), mPaint3);

        //实际
        mPaint3.setColor(practicalTextColor);
        mPaint3.setTextSize(practicalTextSize);
        String practicalTextContant = String.valueOf("P:" + practicalText);
        mPaint3.getTextBounds(practicalTextContant, 0, practicalTextContant.length(), mText);
        canvas.drawText(practicalTextContant, centerX - mText.width() / 2, centerY + radius / 6 + mText.height(), mPaint3);
    }

    private void drawPercent(Canvas canvas) {
        mPaint4.setColor(percentTextColor);
        mPaint4.setTextSize(percentTextSize);

        Rect mP = new Rect();

        // One decimal place, so a percentText of 25 shows as 25.0%.
        DecimalFormat df = new DecimalFormat("0.0");
        String pContant = String.valueOf(df.format(percentText) + "%");
        mPaint4.getTextBounds(pContant, 0, pContant.length(), mP);
        // The baseline sits half a text height above the small disc's centre, which is radius*5/6
        // above the view centre.
        canvas.drawText(pContant, centerX - mP.width() / 2, centerY - radius * 5 / 6 - mP.height() / 2, mPaint4);

    }

    /**
     * The percentage is recomputed from the same two amounts, so the texts and the arc agree after
     * this call.
     */
    public void setSize(double bMoney, double pMoney) {
        budgetText = checkUnit(bMoney);
        practicalText = checkUnit(pMoney);
        percentText = checkPercent(bMoney, pMoney);
        invalidate();
    }


    private float checkPercent(double bMoney, double pMoney) {
        float percent;
        // A zero budget reports 100 even when the practical amount is also zero; otherwise the
        // share is capped at 100, so 300 of 200 gives 100 and 50 of 200 gives 25.
        if (bMoney == 0) {
            percent = 100;
        } else if (pMoney == 0) {
            percent = 0;
        } else {
            percent = (float) (100 * pMoney / bMoney);
            if (percent > 100) {
                percent = 100;
            }
        }
        return percent;
    }

    private String checkUnit(double money) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Both thresholds are strict: exactly 10000 formats as 10000.00元, 25000 as 2.50万 and
        // 250000000 as 2.50亿.
        if (money > 10000) {
            if (money > 100000000) {
                return df.format((float) money / 100000000F) + "亿";
            }
            return df.format((float) money / 10000F) + "万";
        }
        return df.format((float) money) + "元";
    }
}
