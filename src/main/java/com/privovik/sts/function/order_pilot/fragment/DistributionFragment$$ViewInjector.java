/*
 * Binds the two views that DistributionFragment marks with InjectView and clears them again on
 * reset.
 */
package com.privovik.sts.function.order_pilot.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DistributionFragment$$ViewInjector
{
    /**
     * findRequiredView fails when an id is absent from source, so a layout lacking either view
     * breaks here rather than leaving a null field.
     */
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_pilot.fragment.DistributionFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_order_list_back_bottom, "field 'bottomViewLL'");
        target.bottomViewLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.fragment_order_list_rv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
    }

    /**
     * Dropping both references keeps the fragment from holding the old view tree.
     */
    public static void reset(com.privovik.sts.function.order_pilot.fragment.DistributionFragment target)
    {
        target.bottomViewLL = null;
        target.mRv = null;
    }
}
