/*
 * Binds the activity's four view fields to views found by id in the source, and sends clicks on
 * two views to the activity's single click handler; reset clears those fields again. inject has to
 * run after the layout is set, because each lookup is a required one and fails when the id is
 * absent.
 */
package com.privovik.sts.function.apply;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyInfoAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.ApplyInfoAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_info_add_money_et, "field 'moneyEt'");
    target.moneyEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.apply_info_add_cost_name_tv, "field 'costNameTv'");
    target.costNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.apply_info_add_memo_et, "field 'memoEt'");
    target.memoEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.apply_add_add_cost_tiaozhuan_icon_iv, "field 'tiaozhuanIconIv'");
    target.tiaozhuanIconIv = (android.widget.ImageView) view;
    // The cost-type row and the submit button both call the same onViewClicked, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.apply_info_add_select_cost_type_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_info_add_submit_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }
  /**
   * Only the four field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(com.privovik.sts.function.apply.ApplyInfoAddActivity target) {
    target.moneyEt = null;
    target.costNameTv = null;
    target.memoEt = null;
    target.tiaozhuanIconIv = null;
  }
}
