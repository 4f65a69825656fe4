/*
 * Refresh callback with an untyped payload; implementers must cast the data.
 */
package com.privovik.sts.utils;

public interface OnRefreshListener {
    void refreshData(Object data);
}
