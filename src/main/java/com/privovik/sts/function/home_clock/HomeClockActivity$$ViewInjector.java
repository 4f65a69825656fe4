/*
 * Looks up HomeClockActivity's header texts, pager, waiting list, radio group and its two buttons
 * by id, stores them in the activity's fields, and then points three clickable views at the
 * activity's single onClick, which tells them apart by id. reset nulls every stored field.
 */
package com.privovik.sts.function.home_clock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.utils.HomeClockViewPager;

public class HomeClockActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeClockActivity target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field when the layout lacks the id, so the
    // layout must contain all eleven ids used here.
    view = finder.findRequiredView(source, R.id.home_clock_title_hint_tv, "field 'titleHintTv'");
    target.titleHintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_clock_date_tv, "field 'dateTv'");
    target.dateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_clock_lunar_date_tv, "field 'lunarDateTv'");
    target.lunarDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_clock_vp, "field 'viewPager'");
    target.viewPager = (HomeClockViewPager) view;
    view = finder.findRequiredView(source, R.id.home_clock_wait_rv, "field 'waitRv'");
    target.waitRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.home_clock_rg, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.home_clock_visit_rb, "field 'visitRb'");
    target.visitRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.home_clock_judge_rb, "field 'judgeRb'");
    target.judgeRb = (RadioButton) view;
    // The history, go-visit and go-judge views are not kept in fields; the local view is reused
    // for each and given its own listener that forwards the clicked view.
    view = finder.findRequiredView(source, R.id.home_clock_history_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.home_clock_go_visit_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.home_clock_go_judge_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped; the three click listeners stay attached.
   */
  public static void reset(HomeClockActivity target) {
    target.titleHintTv = null;
    target.dateTv = null;
    target.lunarDateTv = null;
    target.viewPager = null;
    target.waitRv = null;
    target.radioGroup = null;
    target.visitRb = null;
    target.judgeRb = null;
  }
}
