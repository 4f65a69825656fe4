/*
 * Binds the six text views of a JudgeListAdapter row holder by resource id: start time, end time,
 * address, duration title, duration and state. Each view is cast to TextView before it is stored.
 * reset sets the same six fields back to null.
 */
package com.privovik.sts.function.home_clock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeListAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each call passes the field name as a description for the finder's error when the id is missing
   * from the inflated item layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.home_clock.adapter.JudgeListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_clock_judge_item_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_clock_judge_item_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_clock_judge_item_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_clock_judge_item_time_title_tv, "field 'timeTitleTv'");
    target.timeTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_clock_judge_item_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_clock_judge_item_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
  }

  /**
   * Clears exactly the six fields that inject set.
   */
  public static void reset(com.privovik.sts.function.home_clock.adapter.JudgeListAdapter.MyViewHolder target) {
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.addressTv = null;
    target.timeTitleTv = null;
    target.timeTv = null;
    target.stateTv = null;
  }
}
