/*
 * Binds the views and click handlers of ReimbursementMoneyFragment. inject finds each required
 * view by resource id in the source and casts it into the matching fragment field. It also gives
 * the submit button and the cost-type row listeners that both forward clicks to the same
 * onViewClicked method. reset nulls only the four view fields.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReimbursementMoneyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReimbursementMoneyFragment target, Object source) {
    View view;
    // The description string names the field or method in the error ButterKnife raises when the id
    // is missing from the source.
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_money_et, "field 'moneyEt'");
    target.moneyEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_cost_name_tv, "field 'costNameTv'");
    target.costNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.apply_add_add_cost_tiaozhuan_icon_iv, "field 'costImgIv'");
    target.costImgIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_submit_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_cost_type_btn_ll, "method 'onViewClicked'");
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
   * Only the field references are dropped here; the click listeners stay attached to their views.
   */
  public static void reset(ReimbursementMoneyFragment target) {
    target.moneyEt = null;
    target.costNameTv = null;
    target.memoEt = null;
    target.costImgIv = null;
  }
}
