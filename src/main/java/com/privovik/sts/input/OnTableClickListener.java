/*
 * Cell-tap callback that TableAdapter stores; it receives the parent view and the row and column
 * indices.
 */
package com.privovik.sts.input;

import android.view.View;

public interface OnTableClickListener {

    void onTableClick(View parent, int rowid, int columnid);
}
