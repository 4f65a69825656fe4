/*
 * Binds each view field of ActivityInfoExamineActivity to its view in the layout, and clears those
 * fields again. inject looks up eleven views by id in the given source and casts each one to its
 * field's type. reset sets the same eleven fields back to null. inject has to run after the layout
 * is set, or the lookups fail.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityInfoExamineActivity$$ViewInjector {
  /**
   * Each lookup is passed a description that names the field, so a required lookup that fails
   * reports which field had no view. A view of a different type makes the cast throw
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityInfoExamineActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_two_tv, "field 'examineTv'");
    target.examineTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_three_tv, "field 'examineThreeTv'");
    target.examineThreeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_name_tv, "field 'activityName'");
    target.activityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_cost_rv, "field 'costRv'");
    target.costRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_product_rv, "field 'productRv'");
    target.productRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_range_tv, "field 'rangeTv'");
    target.rangeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_bear_tv, "field 'bearTv'");
    target.bearTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_examine_code_tv, "field 'activityCodeTv'");
    target.activityCodeTv = (TextView) view;
  }

  /**
   * Drops every view reference that inject stored, so the activity holds no views after this call.
   */
  public static void reset(ActivityInfoExamineActivity target) {
    target.frameLayout = null;
    target.examineTv = null;
    target.examineThreeTv = null;
    target.activityName = null;
    target.costRv = null;
    target.productRv = null;
    target.rangeTv = null;
    target.bearTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.activityCodeTv = null;
  }
}
