/*
 * Binds the radio button, name and address text views and the divider view of an
 * ActivityDotAdapter row holder by id; reset sets all four fields back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityDotAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityDotAdapter.MyViewHolder target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.activity_dot_item_checked_rb, "field 'mRb'");
    target.mRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_dot_item_dot_name_tv, "field 'dotName'");
    target.dotName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_dot_item_dot_location_tv, "field 'dotLocation'");
    target.dotLocation = (TextView) view;
    // The divider is kept as a plain View, since the adapter only toggles its visibility.
    view = finder.findRequiredView(source, R.id.activity_dot_line_v, "field 'line'");
    target.line = view;
  }

  public static void reset(ActivityDotAdapter.MyViewHolder target) {
    target.mRb = null;
    target.dotName = null;
    target.dotLocation = null;
    target.line = null;
  }
}
