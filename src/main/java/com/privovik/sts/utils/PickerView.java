package com.privovik.sts.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling text wheel: the selected entry is drawn large in the middle, its neighbours smaller
 * and fainter above and below. Dragging moves through the entries; on release the wheel rests on
 * the entry in the middle and reports its index.
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(int index);
    }

    /** Entries visible on each side of the selected one. */
    private static final int SIDE_ITEMS = 2;

    private List<String> mData = new ArrayList<>();
    private int mSelected;
    private float mMoveLen;
    private float mLastDownY;
    private Paint mPaint;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> data) {
        mData = data == null ? new ArrayList<String>() : data;
        mSelected = Math.min(mSelected, Math.max(0, mData.size() - 1));
        invalidate();
    }

    /**
     * Puts the entry at index in the middle (ignored when out of range).
     */
    public void setSelected(int index) {
        if (index >= 0 && index < mData.size()) {
            mSelected = index;
            mMoveLen = 0;
            invalidate();
        }
    }

    private float itemHeight() {
        return getHeight() / (float) (SIDE_ITEMS * 2 + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content wheel takes its own height (at most the room given); an exact height is kept.
        int height = resolveSize(NormalUtil.dip2px(getContext(), 200), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int i = -SIDE_ITEMS - 1; i <= SIDE_ITEMS + 1; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + mMoveLen;
            // 1 in the middle, falling towards the edges.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (itemHeight * (SIDE_ITEMS + 1)));
            mPaint.setTextSize(itemHeight * (0.35f + 0.25f * scale));
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(mData.get(index), x, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float itemHeight = itemHeight();
                // A drag past half an entry moves the selection one step; the ends stop it.
                while (mMoveLen > itemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mMoveLen -= itemHeight;
                }
                while (mMoveLen < -itemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mMoveLen += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && !mData.isEmpty()) {
                    mSelectListener.onSelect(mSelected);
                }
                break;
        }
        return true;
    }
}
