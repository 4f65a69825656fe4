/*
 * Converts dp and sp values to whole pixels, dp through NormalUtil and sp with the display's
 * font-scaled density.
 */
package com.privovik.sts.utils;

import android.content.Context;

/**
 * dp and sp to pixels.
 */
public class DensityUtils {

    /**
     * Same conversion as NormalUtil.dip2px.
     */
    public static int dipTopx(Context context, float dpValue) {
        return NormalUtil.dip2px(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: for example, 15 sp at scale
        // 1.5 gives 22.5 + 0.5 = 23 px.
        return (int) (spValue * fontScale + 0.5f);
    }
}
