/*
 * Stand-in for CalendarView (com.haibin.calendarview): draws one month as a 7 x 6 grid (Sunday
 * first) with lunar dates, today's date, the marks given by setSchemeDate and the selected day.
 * Tapping a day selects it and reports onDateSelected(day, true); swiping left/right, the year
 * picker, scrollToCalendar and scrollToCurrent change the month and report the new selection with
 * isClick false.
 */
package com.haibin.calendarview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's CalendarView, which pages through month views and can use custom month and
 * week views, this stub draws one month in a fixed style by itself.
 */
public class CalendarView extends View {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF3296FA;

    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnDateSelectedListener mListener;
    private final GestureDetector mGestureDetector;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWeekBarHeight;
    private final int mRowHeight;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWeekBarHeight = dp(32);
        mRowHeight = dp(52);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelected = today();
        mShownYear = mSelected.getYear();
        mShownMonth = mSelected.getMonth();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    mShownYear = day.getYear();
                    mShownMonth = day.getMonth();
                    select(day, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // Flinging has no lower or upper bound here, whereas the library keeps the
                    // shown month inside its minimum and maximum year range.
                    int offset = velocityX < 0 ? 1 : -1;
                    int index = mShownYear * 12 + (mShownMonth - 1) + offset;
                    showMonth(index / 12, index % 12 + 1);
                    return true;
                }
                return false;
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** The first cell of the shown month's grid (the Sunday on or before the 1st). */
    private java.util.Calendar gridStart() {
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.clear();
        start.set(mShownYear, mShownMonth - 1, 1);
        start.add(java.util.Calendar.DAY_OF_MONTH, -(start.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        return start;
    }

    private Calendar dayAt(float x, float y) {
        if (y < mWeekBarHeight || getWidth() == 0) {
            return null;
        }
        int col = Math.min(6, (int) (x / (getWidth() / 7f)));
        int row = (int) ((y - mWeekBarHeight) / mRowHeight);
        if (row > 5) {
            return null;
        }
        java.util.Calendar date = gridStart();
        date.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col);
        return day(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Shows a month and selects today in the current month, else the 1st. */
    private void showMonth(int year, int month) {
        Calendar today = today();
        int selectDay = today.getYear() == year && today.getMonth() == month ? today.getDay() : 1;
        mShownYear = year;
        mShownMonth = month;
        select(day(year, month, selectDay), false);
    }

    private void select(Calendar day, boolean isClick) {
        Calendar marked = mSchemes.get(day.toString());
        mSelected = marked != null ? marked : day;
        invalidate();
        if (mListener != null) {
            mListener.onDateSelected(mSelected, isClick);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? dp(360) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mWeekBarHeight + 6 * mRowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        mTextPaint.setTextSize(sp(13));
        mTextPaint.setColor(0xFF888888);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellWidth * i + cellWidth / 2,
                    mWeekBarHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
        Calendar today = today();
        java.util.Calendar date = gridStart();
        for (int i = 0; i < 42; i++) {
            int year = date.get(java.util.Calendar.YEAR);
            int month = date.get(java.util.Calendar.MONTH) + 1;
            int dayOfMonth = date.get(java.util.Calendar.DAY_OF_MONTH);
            float cx = cellWidth * (i % 7) + cellWidth / 2;
            float top = mWeekBarHeight + mRowHeight * (i / 7);
            boolean inMonth = month == mShownMonth;
            boolean selected = mSelected != null && mSelected.isSameDay(year, month, dayOfMonth);
            boolean isToday = today.isSameDay(year, month, dayOfMonth);
            if (selected) {
                mFillPaint.setColor(SELECTED_COLOR);
                canvas.drawCircle(cx, top + mRowHeight / 2f, Math.min(cellWidth, mRowHeight) / 2f - dp(3), mFillPaint);
            }
            Calendar marked = mSchemes.get(day(year, month, dayOfMonth).toString());
            if (marked != null && inMonth) {
                mFillPaint.setColor(marked.getSchemeColor() != 0 ? marked.getSchemeColor() : SELECTED_COLOR);
                float radius = dp(7);
                float mx = cx + cellWidth / 2 - radius - dp(2);
                float my = top + radius + dp(2);
                canvas.drawCircle(mx, my, radius, mFillPaint);
                if (marked.getScheme() != null) {
                    mTextPaint.setTextSize(sp(9));
                    mTextPaint.setColor(Color.WHITE);
                    canvas.drawText(marked.getScheme(), mx, my - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
                }
            }
            int textColor = selected ? Color.WHITE : !inMonth ? 0xFFCCCCCC : isToday ? SELECTED_COLOR : 0xFF333333;
            mTextPaint.setTextSize(sp(16));
            mTextPaint.setColor(textColor);
            canvas.drawText(String.valueOf(dayOfMonth), cx, top + mRowHeight * 0.45f, mTextPaint);
            mTextPaint.setTextSize(sp(10));
            mTextPaint.setColor(selected ? Color.WHITE : inMonth ? 0xFF999999 : 0xFFDDDDDD);
            canvas.drawText(LunarCalendar.lunarText(year, month, dayOfMonth), cx, top + mRowHeight * 0.8f, mTextPaint);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    /** Marks days; the keys are the days' toString() ("yyyyMMdd"). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        mShownYear = year;
        mShownMonth = month;
        select(day(year, month, day), false);
    }

    public void scrollToCurrent() {
        Calendar today = today();
        scrollToCalendar(today.getYear(), today.getMonth(), today.getDay());
    }

    /** Lets the user pick a year around the given one; the calendar then shows that year's month. */
    public void showYearSelectLayout(int year) {
        // The library opens its own year grid inside the view rather than a dialog. This stub
        // instead offers a list dialog of the 101 years from year - 50 to year + 50.
        final int first = year - 50;
        String[] years = new String[101];
        for (int i = 0; i < years.length; i++) {
            years[i] = (first + i) + "年";
        }
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(years, year - first, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showMonth(first + which, mShownMonth);
                    }
                })
                .show();
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public interface OnDateSelectedListener {

        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
