/*
 * Callback carrying a single result object, set through Inputable.setResultListener.
 */
package com.privovik.sts.input;

public interface OnResultListener {
    public void onGetResult(Object obj);
}
