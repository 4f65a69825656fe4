/*
 * A calendar decorator that makes today's cell bold and colours it with R.color.key_ok_color.
 */
package com.privovik.sts.function.logistics_scan.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;

import com.privovik.sts.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Marks today in the calendar: bold, in the app's accent colour.
 */
public class MyDecorator implements DayViewDecorator {
    private Context context;

    /**
     * The context is kept only to resolve the colour in decorate.
     */
    public MyDecorator(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is read on every call, so the marked day is the date at the time the calendar
        // checks, not at construction.
        return CalendarDay.today().equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.key_ok_color)));
    }
}
