/*
 * Copies views out of an inflated row into the row holder's fields, and clears those fields again.
 * inject looks up ten view ids with findRequiredView and casts each result to its field's type.
 * findRequiredView fails when an id is missing from the source, and the quoted text names the
 * field in that failure. ButterKnife.inject in the view holder's constructor reaches inject, and
 * reset sets every field back to null so the holder no longer refers to the views.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.PercentageBar;

public class BranchAddedSingleItemReportAdapter$BranchAddedSingleItemReportViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BranchAddedSingleItemReportAdapter.BranchAddedSingleItemReportViewHolder target, Object source) {
        View view;
        // Ids 01 to 01_4 belong to the chart row layout and ids 02 to 02_4 to the text row layout;
        // the adapter shows only one of the two per row.
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items01, "field 'linearLayout01'");
        target.linearLayout01 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items01_1, "field 'mTextView01'");
        target.mTextView01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items01_2, "field 'mTextView02'");
        target.mTextView02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items01_3, "field 'mTextView03'");
        target.mTextView03 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items01_4, "field 'mPercentageBar'");
        target.mPercentageBar = (PercentageBar) view;
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items02, "field 'linearLayout02'");
        target.linearLayout02 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items02_1, "field 'mTextView01_2'");
        target.mTextView01_2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items02_2, "field 'mTextView02_2'");
        target.mTextView02_2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items02_3, "field 'mTextView03_2'");
        target.mTextView03_2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_branch_added_single_item_report_items02_4, "field 'mTextView04_2'");
        target.mTextView04_2 = (TextView) view;
    }

    /**
     * Drops only the holder's references; the views themselves are left untouched.
     */
    public static void reset(BranchAddedSingleItemReportAdapter.BranchAddedSingleItemReportViewHolder target) {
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
