/*
 * Binds a SanProductActivity's views to its fields and sends clicks on two views to its
 * onViewClicked method. reset clears those fields again. inject needs the target's layout to
 * already be in source, because every lookup goes through findRequiredView. Each lookup passes a
 * description naming the field or method, and ButterKnife quotes that description in its error
 * when the id is missing. reset nulls the same eleven fields that inject sets.
 */
package com.privovik.sts.function.scan_out_stock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.FlowTagLayout;

public class SanProductActivity$$ViewInjector {

    /**
     * Each step looks up an id in source through finder, casts the view to the field's declared
     * type and stores it on target.
     */
    public static void inject(ButterKnife.Finder finder, final SanProductActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scan_product_stock_name_tv, "field 'stockNameTv'");
        target.stockNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.scan_product_name_tv, "field 'productNametTv'");
        target.productNametTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.scan_product_content_tv, "field 'productContentTv'");
        target.productContentTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.scan_product_numb_tv, "field 'productNumbTv'");
        target.productNumbTv = (TextView) view;
        // The three FlowTagLayout fields come from ids ending in _rv and are cast straight to
        // FlowTagLayout, so those ids must name FlowTagLayout views in the layout or the cast
        // throws ClassCastException.
        view = finder.findRequiredView(source, R.id.scan_product_box_rv, "field 'boxRv'");
        target.boxRv = (FlowTagLayout) view;
        view = finder.findRequiredView(source, R.id.scan_product_QR_rv, "field 'QRRv'");
        target.QRRv = (FlowTagLayout) view;
        view = finder.findRequiredView(source, R.id.scan_product_bottle_rv, "field 'bottleRv'");
        target.bottleRv = (FlowTagLayout) view;
        // This one view both fills selectStockLL and gets a click listener, so it is looked up
        // once and used for both bindings.
        view = finder.findRequiredView(source, R.id.scan_product_select_stock_tv, "field 'selectStockLL' and method 'onViewClicked'");
        target.selectStockLL = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        // The clicked view is passed through, so onViewClicked can switch on its
                        // id to tell this view from the finish button.
                        target.onViewClicked(p0);
                    }
                });
        // Looked up and cast in one expression instead of through the shared view variable; the
        // binding is the same as the others.
        target.thisNameTv = (TextView) finder.findRequiredView(source, R.id.scan_product_this_name_tv, "field 'thisNameTv'");
        view = finder.findRequiredView(source, R.id.one_code_box_ll, "field 'oneCodeBoxLL'");
        target.oneCodeBoxLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.one_code_bottle_ll, "field 'oneCodeBottleLL'");
        target.oneCodeBottleLL = (LinearLayout) view;
        // The finish button is bound only to the click handler and kept in no field, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.scan_product_finish_btn_tv, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls every field that inject set; the click listeners set during inject stay on their
     * views.
     */
    public static void reset(SanProductActivity target) {
        target.stockNameTv = null;
        target.productNametTv = null;
        target.productContentTv = null;
        target.productNumbTv = null;
        target.boxRv = null;
        target.QRRv = null;
        target.bottleRv = null;
        target.selectStockLL = null;
        target.thisNameTv = null;
        target.oneCodeBoxLL = null;
        target.oneCodeBottleLL = null;
    }
}
