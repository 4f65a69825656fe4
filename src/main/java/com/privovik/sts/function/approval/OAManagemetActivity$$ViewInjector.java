/*
 * Binds the views of the OA approval screen to its activity fields and routes taps on the year
 * selector and the add button to the same onViewClicked handler. inject looks up each view by id
 * through the ButterKnife Finder, which throws if a view is missing, and casts it to the field
 * type. The add button gets only a listener and no field. reset nulls the six bound fields.
 */
package com.privovik.sts.function.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class OAManagemetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OAManagemetActivity target, Object source) {
    View view;
    // This view is both stored in a field and given a listener, so onViewClicked has to tell it
    // apart from the add button by id.
    view = finder.findRequiredView(source, R.id.oa_management_time_click, "field 'mTimeClick' and method 'onViewClicked'");
    target.mTimeClick = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.oa_management_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.oa_management_yi_num, "field 'mAlreadyNum'");
    target.mAlreadyNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_dai, "field 'mWaitNum'");
    target.mWaitNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.oa_management_vp, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.oa_management_radio, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.oa_management_add_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Leaves both click listeners on their views.
   */
  public static void reset(OAManagemetActivity target) {
    target.mTimeClick = null;
    target.mTime = null;
    target.mAlreadyNum = null;
    target.mWaitNum = null;
    target.viewPager = null;
    target.radioGroup = null;
  }
}
