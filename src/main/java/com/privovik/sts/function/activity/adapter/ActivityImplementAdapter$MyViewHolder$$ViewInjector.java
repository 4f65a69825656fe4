/*
 * Binds the views of one row of the implement list to the fields of
 * ActivityImplementAdapter.MyViewHolder, and wires three of those views to its onViewClicked.
 * inject looks up each id in the source view with findRequiredView. The text passed with each
 * lookup names the field or method the view is for. The view is then cast to the field's type and
 * stored. reset clears the stored fields again.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityImplementAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityImplementAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.implement_item_icon, "field 'icon'");
    target.icon = (TextView) view;
    view = finder.findRequiredView(source, R.id.implement_item_point_name, "field 'pointName'");
    target.pointName = (TextView) view;
    view = finder.findRequiredView(source, R.id.implement_item_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.implement_item_activity, "field 'activityContent'");
    target.activityContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.implement_item_all_btn, "field 'allBtn'");
    target.allBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.implement_item_line_v, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.implement_item_activity_over, "field 'overImplement' and method 'onViewClicked'");
    target.overImplement = (TextView) view;
    // The end-activity view is both kept in a field and wired to onViewClicked. The two views
    // below are only wired to onViewClicked and are never stored, so reset has nothing of theirs
    // to clear.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.implement_item_activity_implement, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.implement_item_implement_info, "method 'onViewClicked'");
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
   * Only the fields are nulled here. The click listeners that inject set stay on their views.
   */
  public static void reset(ActivityImplementAdapter.MyViewHolder target) {
    target.icon = null;
    target.pointName = null;
    target.time = null;
    target.activityContent = null;
    target.allBtn = null;
    target.line = null;
    target.overImplement = null;
  }
}
