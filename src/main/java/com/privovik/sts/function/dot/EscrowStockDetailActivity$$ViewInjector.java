/*
 * Binds the escrow stock detail screen's views to its fields by resource id: two time labels, the
 * record list and the type spinner. Clicks on both time labels go to the activity's single
 * onClick. inject has to run before the activity reads any of these fields, and reset sets them
 * back to null.
 */
package com.privovik.sts.function.dot;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EscrowStockDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EscrowStockDetailActivity target, Object source) {
        View view;
        // findRequiredView fails with this description when the source has no view with this id,
        // so a layout without the label stops here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.escrow_stock_detail_time_tv, "field 'timeTv' and method 'onClick'");
        target.timeTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        // Both labels forward to the same handler, which tells them apart by view
                        // id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.escrow_stock_detail_time_type_tv, "field 'timeTypeTv' and method 'onClick'");
        target.timeTypeTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The list needs no click listener here, so the found view is cast and stored directly.
        target.mRv = (XRecyclerView) finder.findRequiredView(source, R.id.escrow_stock_detail_rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.escrow_stock_detail_type_sp, "field 'screenSp'");
        target.screenSp = (Spinner) view;
    }

    /**
     * Clearing the fields drops the activity's references to the views once they are no longer in
     * use.
     */
    public static void reset(EscrowStockDetailActivity target) {
        target.timeTv = null;
        target.timeTypeTv = null;
        target.mRv = null;
        target.screenSp = null;
    }
}
