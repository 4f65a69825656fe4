/*
 * Provides two small helpers: a test for empty or "null" strings, and a dp-to-pixel conversion.
 */
package com.privovik.sts.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 普通工具类 一般存放一些工具方法
 */
public class NormalUtil {


    /**
     * 判断这个字符串是否是空的或为"null"
     *
     * @param string
     * @return
     */
    public static boolean isNull(String string) {
        return TextUtils.isEmpty(string) || string.equals("null");
    }

    /**
     * dip为单位，转换px
     */
    public static int dip2px(Context context, float dipValue) {
        if (context == null) {
            // With no context, a density of 1 is assumed, so 10.4 dp gives 10 px.
            return (int) (dipValue * 1.0f + 0.5f);
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest for positive values. For example, 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
