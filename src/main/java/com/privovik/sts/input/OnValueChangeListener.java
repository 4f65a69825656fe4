/*
 * Receives both the old and the new value of a change and returns a boolean.
 */
package com.privovik.sts.input;

public interface OnValueChangeListener {
    public boolean onValueChanged(Object oldValue, Object newValue);
}
