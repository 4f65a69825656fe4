/*
 * Binds the three view fields of OrderPopWindSourcOneAdapter's row holder to the views of an
 * inflated adapter_order_pop_wind_sourc row, casting each found view to its field's type, and
 * nulls them again in reset. The holder's constructor reaches inject through ButterKnife.inject.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderPopWindSourcOneAdapter$OrderPopWindSourcOneViewHolder$$ViewInjector {
    /**
     * If the row lacks one of these ids, the finder raises an error naming the quoted field.
     */
    public static void inject(ButterKnife.Finder finder, OrderPopWindSourcOneAdapter.OrderPopWindSourcOneViewHolder target, Object source) {
        View view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        View view2 = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_image, "field 'mImageView'");
        target.mImageView = (ImageView) view2;
        View view3 = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_text, "field 'mTextView'");
        target.mTextView = (TextView) view3;
    }

    public static void reset(OrderPopWindSourcOneAdapter.OrderPopWindSourcOneViewHolder target) {
        target.mLinearLayout = null;
        target.mImageView = null;
        target.mTextView = null;
    }
}
