/*
 * Wires the eight views of a write-off page row to an ActivityWriteOffPageAdapter.MyViewHolder,
 * and releases them. inject finds each required view in source by id through the finder, casts it
 * to its field type and stores it on target. The modify and detail text views also get click
 * listeners that forward to target.onViewClicked, which picks the screen to open by view id. reset
 * nulls all eight fields but leaves those two listeners attached to their views.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityWriteOffPageAdapter$MyViewHolder$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityWriteOffPageAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_icon_tv, "field 'icon'");
    target.icon = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_content_tv, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_all_btn, "field 'allBtn'");
    target.allBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_label_tv, "field 'labelTv'");
    target.labelTv = (TextView) view;
    // The quoted text names both the field and the method because this view feeds both of them.
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_modify_tv, "field 'modifyTv' and method 'onViewClicked'");
    target.modifyTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Both listeners pass the clicked view itself, so onViewClicked can tell the two buttons apart
    // by id.
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_info_tv, "field 'infoTv' and method 'onViewClicked'");
    target.infoTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ActivityWriteOffPageAdapter.MyViewHolder target) {
    target.time = null;
    target.icon = null;
    target.name = null;
    target.content = null;
    target.allBtn = null;
    target.labelTv = null;
    target.modifyTv = null;
    target.infoTv = null;
  }
}
