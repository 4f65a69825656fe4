/*
 * Binds MaterielAddFragment to its layout. inject looks up seven views by id through the finder,
 * casts them and stores them in the fragment's package-visible fields. It also attaches click
 * listeners to five more views, and all of them forward to the same onViewClicked method. reset
 * drops the stored view references again. inject needs the views to already exist in source, and
 * reset undoes only the field part.
 */
package com.privovik.sts.function.activity_new.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MaterielAddFragment$$ViewInjector {
    /**
     * The description string passed to each findRequiredView names the field or method in the
     * error raised when the id is absent. Each cast assumes the layout declares that id with a
     * matching TextView or EditText type; otherwise a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final MaterielAddFragment target, Object source) {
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
        // Each of the five clickable views gets its own listener object, but every one passes the
        // clicked view on to onViewClicked, which tells them apart by view id. These views are not
        // kept in fields.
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
        view = finder.findRequiredView(source, R.id.alcohol_add_select_pay_product_btn_ll, "method 'onViewClicked'");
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
   * Nulls the seven view fields so the fragment no longer holds those views. The click listeners
   * set in inject stay attached to the views.
   */
  public static void reset(MaterielAddFragment target) {
    target.activityProductNameTv = null;
    target.bearNameTv = null;
    target.costPurposesNameTv = null;
    target.payProductNameTv = null;
    target.applyNumberEt = null;
    target.memoEt = null;
    target.productTitleNameTv = null;
  }
}
