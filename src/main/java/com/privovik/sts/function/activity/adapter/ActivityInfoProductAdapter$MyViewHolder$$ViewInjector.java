/*
 * Assigns the name, number, memo and divider views of one product row to
 * ActivityInfoProductAdapter.MyViewHolder by resource id; reset nulls the same four fields.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityInfoProductAdapter$MyViewHolder$$ViewInjector
{
    /**
     * All four are required lookups, so a missing id fails during inject with the field name in
     * the message. Only the divider is left uncast.
     */
    public static void inject(ButterKnife.Finder finder, final ActivityInfoProductAdapter.MyViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.activity_create_product_name_tv, "field 'productName'");
        target.productName = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_create_product_number_tv, "field 'productNumber'");
        target.productNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_create_product_hint_tv, "field 'hintTv'");
        target.hintTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_create_product_line_v, "field 'line'");
        target.line = view;
    }

    public static void reset(ActivityInfoProductAdapter.MyViewHolder target)
    {
        target.productName = null;
        target.productNumber = null;
        target.hintTv = null;
        target.line = null;
    }
}
