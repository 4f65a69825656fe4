/*
 * Looks up a leave row's name, time, state and container views by id, casts them to their widget
 * types and stores them in the holder; reset nulls those same four fields.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class LeaveAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LeaveAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_name, "field 'mName'");
    target.mName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.i_time, "field 'mTime'");
    target.mTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.i_state, "field 'mState'");
    target.mState = (android.widget.TextView) view;
    // The row container, which LeaveAdapter gives a click listener on each bind.
    view = finder.findRequiredView(source, R.id.i_apply_list_item, "field 'mListItem'");
    target.mListItem = (android.widget.LinearLayout) view;
  }

  public static void reset(LeaveAdapter.MyViewHolder target) {
    target.mName = null;
    target.mTime = null;
    target.mState = null;
    target.mListItem = null;
  }
}
