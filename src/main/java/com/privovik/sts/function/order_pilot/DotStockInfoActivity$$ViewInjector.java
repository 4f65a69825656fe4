/*
 * Binds the views of DotStockInfoActivity by id through the ButterKnife finder. The two time text
 * views get click listeners that forward to the activity's onClick. The strings passed to
 * findRequiredView name the field and method for error reporting when an id is not found. reset
 * clears the four bound fields again.
 */
package com.privovik.sts.function.order_pilot;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DotStockInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_pilot.DotStockInfoActivity target, Object source) {
        View view;
        // Each view is cast to the field's declared type, so the layout must use matching widget
        // classes for these ids.
        view = finder.findRequiredView(source, R.id.escrow_stock_detail_time_tv, "field 'timeTv' and method 'onClick'");
        target.timeTv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.escrow_stock_detail_time_type_tv, "field 'timeTypeTv' and method 'onClick'");
        target.timeTypeTv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.escrow_stock_detail_rv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.escrow_stock_detail_type_sp, "field 'screenSp'");
        target.screenSp = (Spinner) view;
    }

    /**
     * Nulls the same four fields that inject assigns.
     */
    public static void reset(com.privovik.sts.function.order_pilot.DotStockInfoActivity target) {
        target.timeTv = null;
        target.timeTypeTv = null;
        target.mRv = null;
        target.screenSp = null;
    }
}
