package com.privovik.commonlibrary.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privovik.commonlibrary.net.EventFinish;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null and for a value whose text is blank.
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || obj.toString().trim().length() == 0;
    }

    /**
     * A duration given in milliseconds as text, e.g. "7200000" gives "2小时". Text that is not a
     * number is returned as it is.
     */
    public static String getTime(String millis) {
        long time;
        try {
            time = Long.parseLong(millis.trim());
        } catch (Exception e) {
            return millis;
        }
        long minutes = time / (60 * 1000);
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        minutes = minutes % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("天");
        }
        if (hours > 0) {
            builder.append(hours).append("小时");
        }
        if (minutes > 0 || builder.length() == 0) {
            builder.append(minutes).append("分钟");
        }
        return builder.toString();
    }

    /**
     * str with the part from start to end clickable; a click hands that part to event.
     */
    public static CharSequence getSpannable(final String str, final int start, final int end, final EventFinish event) {
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                event.onFinish(str.substring(start, end));
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
