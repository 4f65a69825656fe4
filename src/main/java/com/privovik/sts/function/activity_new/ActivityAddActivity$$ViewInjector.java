/*
 * Binds the views of ActivityAddActivity's layout to that activity's fields and routes the taps on
 * seven layout elements to its single onViewClicked method, which tells them apart by view id.
 * inject must run after the activity has set its content view, because it looks every id up in the
 * given source. reset clears only the seven view fields and leaves the click listeners on their
 * views.
 */
package com.privovik.sts.function.activity_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class ActivityAddActivity$$ViewInjector {
  /**
   * Each findRequiredView lookup fails instead of returning null when the id is absent, and its
   * quoted text names the field or method in that failure. Each cast fails if the layout puts a
   * different widget type under the id.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_add_title_et, "field 'titleEt'");
    target.titleEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_add_select_type_tv, "field 'activityTypeTv'");
    target.activityTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_add_scope_tv, "field 'scopeTv'");
    target.scopeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_add_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_add_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_add_detailed_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_add_product_type_tv, "field 'productTypeTv'");
    target.productTypeTv = (TextView) view;
    // The same target method backs all seven listeners below, so the activity's switch on
    // view.getId() must keep a case for each id bound here.
    view = finder.findRequiredView(source, R.id.activity_add_select_type_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_add_select_scope_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_add_select_start_time_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_add_select_end_time_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_add_detailed_add_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_add_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_add_select_product_type_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the seven field references are set to null here, so after a reset the activity must not
   * touch these views until inject runs again.
   */
  public static void reset(ActivityAddActivity target) {
    target.titleEt = null;
    target.activityTypeTv = null;
    target.scopeTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.mRv = null;
    target.productTypeTv = null;
  }
}
