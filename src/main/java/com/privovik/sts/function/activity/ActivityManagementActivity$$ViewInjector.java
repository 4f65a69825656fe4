/*
 * Connects ActivityManagementActivity's view fields and click handling to its layout. inject looks
 * up twelve field views by id and casts each one to its field's type. It also puts a click
 * listener on three views, and each listener forwards the clicked view to target.onViewClicked.
 * reset clears the twelve fields.
 */
package com.privovik.sts.function.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityManagementActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it and call back into it later.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityManagementActivity target, Object source) {
    View view;
    // Every lookup is required: a missing id fails with the quoted field description in its
    // message.
    view = finder.findRequiredView(source, R.id.activity_management_activity_year, "field 'year'");
    target.year = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_management_activity_month, "field 'month'");
    target.month = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_management_activity_number_one, "field 'textOne'");
    target.textOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_management_activity_number_two, "field 'textTwo'");
    target.textTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_management_activity_radio, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.activity_management_activity_apply_rb, "field 'applyBtn'");
    target.applyBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_management_activity_write_off_rb, "field 'writeOffBtn'");
    target.writeOffBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_management_activity_viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.activity_management_activity_number_two_text, "field 'textTwoName'");
    target.textTwoName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_management_activity_number_one_text, "field 'textOneName'");
    target.textOneName = (TextView) view;
    // This view is both stored in btnOne and wired for clicks, so one lookup serves both roles.
    view = finder.findRequiredView(source, R.id.activity_management_title_one_btn_ll, "field 'btnOne' and method 'onViewClicked'");
    target.btnOne = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Passing the clicked view lets onViewClicked choose its branch by the view's id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_management_title_two_btn_ll, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The date view is looked up only to attach a listener; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.activity_management_activity_date, "method 'onViewClicked'");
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

  /**
   * Only the fields are cleared; the click listeners set by inject stay on their views.
   */
  public static void reset(ActivityManagementActivity target) {
    target.year = null;
    target.month = null;
    target.textOne = null;
    target.textTwo = null;
    target.radioGroup = null;
    target.applyBtn = null;
    target.writeOffBtn = null;
    target.viewPager = null;
    target.textTwoName = null;
    target.textOneName = null;
    target.btnOne = null;
    target.btnTwo = null;
  }
}
