/*
 * Binds the three product-list views into ApplyProductListActivity fields when the activity calls
 * ButterKnife.inject, and clears them again on reset.
 */
package com.privovik.sts.function.scan_out_stock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyProductListActivity$$ViewInjector {
    /**
     * Each view is looked up with findRequiredView, so a layout that lacks one of these IDs fails
     * here, and the quoted text names the field in that error.
     */
    public static void inject(ButterKnife.Finder finder, ApplyProductListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.out_stock_product_list_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.out_stock_product_list_sub_btn_tv, "field 'subBtnTv'");
        target.subBtnTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'bottomBtnLL'");
        target.bottomBtnLL = (LinearLayout) view;
    }

    /**
     * Nulls the same three fields so the activity stops holding its views.
     */
    public static void reset(ApplyProductListActivity target) {
        target.mRv = null;
        target.subBtnTv = null;
        target.bottomBtnLL = null;
    }
}
