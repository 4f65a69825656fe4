/*
 * Looks up each view of ActivityApplyModifyActivity by resource id under source through the
 * ButterKnife finder, casts it to the field's declared type and stores it on the target. The
 * delivery, payment type and supplier rows and the submit button also get click listeners that all
 * forward to the single target.onViewClicked, which switches on the view id. reset only drops the
 * field references again.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityApplyModifyActivity$$ViewInjector {
  /**
   * findRequiredView throws an exception naming the quoted field or method when the id is not
   * found under source, so the layout holding these ids must already be in place before inject
   * runs.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityApplyModifyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_apply_bear_name_tv, "field 'bearName'");
    target.bearName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_content_rv, "field 'contentRv'");
    target.contentRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_add_delivery_ll, "field 'deliveryLL' and method 'onViewClicked'");
    target.deliveryLL = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_apply_add_delivery_tv, "field 'deliveryTv'");
    target.deliveryTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_add_one_v, "field 'oneLine'");
    // oneLine and twoLine are declared as plain View, so they are stored without a cast.
    target.oneLine = view;
    view = finder.findRequiredView(source, R.id.activity_apply_add_payment_type_ll, "field 'paymentTypeLL' and method 'onViewClicked'");
    target.paymentTypeLL = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_apply_add_payment_type_tv, "field 'paymentTypeTv'");
    target.paymentTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_add_two_v, "field 'twoLine'");
    target.twoLine = view;
    view = finder.findRequiredView(source, R.id.activity_apply_add_supplier_ll, "field 'supplierLL' and method 'onViewClicked'");
    target.supplierLL = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_apply_add_supplier_tv, "field 'supplierTv'");
    target.supplierTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_apply_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    // The submit button is kept in no field; only its listener refers to the target, which is why
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.activity_apply_add_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the eleven bound fields; the listeners set in inject stay on their views and keep
   * referring to the target.
   */
  public static void reset(ActivityApplyModifyActivity target) {
    target.bearName = null;
    target.contentRv = null;
    target.deliveryLL = null;
    target.deliveryTv = null;
    target.oneLine = null;
    target.paymentTypeLL = null;
    target.paymentTypeTv = null;
    target.twoLine = null;
    target.supplierLL = null;
    target.supplierTv = null;
    target.memoEt = null;
  }
}
