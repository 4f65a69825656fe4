package com.privovik.sts.function.set;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Span that draws the text it covers without an underline, e.g. over a link.
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
