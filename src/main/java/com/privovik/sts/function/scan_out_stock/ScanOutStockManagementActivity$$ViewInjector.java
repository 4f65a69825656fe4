/*
 * Binds the pager and radio group of a ScanOutStockManagementActivity to its fields in inject and
 * nulls both in reset; it sets no click listeners.
 */
package com.privovik.sts.function.scan_out_stock;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class ScanOutStockManagementActivity$$ViewInjector {

    /**
     * Both ids must exist in source, and the pager id must name a NoScrollViewPager or the cast
     * fails.
     */
    public static void inject(
            ButterKnife.Finder finder,
            final ScanOutStockManagementActivity target,
            Object source
    ) {
        View view;
        view = finder.findRequiredView(source, R.id.scan_out_stock_management_viewpager, "field 'viewPager'");
        target.viewPager = (NoScrollViewPager) view;
        view = finder.findRequiredView(source, R.id.scan_out_stock_management_radio, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) view;
    }

    public static void reset(ScanOutStockManagementActivity target) {
        target.viewPager = null;
        target.radioGroup = null;
    }
}
