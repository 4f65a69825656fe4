/*
 * Binds the product-scanning screen's order code text and list views by resource id into the
 * activity's fields; both lookups are required, and reset drops the references.
 */
package com.privovik.sts.function.logistics_scan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ScanLogisticsProductActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ScanLogisticsProductActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.logistics_scan_product_order_code_tv, "field 'orderCodeTv'");
        target.orderCodeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.logistics_scan_product_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
    }

    /**
     * Nulls the view fields so the activity no longer holds the views.
     */
    public static void reset(ScanLogisticsProductActivity target) {
        target.orderCodeTv = null;
        target.mRv = null;
    }
}
