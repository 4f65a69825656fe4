/*
 * Binds the report activity's four tab TextViews and its RecyclerView into the activity's fields,
 * and sends each tab click to onViewClicked. reset clears the same five fields. inject must run
 * after the layout is set, because findRequiredView looks up each id inside source. When a view is
 * missing, the quoted description names the field and the method in the error.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report.added_single_item_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchAddedSingleItemReportActivity$$ViewInjector {
  /**
   * Each tab view is looked up, cast to TextView and given a listener that forwards the clicked
   * view, so onViewClicked can switch on its id. A different view type at one of these ids fails
   * at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final BranchAddedSingleItemReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.branch_added_single_item_report_area, "field 'mArea' and method 'onViewClicked'");
    target.mArea = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.branch_added_single_item_report_people, "field 'mPeople' and method 'onViewClicked'");
    target.mPeople = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.branch_added_single_item_report_canal, "field 'mCanal' and method 'onViewClicked'");
    target.mCanal = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.branch_added_single_item_report_customer, "field 'mCustomer' and method 'onViewClicked'");
    target.mCustomer = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The list gets no click listener here; row clicks come through the adapter's
    // OnItemClickListener, which the activity sets.
    view = finder.findRequiredView(source, R.id.branch_added_single_item_report_recycle, "field 'mRecycle'");
    target.mRecycle = (RecyclerView) view;
  }

  /**
   * Nulls the five bound fields so the activity holds no view references. inject has to run again
   * before the fields are used.
   */
  public static void reset(BranchAddedSingleItemReportActivity target) {
    target.mArea = null;
    target.mPeople = null;
    target.mCanal = null;
    target.mCustomer = null;
    target.mRecycle = null;
  }
}
