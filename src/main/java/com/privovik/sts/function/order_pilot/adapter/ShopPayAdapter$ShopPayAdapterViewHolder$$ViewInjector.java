/*
 * Binds the single TextView of a payment-option row to ShopPayAdapterViewHolder, and clears it on
 * reset.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ShopPayAdapter$ShopPayAdapterViewHolder$$ViewInjector {
    /**
     * shop_pay_adapter must be a TextView in the row layout, or injection fails naming mTextView.
     */
    public static void inject(ButterKnife.Finder finder, final ShopPayAdapter.ShopPayAdapterViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_pay_adapter, "field 'mTextView'");
        target.mTextView = (TextView) view;
    }

    public static void reset(ShopPayAdapter.ShopPayAdapterViewHolder target) {
        target.mTextView = null;
    }
}
