package com.privovik.sts.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * WrapContentHeightViewPager whose height stops at half the screen height; taller pages scroll
 * inside themselves.
 */
public class WrapMaxHeightViewPager extends WrapContentHeightViewPager {

    public WrapMaxHeightViewPager(Context context) {
        super(context);
    }

    public WrapMaxHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getMaxHeight() {
        return getResources().getDisplayMetrics().heightPixels / 2;
    }
}
