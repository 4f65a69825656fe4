/*
 * Binds the three views of one source-selection row to the fields of its view holder, and clears
 * them again.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderPopWindSourcTwoAdapter$OrderPopWindSourcTwoViewHolder$$ViewInjector {
    /**
     * Looks up each required view by id inside source and casts it to the field's type.
     * ButterKnife's finder fails with the quoted field name if an id is absent from the inflated
     * row.
     */
    public static void inject(ButterKnife.Finder finder, final OrderPopWindSourcTwoAdapter.OrderPopWindSourcTwoViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_image, "field 'mImageView'");
        target.mImageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_text, "field 'mTextView'");
        target.mTextView = (TextView) view;
    }

    /**
     * Drops the holder's references to all three views so they are no longer held through the
     * holder.
     */
    public static void reset(OrderPopWindSourcTwoAdapter.OrderPopWindSourcTwoViewHolder target) {
        target.mLinearLayout = null;
        target.mImageView = null;
        target.mTextView = null;
    }
}
