/*
 * Copies the eight views of the product-count screen from the layout into the fields of an
 * OrderDeliveryListDetailsProductActivity and clears them again. ButterKnife.inject(target) finds
 * this class by its name, so each id and field name here must match the activity's @InjectView
 * annotations.
 */
package com.privovik.sts.function.order_pilot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderDeliveryListDetailsProductActivity$$ViewInjector
{
    /**
     * findRequiredView fails with the quoted field description when an id is absent. mProduct03 is
     * bound to the activity_order_product_et id and cast to TextView, and the four text fields use
     * activity_new_add_order ids, so the layout must carry those exact ids.
     */
    public static void inject(ButterKnife.Finder finder, final OrderDeliveryListDetailsProductActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.activity_order_product_image, "field 'mImageView'");
        target.mImageView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_product, "field 'mProduct'");
        target.mProduct = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_product02, "field 'mProduct02'");
        target.mProduct02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_product_et, "field 'mProduct03'");
        target.mProduct03 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text01, "field 'mText01'");
        target.mText01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text02, "field 'mText02'");
        target.mText02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text03, "field 'mText03'");
        target.mText03 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_new_add_order_text04, "field 'mText04'");
        target.mText04 = (TextView) view;
    }
    
    /**
     * Nulls every bound field; none of them may be touched again until inject runs.
     */
    public static void reset(OrderDeliveryListDetailsProductActivity target)
    {
        target.mImageView = null;
        target.mProduct = null;
        target.mProduct02 = null;
        target.mProduct03 = null;
        target.mText01 = null;
        target.mText02 = null;
        target.mText03 = null;
        target.mText04 = null;
    }
}
