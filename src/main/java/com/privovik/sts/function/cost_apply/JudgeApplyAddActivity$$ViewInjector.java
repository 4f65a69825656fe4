/*
 * Binds six views from the source into JudgeApplyAddActivity's fields and sends clicks on three
 * views to the activity's single onClick, which switches on the view id. inject must run before
 * the activity touches those fields, and reset clears them again. Each lookup uses ButterKnife's
 * findRequiredView, which fails if the id is absent; the string argument names the field or method
 * for that failure message.
 */
package com.privovik.sts.function.cost_apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeApplyAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JudgeApplyAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.judge_apply_add_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_add_current_money_tv, "field 'currentMoneyTv'");
    target.currentMoneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_add_already_money_tv, "field 'alreadyMoneyTv'");
    target.alreadyMoneyTv = (TextView) view;
    // The region view is both stored in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.judge_apply_add_region_tv, "field 'regionTv' and method 'onClick'");
    target.regionTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.judge_apply_add_address_et, "field 'addressEt'");
    target.addressEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.judge_apply_add_submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The product row gets only a click listener and no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.judge_apply_add_product_ll, "method 'onClick'");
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
   * Only the six fields are nulled; the click listeners set in inject stay on their views.
   */
  public static void reset(JudgeApplyAddActivity target) {
    target.mRv = null;
    target.currentMoneyTv = null;
    target.alreadyMoneyTv = null;
    target.regionTv = null;
    target.addressEt = null;
    target.submitTv = null;
  }
}
