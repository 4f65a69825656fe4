/*
 * Callback reporting a changed text value together with its position index.
 */
package com.privovik.sts.utils;

public interface OnTextChangedListener {
    void TextChanged(int position, String value);
}
