/*
 * Callback contract for a list item tap or long press, given the view and its position.
 */
package com.privovik.sts;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int postion);

    public void onItemLongClick(View view, int postion);
}
