package com.privovik.sts.utils;

import android.content.Context;
import android.util.AttributeSet;
import com.privovik.sts.view.NoScrollViewPager;
import com.privovik.sts.view.WrapContentHeightViewPager;

/**
 * Pager of the clock-in home: its two pages are switched by the buttons above it, never by a
 * swipe, exactly like NoScrollViewPager. It takes the height of its tallest page (as
 * WrapContentHeightViewPager does), so it sits in the home's scrolling page with wrap_content
 * height: the pages' lists do not scroll on their own.
 */
public class HomeClockViewPager extends NoScrollViewPager {

    public HomeClockViewPager(Context context) {
        super(context);
    }

    public HomeClockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // adds the pages before they are measured
        int height = WrapContentHeightViewPager.tallestPage(this, widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
