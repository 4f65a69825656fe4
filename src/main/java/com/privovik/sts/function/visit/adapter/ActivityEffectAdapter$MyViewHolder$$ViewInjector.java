/*
 * Fills the four row fields of ActivityEffectAdapter.MyViewHolder by id from the inflated item
 * view and clears them again. inject throws on any missing id, and reset nulls exactly the fields
 * that inject set.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityEffectAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ActivityEffectAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_item_ll, "field 'item'");
        target.item = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.item_product_img, "field 'img'");
        target.img = (ImageView) view;
        view = finder.findRequiredView(source, R.id.item_product_numb, "field 'numb'");
        target.numb = (TextView) view;
        view = finder.findRequiredView(source, R.id.item_product_name, "field 'productName'");
        target.productName = (TextView) view;
    }

    /**
     * After this the holder's views are null, so bindData would fail on it until inject runs
     * again.
     */
    public static void reset(ActivityEffectAdapter.MyViewHolder target) {
        target.item = null;
        target.img = null;
        target.numb = null;
        target.productName = null;
    }
}
