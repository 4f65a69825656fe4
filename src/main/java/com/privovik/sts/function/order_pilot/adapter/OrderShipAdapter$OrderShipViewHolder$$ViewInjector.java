/*
 * Connects a shipping row's LinearLayout and two TextViews to the matching fields of
 * OrderShipViewHolder, and clears them on reset.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderShipAdapter$OrderShipViewHolder$$ViewInjector {
    /**
     * Each view is cast to its field's type. If an id is missing from the row, the lookup fails
     * with the quoted field name.
     */
    public static void inject(ButterKnife.Finder finder, final OrderShipAdapter.OrderShipViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adapter_order_ship_linear, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.adapter_order_ship_tv01, "field 'textView01'");
        target.textView01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_ship_tv02, "field 'textView02'");
        target.textView02 = (TextView) view;
    }

    /**
     * Releases the three view references held by the holder.
     */
    public static void reset(OrderShipAdapter.OrderShipViewHolder target) {
        target.mLinearLayout = null;
        target.textView01 = null;
        target.textView02 = null;
    }
}
