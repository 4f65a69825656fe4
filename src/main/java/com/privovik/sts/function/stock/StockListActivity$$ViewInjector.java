/*
 * Butter Knife view binding for StockListActivity: inject casts the view with id stock_list_rv
 * into mRv, and reset sets mRv back to null.
 */
package com.privovik.sts.function.stock;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StockListActivity$$ViewInjector
{
    public static void inject (ButterKnife.Finder finder, StockListActivity target, Object source)
    {

        View view;
        view = finder.findRequiredView(source, R.id.stock_list_rv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;

    }

    public static void reset (StockListActivity target)
    {
        target.mRv = null;
    }
}
