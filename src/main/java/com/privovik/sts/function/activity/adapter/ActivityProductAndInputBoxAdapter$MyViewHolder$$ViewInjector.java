/*
 * Connects the name label, the quantity EditText and the divider of one input row to
 * ActivityProductAndInputBoxAdapter.MyViewHolder by resource id; reset nulls them.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityProductAndInputBoxAdapter$MyViewHolder$$ViewInjector
{
    /**
     * Each view is a required lookup, so a layout without one of these ids makes inject fail.
     */
    public static void inject(ButterKnife.Finder finder, final ActivityProductAndInputBoxAdapter.MyViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.product_and_input_box_et, "field 'et'");
        target.et = (EditText) view;
        view = finder.findRequiredView(source, R.id.product_and_input_box_line, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.product_and_input_box_name_tv, "field 'name'");
        target.name = (TextView) view;
    }

    public static void reset(ActivityProductAndInputBoxAdapter.MyViewHolder target)
    {
        target.et = null;
        target.line = null;
        target.name = null;
    }
}
