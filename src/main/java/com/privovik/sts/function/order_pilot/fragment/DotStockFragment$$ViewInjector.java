/*
 * Binds the single list view of DotStockFragment and clears it on reset; findRequiredView fails
 * when the id is absent from the layout.
 */
package com.privovik.sts.function.order_pilot.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DotStockFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_pilot.fragment.DotStockFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.dot_escrow_stock_fragment_rv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
    }

    /**
     * Clears mRv so the fragment stops referencing the discarded view tree.
     */
    public static void reset(com.privovik.sts.function.order_pilot.fragment.DotStockFragment target)
    {
        target.mRv = null;
    }
}
