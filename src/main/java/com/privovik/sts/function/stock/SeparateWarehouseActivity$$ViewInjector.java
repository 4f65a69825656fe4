/*
 * Butter Knife view binding for SeparateWarehouseActivity: inject looks up five views by id in
 * source and casts each into the matching field on the activity, and reset sets the same five
 * fields back to null.
 */
package com.privovik.sts.function.stock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SeparateWarehouseActivity$$ViewInjector
{
    /**
     * findRequiredView fails with an exception when an id is absent from source; the quoted field
     * name is only used in that error message. Each cast assumes the layout view has the declared
     * type.
     */
    public static void inject (ButterKnife.Finder finder, SeparateWarehouseActivity target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.separate_warehouse_info_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.separate_warehouse_product_name_tv, "field 'productNameTv'");
        target.productNameTv = (TextView) view;

        view = finder.findRequiredView(source, R.id.separate_warehouse_product_numb_tv, "field 'productNumbTv'");
        target.productNumbTv = (TextView) view;

        view = finder.findRequiredView(source, R.id.separate_warehouse_no_have_data_view_tv, "field 'hintTv'");
        target.hintTv = (TextView) view;

        view = finder.findRequiredView(source, R.id.separate_warehouse_have_data_view_sv, "field 'haveDataSv'");
        target.haveDataSv = (ScrollView) view;
    }

    public static void reset (SeparateWarehouseActivity target) {
        target.mRv = null;
        target.productNameTv = null;
        target.productNumbTv = null;
        target.hintTv = null;
        target.haveDataSv = null;
    }
}
