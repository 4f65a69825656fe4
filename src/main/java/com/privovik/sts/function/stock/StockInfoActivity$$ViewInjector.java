/*
 * Butter Knife view binding for StockInfoActivity: both ids are looked up in source and cast to
 * InputForm, the one bound to btn included, and reset nulls both fields.
 */
package com.privovik.sts.function.stock;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class StockInfoActivity$$ViewInjector
{
    public static void inject (ButterKnife.Finder finder, StockInfoActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.purchase_apply_more_if, "field 'mForm'");
        target.mForm = (InputForm) view;

        view = finder.findRequiredView(source, R.id.purchase_apply_more_btn, "field 'btn'");
        target.btn = (InputForm) view;

    }

    public static void reset (StockInfoActivity target)
    {
        target.mForm = null;
        target.btn = null;
    }
}
