package com.privovik.sts.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Source of the item views of an automatic page view: how many items there are, the item at a
 * position and the view that shows it.
 */
public abstract class BaseAutoAdapter {

    public abstract int getCounts();

    public abstract Object getItem(int position);

    public abstract View getItemView(int position, ViewGroup parent);
}
