/*
 * Binds four view fields of ReimbursementInfoAddActivity by resource id. It routes clicks on the
 * submit button and on the cost type row to the activity's onViewClicked, which tells them apart
 * by view id. reset clears the four fields but leaves both click listeners in place.
 */
package com.privovik.sts.function.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReimbursementInfoAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReimbursementInfoAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_money_et, "field 'moneyEt'");
    target.moneyEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_cost_name_tv, "field 'costNameTv'");
    target.costNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.apply_add_add_cost_tiaozhuan_icon_iv, "field 'costImgIv'");
    target.costImgIv = (ImageView) view;
    // The two clickable views are not kept in fields; only their listeners refer to target, which
    // is final so the anonymous classes can capture it.
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_submit_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Passing the clicked view on lets onViewClicked switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reimbursement_info_add_cost_type_btn_ll, "method 'onViewClicked'");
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

  public static void reset(ReimbursementInfoAddActivity target) {
    target.moneyEt = null;
    target.costNameTv = null;
    target.memoEt = null;
    target.costImgIv = null;
  }
}
