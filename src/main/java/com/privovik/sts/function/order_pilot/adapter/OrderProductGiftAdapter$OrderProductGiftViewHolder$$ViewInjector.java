/*
 * Wires the four views of one gift row to the matching fields of the gift view holder, and
 * releases them again: a LinearLayout, a TextViewSelView and two TextViews.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.TextViewSelView;

public class OrderProductGiftAdapter$OrderProductGiftViewHolder$$ViewInjector {
    /**
     * Each id must exist in the inflated row, and each cast must match the layout. The view under
     * adapter_order_product_gift_03 therefore has to be a TextView, even though its field is named
     * mImage.
     */
    public static void inject(ButterKnife.Finder finder, final OrderProductGiftAdapter.OrderProductGiftViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adapter_order_product_gift, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.adapter_order_product_gift_01, "field 'mText01'");
        target.mText01 = (TextViewSelView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_product_gift_02, "field 'mText02'");
        target.mText02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_product_gift_03, "field 'mImage'");
        target.mImage = (TextView) view;
    }

    /**
     * Nulls all four fields so the holder no longer keeps the row's views.
     */
    public static void reset(OrderProductGiftAdapter.OrderProductGiftViewHolder target) {
        target.mLinearLayout = null;
        target.mText01 = null;
        target.mText02 = null;
        target.mImage = null;
    }
}
