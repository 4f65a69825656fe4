/*
 * Binds the views of an AlcoholAddFragment layout to the fragment's fields and routes clicks back
 * to it. inject looks up seven views (four TextView labels, two EditText inputs and a title) and
 * stores them in the target's fields. It then attaches a click listener to five more views, and
 * every one of those listeners calls the same target.onViewClicked. inject must run before the
 * fragment touches any of these fields. reset later sets the seven fields back to null.
 */
package com.privovik.sts.function.activity_new.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class AlcoholAddFragment$$ViewInjector {
  /**
   * findRequiredView fails on a missing id and names the quoted field or method in its error, so a
   * layout lacking any of these twelve ids cannot be injected.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity_new.fragment.AlcoholAddFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alcohol_add_activity_product_name_tv, "field 'activityProductNameTv'");
    target.activityProductNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_bear_name_tv, "field 'bearNameTv'");
    target.bearNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_cost_purposes_name_tv, "field 'costPurposesNameTv'");
    target.costPurposesNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_pay_product_name_tv, "field 'payProductNameTv'");
    target.payProductNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_apply_number_et, "field 'applyNumberEt'");
    target.applyNumberEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.alcohol_add_product_title_name_tv, "field 'productTitleNameTv'");
    target.productTitleNameTv = (TextView) view;
    // These five views are wired but not stored in fields. Each gets its own listener, and all of
    // them call one method that tells the clicks apart by view id.
    view = finder.findRequiredView(source, R.id.alcohol_add_select_activity_product_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.alcohol_add_select_bear_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.alcohol_add_select_cost_purposes_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.alcohol_add_select_pay_product_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.alcohol_add_submit_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the seven stored fields are cleared. The click listeners stay on their views and still
   * hold the target they captured.
   */
  public static void reset(com.privovik.sts.function.activity_new.fragment.AlcoholAddFragment target) {
    target.activityProductNameTv = null;
    target.bearNameTv = null;
    target.costPurposesNameTv = null;
    target.payProductNameTv = null;
    target.applyNumberEt = null;
    target.memoEt = null;
    target.productTitleNameTv = null;
  }
}
