/*
 * Binds each view field of the judge clock-in detail screen to the view with its layout id, and
 * clears those fields again. inject looks up each id in the given source through the finder and
 * casts it to a TextView or RecyclerView. The quoted field name is the finder's message if a
 * required view is missing. reset sets the same eight fields to null so the activity stops holding
 * its views.
 */
package com.privovik.sts.function.home_clock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeClockInfoActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a missing id fails here rather than leaving a null
   * field. A view of another widget type under one of these ids fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.home_clock.JudgeClockInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.judge_clock_info_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_clock_info_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_clock_info_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_clock_info_person_type_tv, "field 'personTypeTv'");
    target.personTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_clock_info_person_count_tv, "field 'personCountTv'");
    target.personCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_clock_info_code_rv, "field 'codeRv'");
    target.codeRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.judge_clock_info_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.judge_clock_info_cost_tv, "field 'costTv'");
    target.costTv = (TextView) view;
  }

  /**
   * This nulls exactly the fields that inject assigns, so no view reference stays in the activity
   * after a reset.
   */
  public static void reset(com.privovik.sts.function.home_clock.JudgeClockInfoActivity target) {
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.addressTv = null;
    target.personTypeTv = null;
    target.personCountTv = null;
    target.codeRv = null;
    target.imgRv = null;
    target.costTv = null;
  }
}
