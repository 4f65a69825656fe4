/*
 * Binds the activity's RecyclerView. inject finds the view with id
 * activity_branch_new_location_customer_rv in source and stores it in target.mRecycle, and reset
 * sets that field back to null.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class BranchNewLocationCustomerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.BranchNewLocationCustomerActivity target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing, and its message
    // names field 'mRecycle'.
    view = finder.findRequiredView(source, R.id.activity_branch_new_location_customer_rv, "field 'mRecycle'");
    target.mRecycle = (RecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.statement.operation_level.atmosphere_report.new_locations_added_report.BranchNewLocationCustomerActivity target) {
    target.mRecycle = null;
  }
}
