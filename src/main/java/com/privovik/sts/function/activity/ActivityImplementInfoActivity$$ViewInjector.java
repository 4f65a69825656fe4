/*
 * Binds the six views that ActivityImplementInfoActivity uses from its inflated layout and clears
 * them again. `inject` must run after the layout is set, which `ButterKnife.inject(this)` in
 * `onCreate` does. `reset` drops every reference that `inject` assigned.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityImplementInfoActivity$$ViewInjector {
  /**
   * Each `findRequiredView` looks up one id under `source` and fails with an exception when the id
   * is absent. The quoted text names the field for that error message. Each result is then cast to
   * the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityImplementInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.activity_implement_info_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_info_point_name_tv, "field 'pointName'");
    target.pointName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_info_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_info_memo_tv, "field 'memoTv'");
    target.memoTv = (TextView) view;
    // This field is filled from the `write_off_point_name_tv` id, not from an
    // `activity_implement_info` id. It is the label that later shows the bearing point.
    view = finder.findRequiredView(source, R.id.write_off_point_name_tv, "field 'PointNameTv'");
    target.PointNameTv = (TextView) view;
  }

  /**
   * Nulls every field that `inject` set, so the activity no longer holds these view references.
   */
  public static void reset(ActivityImplementInfoActivity target) {
    target.frameLayout = null;
    target.timeTv = null;
    target.pointName = null;
    target.mRv = null;
    target.memoTv = null;
    target.PointNameTv = null;
  }
}
