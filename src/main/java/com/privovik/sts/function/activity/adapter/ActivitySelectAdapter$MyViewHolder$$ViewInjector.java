/*
 * Binds the views of one ActivitySelectAdapter row to its MyViewHolder. inject finds each view by
 * resource id in source through the ButterKnife finder, casts it to the widget type of the holder
 * field and stores it there. It also gives four of the views a click listener that forwards to the
 * holder's onViewClicked. reset clears the stored view fields again; the holder's constructor
 * triggers inject through ButterKnife.inject.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivitySelectAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call fails, naming the quoted field, when the id is absent from source,
   * so every id here must exist in the inflated row. target is final so that the anonymous
   * listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final ActivitySelectAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_select_item_time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_select_item_icon_tv, "field 'icon'");
    target.icon = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_select_item_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_select_item_content_tv, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_item_all_btn, "field 'allBtn'");
    target.allBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_select_item_label_tv, "field 'labelTv'");
    target.labelTv = (TextView) view;
    // Field names and ids disagree on this view and the next two. onViewClicked branches on the
    // clicked view's id, so the action follows the id, not the field.
    view = finder.findRequiredView(source, R.id.activity_item_implement_record_tv, "field 'modifyTv' and method 'onViewClicked'");
    target.modifyTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_item_modify_tv, "field 'writeOffTv' and method 'onViewClicked'");
    target.writeOffTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_item_write_off_tv, "field 'applyTv' and method 'onViewClicked'");
    target.applyTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This id gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.activity_item_info_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ActivitySelectAdapter.MyViewHolder target) {
    target.time = null;
    target.icon = null;
    target.name = null;
    target.content = null;
    target.allBtn = null;
    target.labelTv = null;
    target.modifyTv = null;
    target.writeOffTv = null;
    target.applyTv = null;
  }
}
