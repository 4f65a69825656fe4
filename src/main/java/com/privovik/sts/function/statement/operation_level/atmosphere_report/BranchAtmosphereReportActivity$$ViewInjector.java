/*
 * Wires the report activity's views for ButterKnife: inject finds the four tab TextViews and the
 * RecyclerView in the given source and stores each in the matching target field. It also gives
 * every tab a click listener that forwards to target.onViewClicked, and reset later nulls those
 * same five fields.
 */
package com.privovik.sts.function.statement.operation_level.atmosphere_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchAtmosphereReportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.statement.operation_level.atmosphere_report.BranchAtmosphereReportActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and this description string
    // names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.branch_atmosphere_report_area, "field 'mArea' and method 'onViewClicked'");
    target.mArea = (TextView) view;
    // All four tabs share this one callback, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.branch_atmosphere_report_people, "field 'mPeople' and method 'onViewClicked'");
    target.mPeople = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.branch_atmosphere_report_canal, "field 'mCanal' and method 'onViewClicked'");
    target.mCanal = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.branch_atmosphere_report_customer, "field 'mCustomer' and method 'onViewClicked'");
    target.mCustomer = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The RecyclerView only gets its field assigned and has no click listener attached here.
    view = finder.findRequiredView(source, R.id.branch_atmosphere_report_recycle, "field 'mRecycle'");
    target.mRecycle = (RecyclerView) view;
  }

  /**
   * Drops the five view references set by inject; the click listeners already on those views are
   * not removed.
   */
  public static void reset(com.privovik.sts.function.statement.operation_level.atmosphere_report.BranchAtmosphereReportActivity target) {
    target.mArea = null;
    target.mPeople = null;
    target.mCanal = null;
    target.mCustomer = null;
    target.mRecycle = null;
  }
}
