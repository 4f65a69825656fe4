/*
 * Binds the plan-management screen's views to fields of a PlanManagementActivity, and undoes that
 * binding. inject looks up each required view by id in the source and casts it to the field's
 * type, then wires three clickable views to the activity's single onViewClicked handler. reset
 * clears the same fields so the activity holds no view references afterwards.
 */
package com.privovik.sts.function.visit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PlanManagementActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with its description string if the id is absent from the
   * source, so a layout missing any of these views stops injection at that point.
   */
  public static void inject(ButterKnife.Finder finder, final PlanManagementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarLayout, "field 'mCalendarLayout'");
    target.mCalendarLayout = (CalendarLayout) view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    target.mCalendarView = (CalendarView) view;
    view = finder.findRequiredView(source, R.id.tv_month_day, "field 'mTextMonthDay' and method 'onViewClicked'");
    target.mTextMonthDay = (TextView) view;
    // All three listeners forward to the same handler, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTextYear'");
    target.mTextYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_lunar, "field 'mTextLunar'");
    target.mTextLunar = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_tool, "field 'mRelativeTool'");
    target.mRelativeTool = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_current_day, "field 'mTextCurrentDay'");
    target.mTextCurrentDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.plan_hint_tv, "field 'hint'");
    target.hint = (TextView) view;
    view = finder.findRequiredView(source, R.id.plan_list_xrv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.add_or_update_plan, "field 'updatePlan' and method 'onViewClicked'");
    target.updatePlan = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This view gets only a click listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fl_current, "method 'onViewClicked'");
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
   * Nulls exactly the fields set by inject.
   */
  public static void reset(PlanManagementActivity target) {
    target.mCalendarLayout = null;
    target.mCalendarView = null;
    target.mTextMonthDay = null;
    target.mTextYear = null;
    target.mTextLunar = null;
    target.mRelativeTool = null;
    target.mTextCurrentDay = null;
    target.hint = null;
    target.mRv = null;
    target.updatePlan = null;
  }
}
