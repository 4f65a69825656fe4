/*
 * Binds the three view fields of ThreeViewHolder to the views of an adapter_order_pop_wind_sourc
 * row, casting each to its field's type, and nulls them in reset. The holder's constructor calls
 * inject through ButterKnife.inject.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderPopWindSourcThreeAdapter$ThreeViewHolder$$ViewInjector {
    /**
     * Same ids as the other pop-up list row, since both adapters inflate the same layout.
     */
    public static void inject(ButterKnife.Finder finder, OrderPopWindSourcThreeAdapter.ThreeViewHolder target, Object source) {
        View view = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        View view2 = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_image, "field 'mImageView'");
        target.mImageView = (ImageView) view2;
        View view3 = finder.findRequiredView(source, R.id.adapter_order_pop_wind_sour_text, "field 'mTextView'");
        target.mTextView = (TextView) view3;
    }

    public static void reset(OrderPopWindSourcThreeAdapter.ThreeViewHolder target) {
        target.mLinearLayout = null;
        target.mImageView = null;
        target.mTextView = null;
    }
}
