/*
 * Binds the five view fields of an OAContractAdapter row holder to views in the row layout, and
 * clears them again.
 */
package com.privovik.sts.function.approval.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OAContractAdapter$OAContractViewHolder$$ViewInjector {
  /**
   * Each id must be present in source, or findRequiredView fails and names the field.
   * mLinearLayout and mLinearLayouts come from two different ids, both cast to LinearLayout, and
   * the three text ids are cast to TextView.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.approval.adapter.OAContractAdapter.OAContractViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oc_contract_adapter_price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.oc_contract_adapter_name, "field 'mPruduct'");
    target.mPruduct = (TextView) view;
    view = finder.findRequiredView(source, R.id.oc_contract_adapter_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.oc_contract_adapter_product_price, "field 'mPruductPrice'");
    target.mPruductPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.oc_contract_adapter, "field 'mLinearLayouts'");
    target.mLinearLayouts = (LinearLayout) view;
  }

  /**
   * Nulls all five fields so the holder lets go of the row's views.
   */
  public static void reset(com.privovik.sts.function.approval.adapter.OAContractAdapter.OAContractViewHolder target) {
    target.mPrice = null;
    target.mPruduct = null;
    target.mLinearLayout = null;
    target.mPruductPrice = null;
    target.mLinearLayouts = null;
  }
}
