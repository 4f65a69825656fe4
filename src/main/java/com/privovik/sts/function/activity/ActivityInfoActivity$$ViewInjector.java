/*
 * Looks up the twelve views of the activity detail screen in the given source and assigns each to
 * the matching activity field, cast to that field's type. reset nulls the same twelve fields.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityInfoActivity$$ViewInjector {
  /**
   * Each findRequiredView call demands that the id exists in the source, and the quoted string
   * names the field the view is for. A view whose type differs from its field fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_info_product_rv, "field 'productRv'");
    target.productRv = (RecyclerView) view;
    // This container hosts the bottom fragment that the activity adds in onCreate.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.activity_info_budget_money_tv, "field 'budgetMoneyTv'");
    target.budgetMoneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_surplus_money_tv, "field 'surplusMoneyTv'");
    target.surplusMoneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_this_money_tv, "field 'thisMoneyTv'");
    target.thisMoneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_range_tv, "field 'rangeTv'");
    target.rangeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_bear_tv, "field 'bearTv'");
    target.bearTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_name_tv, "field 'activityNameTv'");
    target.activityNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_code_tv, "field 'activityCodeTv'");
    target.activityCodeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_info_cost_rv, "field 'costRv'");
    target.costRv = (RecyclerView) view;
  }

  /**
   * Clears each field that inject set, in the same order, so the activity keeps no references to
   * those views.
   */
  public static void reset(ActivityInfoActivity target) {
    target.productRv = null;
    target.frameLayout = null;
    target.budgetMoneyTv = null;
    target.surplusMoneyTv = null;
    target.thisMoneyTv = null;
    target.rangeTv = null;
    target.bearTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.activityNameTv = null;
    target.activityCodeTv = null;
    target.costRv = null;
  }
}
