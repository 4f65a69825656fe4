/*
 * Fills the RadioButton and divider fields of an UnderlingAdapter row holder and clears them
 * again. inject looks up each view by resource id under source through the finder and assigns it
 * to the holder, and reset sets both fields back to null.
 */
package com.privovik.sts.function.attendance.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class UnderlingAdapter$MyViewHolder$$ViewInjector
{

    public static void inject(ButterKnife.Finder finder, final UnderlingAdapter.MyViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.underling_adapter_item_rb, "field 'mRb'");
        target.mRb = (RadioButton)view;
        view = finder.findRequiredView(source, R.id.underling_adapter_item_line_v, "field 'lineV'");
        // The divider is kept as a plain View, so no cast is needed.
        target.lineV = view;
    }

    public static void reset(UnderlingAdapter.MyViewHolder target)
    {
        target.mRb = null;
        target.lineV = null;
    }
}
