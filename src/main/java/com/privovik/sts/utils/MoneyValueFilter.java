package com.privovik.sts.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Input filter for amounts: digits and one decimal point, at most `digits` places after the
 * point (2 unless setDigits says otherwise). A leading point becomes "0.".
 */
public class MoneyValueFilter extends DigitsKeyListener {

    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // Keep the digits/point filtering of DigitsKeyListener, then check the decimal places.
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        if (len == 0) {
            return source;
        }
        if (dstart == 0 && source.toString().equals(".")) {
            return (dest.length() - dend > digits) ? "" : "0.";
        }
        int dlen = dest.length();
        // A point already before the insertion: limit what follows it.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return (dlen - (i + 1) + len - (dend - dstart) > digits) ? "" : new SpannableStringBuilder(source, start, end);
            }
        }
        // A point being inserted: limit the digits after it, including the ones after dend.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    return "";
                }
                break;
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
