/*
 * Binds the row views of a BranchNewCustomerViewHolder to its fields by resource id and can clear
 * them again, so the holder's text and layout fields are set before any row is bound.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchNewCustomerAdapter$BranchNewCustomerViewHolder$$ViewInjector {
  /**
   * Looks up each required view in source by id and casts it into the matching holder field. The
   * quoted field names label a missing view in the lookup's error.
   */
  public static void inject(ButterKnife.Finder finder, final BranchNewCustomerAdapter.BranchNewCustomerViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02, "field 'linearLayout02'");
    target.linearLayout02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02_1, "field 'mTextView01_2'");
    target.mTextView01_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02_2, "field 'mTextView02_2'");
    target.mTextView02_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02_3, "field 'mTextView02_3'");
    target.mTextView02_3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_branch_new_locations_add_report_items02_4, "field 'mTextView02_4'");
    target.mTextView02_4 = (TextView) view;
  }

  /**
   * Nulls every field set by inject so the holder stops holding views.
   */
  public static void reset(BranchNewCustomerAdapter.BranchNewCustomerViewHolder target) {
    target.linearLayout02 = null;
    target.mTextView01_2 = null;
    target.mTextView02_2 = null;
    target.mTextView02_3 = null;
    target.mTextView02_4 = null;
  }
}
