/*
 * Connects the report row's views to the fields of the adapter's view holder, and disconnects them
 * again. inject looks up each id through the ButterKnife finder, casts it and stores it in the
 * matching holder field. reset sets those same fields back to null. The holder's binding code
 * reads these fields, so inject has to run before any row is bound.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PercentageBar;

public class BranchAtmosphereReportAdapter$BranchAtmosphereReportViewHolder$$ViewInjector {
    public BranchAtmosphereReportAdapter$BranchAtmosphereReportViewHolder$$ViewInjector() {
    }

    /**
     * findRequiredView throws if an id is missing from source, and the quoted field name appears
     * in that error. Each cast throws ClassCastException if the layout declares a different view
     * type under that id.
     */
    public static void inject(ButterKnife.Finder finder, BranchAtmosphereReportAdapter.BranchAtmosphereReportViewHolder target, Object source) {
        // The first block is found under the sales-report id, so the row layout must contain a
        // LinearLayout with that id.
        View view = finder.findRequiredView(source, R.id.activity_branch_sales_report, "field \'linearLayout01\'");
        target.linearLayout01 = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_01, "field \'mTextView01\'");
        target.mTextView01 = (TextView)view;
        view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_02, "field \'mTextView02\'");
        target.mTextView02 = (TextView)view;
        view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_03, "field \'mTextView03\'");
        target.mTextView03 = (TextView)view;
        view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_pb01, "field \'mPercentageBar\'");
        target.mPercentageBar = (PercentageBar)view;
        // The second set of lookups belongs to the block that bindData shows only for type 4 rows.
        view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_items02, "field \'linearLayout02\'");
        target.linearLayout02 = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_items02_1, "field \'mTextView01_2\'");
        target.mTextView01_2 = (TextView)view;
        view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_items02_2, "field \'mTextView02_2\'");
        target.mTextView02_2 = (TextView)view;
        view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_items02_3, "field \'mTextView03_2\'");
        target.mTextView03_2 = (TextView)view;
        view = finder.findRequiredView(source, R.id.activity_branch_atmosphere_report_items02_4, "field \'mTextView04_2\'");
        target.mTextView04_2 = (TextView)view;
    }

    /**
     * Nulls the same ten fields that inject sets, so the holder stops pointing at its views; it
     * must not be bound again until inject runs.
     */
    public static void reset(BranchAtmosphereReportAdapter.BranchAtmosphereReportViewHolder target) {
        target.linearLayout01 = null;
        target.mTextView01 = null;
        target.mTextView02 = null;
        target.mTextView03 = null;
        target.mPercentageBar = null;
        target.linearLayout02 = null;
        target.mTextView01_2 = null;
        target.mTextView02_2 = null;
        target.mTextView03_2 = null;
        target.mTextView04_2 = null;
    }
}
