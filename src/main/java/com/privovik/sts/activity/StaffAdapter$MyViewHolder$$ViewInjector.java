/*
 * Binds a StaffAdapter.MyViewHolder's mName and mDuty text views to the staff_name and staff_duty
 * views found in source, and fails through findRequiredView when either is absent; reset clears
 * both fields.
 */
package com.privovik.sts.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class StaffAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.activity.StaffAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.staff_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.staff_duty, "field 'mDuty'");
    target.mDuty = (TextView) view;
  }

  public static void reset(com.privovik.sts.activity.StaffAdapter.MyViewHolder target) {
    target.mName = null;
    target.mDuty = null;
  }
}
