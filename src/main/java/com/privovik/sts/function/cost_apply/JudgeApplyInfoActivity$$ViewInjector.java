/*
 * Binds the views of JudgeApplyInfoActivity. inject finds each required view under source by id,
 * casts it to the field's type and stores it on target. It also wires four views so that a click
 * calls target.onClick with the clicked view. reset clears the stored fields again. inject must
 * run before the activity reads any of these fields.
 */
package com.privovik.sts.function.cost_apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeApplyInfoActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id that is absent from source raises an error whose
   * message includes the description text, such as "field 'frameLayout'".
   */
  public static void inject(ButterKnife.Finder finder, final JudgeApplyInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.judge_apply_info_title_hint_tv, "field 'titleHintTv'");
    target.titleHintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_info_logistics_ll, "field 'logisticsLL'");
    target.logisticsLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.judge_apply_info_logistics_address_tv, "field 'logisticsAddressTv'");
    target.logisticsAddressTv = (TextView) view;
    // This view is both stored in logisticsTv and wired for clicks, so onClick can switch on its
    // id.
    view = finder.findRequiredView(source, R.id.judge_apply_info_logistics_tv, "field 'logisticsTv' and method 'onClick'");
    target.logisticsTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_apply_info_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_info_money_tv, "field 'moneyTv'");
    target.moneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_info_modify_ll, "field 'modifyLL'");
    target.modifyLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.judge_apply_info_region_tv, "field 'regionTv'");
    target.regionTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_info_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_info_only_modify_tv, "field 'onlyModifyTv' and method 'onClick'");
    target.onlyModifyTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // modify_tv and call_tv are looked up only to attach listeners. No field holds them, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.judge_apply_info_modify_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_apply_info_call_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the eleven stored fields, so the activity no longer holds its views. The click listeners
   * stay attached to the views.
   */
  public static void reset(JudgeApplyInfoActivity target) {
    target.frameLayout = null;
    target.titleHintTv = null;
    target.logisticsLL = null;
    target.logisticsAddressTv = null;
    target.logisticsTv = null;
    target.mRv = null;
    target.moneyTv = null;
    target.modifyLL = null;
    target.regionTv = null;
    target.addressTv = null;
    target.onlyModifyTv = null;
  }
}
