/*
 * Binds the three views of a day row to the fields of OrderListFragmentAdapter's view holder, and
 * clears them again. inject looks up each view by id in source through the finder and casts it to
 * the field's type. reset sets those same three fields back to null.
 */
package com.privovik.sts.function.order_new.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderListFragmentAdapter$OrderListViewHolder$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, whose last argument names the target field for
     * the error it reports when the id is absent from the inflated layout.
     */
    public static void inject(ButterKnife.Finder finder, final OrderListFragmentAdapter.OrderListViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_time, "field 'mTimeText'");
        target.mTimeText = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_back, "field 'mMoneyText'");
        target.mMoneyText = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_recycle, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
    }

    /**
     * Drops the holder's references to the three views.
     */
    public static void reset(OrderListFragmentAdapter.OrderListViewHolder target) {
        target.mTimeText = null;
        target.mMoneyText = null;
        target.recyclerView = null;
    }
}
