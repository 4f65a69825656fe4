/*
 * Binds the seven views of a clock-info row to ClockInfoAdapter.MyViewHolder's fields and clears
 * them in reset. The row has a day header, then badge, time and place for clock-in, then the same
 * three for clock-out. bindData reads these fields, so inject has to run first.
 */
package com.privovik.sts.function.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ClockInfoAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each view is found in source by its layout id and cast to TextView. The quoted field name is
   * the description findRequiredView uses when a view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final ClockInfoAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clock_info_item_time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.clock_info_item_start_work_icon_tv, "field 'startState'");
    target.startState = (TextView) view;
    view = finder.findRequiredView(source, R.id.clock_info_item_start_work_time_tv, "field 'startTime'");
    target.startTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.clock_info_item_start_work_address_tv, "field 'startAddress'");
    target.startAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.clock_info_item_off_duty_icon_tv, "field 'endState'");
    target.endState = (TextView) view;
    view = finder.findRequiredView(source, R.id.clock_info_item_off_duty_time_tv, "field 'endTime'");
    target.endTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.clock_info_item_off_duty_address_tv, "field 'endAddress'");
    target.endAddress = (TextView) view;
  }

  /**
   * Nulls the same seven fields inject sets.
   */
  public static void reset(ClockInfoAdapter.MyViewHolder target) {
    target.time = null;
    target.startState = null;
    target.startTime = null;
    target.startAddress = null;
    target.endState = null;
    target.endTime = null;
    target.endAddress = null;
  }
}
