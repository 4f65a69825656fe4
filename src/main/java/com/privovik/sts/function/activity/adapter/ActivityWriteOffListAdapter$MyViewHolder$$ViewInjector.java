/*
 * Connects the six views of a write-off list row to an ActivityWriteOffListAdapter.MyViewHolder,
 * and releases them. inject fetches each required view from source by id through the finder, casts
 * five of them to TextView and stores the divider as a plain View. reset nulls the same six
 * fields, so a holder can drop its view references.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityWriteOffListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityWriteOffListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.materiel_collar_list_item_icon_tv, "field 'icon'");
    target.icon = (TextView) view;
    view = finder.findRequiredView(source, R.id.materiel_collar_list_item_activity_type_tv, "field 'activityType'");
    target.activityType = (TextView) view;
    view = finder.findRequiredView(source, R.id.materiel_collar_list_item_activity_name_tv, "field 'activityName'");
    target.activityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.materiel_collar_list_item_time_tv, "field 'time'");
    target.time = (TextView) view;
    // No cast here because the line field is declared as a plain View, so any widget with this id
    // fits.
    view = finder.findRequiredView(source, R.id.materiel_collar_list_item_line_v, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.materiel_collar_list_item_label_tv, "field 'labelTv'");
    target.labelTv = (TextView) view;
  }

  public static void reset(ActivityWriteOffListAdapter.MyViewHolder target) {
    target.icon = null;
    target.activityType = null;
    target.activityName = null;
    target.time = null;
    target.line = null;
    target.labelTv = null;
  }
}
