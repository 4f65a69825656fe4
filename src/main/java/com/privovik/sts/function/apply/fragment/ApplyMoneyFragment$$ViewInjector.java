/*
 * Binds ApplyMoneyFragment's four view fields and its two click handlers to the views found in a
 * source. inject casts each required view to its field's widget type and stores it on the target.
 * It also gives the cost-type row and the submit button listeners that both forward to
 * onViewClicked. reset nulls the four fields again.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyMoneyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyMoneyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_info_add_money_et, "field 'moneyEt'");
    target.moneyEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.apply_info_add_cost_name_tv, "field 'costNameTv'");
    target.costNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_info_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.apply_add_add_cost_tiaozhuan_icon_iv, "field 'tiaozhuanIconIv'");
    target.tiaozhuanIconIv = (ImageView) view;
    // Both listeners pass the clicked view on, so the fragment tells the two buttons apart by view
    // id.
    view = finder.findRequiredView(source, R.id.apply_info_add_select_cost_type_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_info_add_submit_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * The click listeners set in inject are not removed here, and they keep their reference to
   * target.
   */
  public static void reset(ApplyMoneyFragment target) {
    target.moneyEt = null;
    target.costNameTv = null;
    target.memoEt = null;
    target.tiaozhuanIconIv = null;
  }
}
