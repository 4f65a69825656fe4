/*
 * Binds the seven fields of a row in the activity-apply list to
 * ActivityApplyListAdapter.MyViewHolder. It also wires two of the row's views to the holder's
 * onViewClicked. Both listeners pass the clicked view, so onViewClicked can tell them apart by id.
 * Each lookup fails with the quoted description if the layout has no view with that id.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityApplyListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityApplyListAdapter.MyViewHolder target, Object source) {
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
    // The modify view is both stored in a field and given a click handler. The holder can
    // therefore show or hide it per item while clicks still reach onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_modify_tv, "field 'modifyTv' and method 'onViewClicked'");
    target.modifyTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The info view is only given a click listener and is not stored. It stays reachable only
    // through the view passed to onViewClicked.
    view = finder.findRequiredView(source, R.id.activity_apply_list_item_info_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners set in inject stay on the views and
   * still point at the holder.
   */
  public static void reset(ActivityApplyListAdapter.MyViewHolder target) {
    target.time = null;
    target.icon = null;
    target.name = null;
    target.content = null;
    target.allBtn = null;
    target.labelTv = null;
    target.modifyTv = null;
  }
}
