/*
 * Binds the four views of the receipt report screen to the activity's fields and clears them
 * again. inject looks up each view by id in the given source, casts it to the field's type and
 * stores it; reset sets the same four fields back to null.
 */
package com.privovik.sts.function.report_receipts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReportReceiptsInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.report_receipts.ReportReceiptsInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.report_receipts_point, "field 'point'");
        target.point = (TextView) view;
        view = finder.findRequiredView(source, R.id.report_receipts_money_numb, "field 'moneyNumb'");
        target.moneyNumb = (TextView) view;
        view = finder.findRequiredView(source, R.id.report_receipts_surplus, "field 'surplus'");
        target.surplus = (TextView) view;
        view = finder.findRequiredView(source, R.id.report_receipts_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
    }

    /**
     * Nulls each field that inject set, so the activity holds no view references after its views
     * are released.
     */
    public static void reset(com.privovik.sts.function.report_receipts.ReportReceiptsInfoActivity target) {
        target.point = null;
        target.moneyNumb = null;
        target.surplus = null;
        target.mRv = null;
    }
}
