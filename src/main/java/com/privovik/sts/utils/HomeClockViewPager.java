package com.privovik.sts.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.privovik.sts.view.NoScrollViewPager;

/**
 * Pager of the clock-in home: its two pages are switched by the buttons above it, never by a
 * swipe, exactly like NoScrollViewPager.
 */
public class HomeClockViewPager extends NoScrollViewPager {

    public HomeClockViewPager(Context context) {
        super(context);
    }

    public HomeClockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
