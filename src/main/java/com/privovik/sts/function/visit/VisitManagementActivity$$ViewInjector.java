/*
 * Binds the visit management screen's views to the fields of a VisitManagementActivity, and undoes
 * that binding. inject looks up each view by id in source through the ButterKnife finder, casts it
 * to the field's widget type and stores it on target. Four of the views (the date selector, plan
 * text, temporary-visit text and add-visit text) also get a click listener that passes the clicked
 * view to target.onViewClicked, which tells them apart by view id. reset sets every bound field
 * back to null.
 */
package com.privovik.sts.function.visit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class VisitManagementActivity$$ViewInjector {
  /**
   * Every lookup is required, and the description string names the field, so a failed lookup
   * reports which binding went wrong. A layout widget of a different type fails at the cast.
   * target is final so the anonymous listeners below can call it.
   */
  public static void inject(ButterKnife.Finder finder, final VisitManagementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_management_month, "field 'month'");
    target.month = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_management_year, "field 'year'");
    target.year = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_management_date, "field 'selectDate' and method 'onViewClicked'");
    target.selectDate = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.visit_management_visit_num_today1, "field 'todayVisitNumb1'");
    target.todayVisitNumb1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_management_visit_num_today, "field 'todayVisitNumb'");
    target.todayVisitNumb = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_management_stay_visit_num1, "field 'stayVisitNumb1'");
    target.stayVisitNumb1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_management_stay_visit_num, "field 'stayVisitNumb'");
    target.stayVisitNumb = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_management_radio, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.visit_management_radio_info, "field 'visitInfo'");
    target.visitInfo = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.visit_management_radio_report_form, "field 'visitReportForm'");
    target.visitReportForm = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.visit_management_radio_subordinate, "field 'visitSubordinate'");
    target.visitSubordinate = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.visit_management_viewPager, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.plan_visit_tv, "field 'planVisit' and method 'onViewClicked'");
    target.planVisit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.temporary_visit_tv, "field 'temporaryVisit' and method 'onViewClicked'");
    target.temporaryVisit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // allBtn is bound without a listener; the activity only shows or hides it when the tab
    // changes.
    view = finder.findRequiredView(source, R.id.visit_all_btn, "field 'allBtn'");
    target.allBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.plan_visit_visiting, "field 'mText' and method 'onViewClicked'");
    target.mText = (TextView) view;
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
   * Clears the same sixteen fields that inject assigns, in the same order. The click listeners set
   * in inject stay on the views, since only the fields are cleared.
   */
  public static void reset(VisitManagementActivity target) {
    target.month = null;
    target.year = null;
    target.selectDate = null;
    target.todayVisitNumb1 = null;
    target.todayVisitNumb = null;
    target.stayVisitNumb1 = null;
    target.stayVisitNumb = null;
    target.radioGroup = null;
    target.visitInfo = null;
    target.visitReportForm = null;
    target.visitSubordinate = null;
    target.viewPager = null;
    target.planVisit = null;
    target.temporaryVisit = null;
    target.allBtn = null;
    target.mText = null;
  }
}
