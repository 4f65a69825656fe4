/*
 * Binds a MoneyAddFragment's views by id from a source view and links its clickable views to the
 * fragment's click handler. inject looks up each view with findRequiredView, which in ButterKnife
 * fails with the given description when the id is missing. It stores five text and input views in
 * the fragment's fields and gives four clickable views listeners that all call onViewClicked.
 * reset clears those five fields.
 */
package com.privovik.sts.function.activity_new.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MoneyAddFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MoneyAddFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alcohol_add_activity_product_name_tv, "field 'activityProductNameTv'");
    target.activityProductNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_bear_name_tv, "field 'bearNameTv'");
    target.bearNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_cost_purposes_name_tv, "field 'costPurposesNameTv'");
    target.costPurposesNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_apply_number_et, "field 'applyNumberEt'");
    target.applyNumberEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    // All four listeners call the same method, and onViewClicked tells the buttons apart by view
    // id, so each id here must have a case there.
    view = finder.findRequiredView(source, R.id.alcohol_add_select_activity_product_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.alcohol_add_select_bear_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.alcohol_add_select_cost_purposes_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.alcohol_add_submit_btn_tv, "method 'onViewClicked'");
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

  /**
   * Only the five view fields are cleared; the click listeners stay on the views, which still hold
   * a reference to the fragment.
   */
  public static void reset(MoneyAddFragment target) {
    target.activityProductNameTv = null;
    target.bearNameTv = null;
    target.costPurposesNameTv = null;
    target.applyNumberEt = null;
    target.memoEt = null;
  }
}
