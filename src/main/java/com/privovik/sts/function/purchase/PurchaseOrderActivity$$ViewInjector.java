/*
 * Connects a PurchaseOrderActivity to its layout through ButterKnife's Finder. The input form, the
 * item RecyclerView and the amount TextView are looked up as required views and cast into the
 * activity's fields, and the submit button is wired to onViewClicked. reset nulls the three fields
 * again.
 */
package com.privovik.sts.function.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class PurchaseOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PurchaseOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_add_inputForm, "field 'mForm'");
    target.mForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.agreement_add_recyclerView, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.purchase_order_money_tv, "field 'orderMoney'");
    target.orderMoney = (TextView) view;
    // The button is kept in no field; only its click listener holds a reference to the target
    // activity.
    view = finder.findRequiredView(source, R.id.agreement_add_button, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(PurchaseOrderActivity target) {
    target.mForm = null;
    target.mRv = null;
    target.orderMoney = null;
  }
}
