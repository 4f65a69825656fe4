package com.privovik.sts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.privovik.sts.utils.DensityUtils;

import java.util.ArrayList;

/**
 * Ring (donut) chart with selectable slices. Each slice takes its share of the total value, but
 * never less than a finger's width of the ring (see sweeps), its colour and, when icons are on
 * (setRoalIcon(1)), its icon at the middle of its arc. The selected
 * slice (the first one at start) is drawn wider; tapping another one selects it and reports its
 * PieData index to the callback. The centre shows a title and a number. Unless setAnimotin(false)
 * is called, new data sweeps in once.
 */
public class SelectPieView extends View {

    public interface SelectPieCallBack {
        void currentPostion(int position);
    }

    /**
     * One slice: index is handed back on selection, value sets its share, color is "#rrggbb".
     */
    public static class PieData {
        int index;
        float value;
        String color;
        int iconResId;

        public PieData(int index, float value, String color, int iconResId) {
            this.index = index;
            this.value = value;
            this.color = color;
            this.iconResId = iconResId;
        }

        public String getColor() {
            return color;
        }

        public int getIcon() {
            return iconResId;
        }
    }

    /** The width of a fingertip's touch (Android's touch target), in dp. */
    private static final float FINGER_DP = 48f;

    private ArrayList<PieData> mData = new ArrayList<>();
    private String title = "";
    private String number = "";
    private int roalIcon = 1;
    private int activity = 1;
    private int clickedTag;
    private boolean animation = true;
    private boolean pendingAnimation;
    private float sweepProgress = 1f;
    private int selected;
    private SelectPieCallBack callBack;

    private Paint arcPaint;
    private Paint titlePaint;
    private Paint numberPaint;
    private RectF oval = new RectF();

    public SelectPieView(Context context) {
        this(context, null);
    }

    public SelectPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(Color.parseColor("#8f8f8f"));
        titlePaint.setTextSize(DensityUtils.sp2px(context, 12));
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setColor(Color.parseColor("#272727"));
        numberPaint.setFakeBoldText(true);
        numberPaint.setTextSize(DensityUtils.sp2px(context, 18));
    }

    /**
     * New slices; the first one becomes the selected slice.
     */
    public void reSetData(ArrayList<PieData> data) {
        mData = data == null ? new ArrayList<PieData>() : data;
        selected = 0;
        pendingAnimation = true;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    public void setNumber(String number) {
        this.number = number == null ? "" : number;
        invalidate();
    }

    /**
     * 1 draws the slice icons on the ring, any other value leaves them out.
     */
    public void setRoalIcon(int roalIcon) {
        this.roalIcon = roalIcon;
        invalidate();
    }

    /**
     * 1 lets taps select slices, any other value makes the chart display only.
     */
    public void setActivity(int activity) {
        this.activity = activity;
    }

    /**
     * Tag of the chart, for screens that show several; it does not change the drawing.
     */
    public void setClickedTag(int clickedTag) {
        this.clickedTag = clickedTag;
    }

    public void setAnimotin(boolean animation) {
        this.animation = animation;
    }

    public void setCallBack(SelectPieCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The angle of each slice, for drawing and for taps alike: its share of the 360 degrees, but at
     * least the arc a finger covers (FINGER_DP along the middle of the ring; all slices alike when
     * there is not room for that), the others sharing what is left by their values. Without it a
     * slice of a tiny share (a customer type whose customers all owe counts 0, drawn with weight 1)
     * would be a fraction of a degree that no finger can hit.
     */
    private float[] sweeps() {
        int n = mData.size();
        float[] sweeps = new float[n];
        if (n == 0) {
            return sweeps;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth();
        float finger = radius > 0 ? (float) Math.toDegrees(FINGER_DP * getResources().getDisplayMetrics().density / radius) : 0f;
        float least = Math.min(finger, 360f / n);
        boolean[] widened = new boolean[n];
        boolean again = true;
        while (again) {
            again = false;
            float rest = 360f;
            float total = 0;
            int free = 0;
            for (int i = 0; i < n; i++) {
                if (widened[i]) {
                    rest -= least;
                } else {
                    total += Math.max(0, mData.get(i).value);
                    free++;
                }
            }
            for (int i = 0; i < n; i++) {
                if (widened[i]) {
                    sweeps[i] = least;
                    continue;
                }
                sweeps[i] = total > 0 ? rest * Math.max(0, mData.get(i).value) / total : rest / free;
                if (sweeps[i] < least) {
                    widened[i] = true;
                    again = true;
                }
            }
        }
        return sweeps;
    }

    private float ringWidth() {
        return Math.min(getWidth(), getHeight()) / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pendingAnimation) {
            pendingAnimation = false;
            if (animation) {
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator a) {
                        sweepProgress = (float) a.getAnimatedValue();
                        invalidate();
                    }
                });
                sweepProgress = 0f;
                animator.start();
            } else {
                sweepProgress = 1f;
            }
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = ringWidth();
        float radius = Math.min(getWidth(), getHeight()) / 2f - ring;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float[] sweeps = sweeps();
        float start = -90f;
        for (int i = 0; i < mData.size(); i++) {
            PieData data = mData.get(i);
            float sweep = sweeps[i] * sweepProgress;
            arcPaint.setColor(data.color == null ? Color.LTGRAY : Color.parseColor(data.color));
            arcPaint.setStrokeWidth(i == selected ? ring * 1.4f : ring);
            canvas.drawArc(oval, start, sweep, false, arcPaint);
            if (roalIcon == 1 && data.iconResId != 0 && sweepProgress >= 1f && sweep >= 20f) {
                Drawable icon = ContextCompat.getDrawable(getContext(), data.iconResId);
                if (icon != null) {
                    double middle = Math.toRadians(start + sweep / 2);
                    int ix = (int) (cx + radius * Math.cos(middle));
                    int iy = (int) (cy + radius * Math.sin(middle));
                    int half = (int) (ring * 0.35f);
                    icon.setBounds(ix - half, iy - half, ix + half, iy + half);
                    icon.draw(canvas);
                }
            }
            start += sweep;
        }
        canvas.drawText(title, cx, cy - titlePaint.descent() - 4, titlePaint);
        canvas.drawText(number, cx, cy - numberPaint.ascent() + 4, numberPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (activity != 1 || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float ring = ringWidth();
        float radius = Math.min(getWidth(), getHeight()) / 2f - ring;
        if (Math.abs(distance - radius) > ring) {
            return performClick();
        }
        // Angle measured clockwise from twelve o'clock, the start of the first slice.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
        if (angle < 0) {
            angle += 360f;
        }
        float[] sweeps = sweeps();
        float start = 0f;
        for (int i = 0; i < mData.size(); i++) {
            float sweep = sweeps[i];
            if (angle >= start && angle < start + sweep) {
                selected = i;
                invalidate();
                if (callBack != null) {
                    callBack.currentPostion(mData.get(i).index);
                }
                break;
            }
            start += sweep;
        }
        return true;
    }
}
