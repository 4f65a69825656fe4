/*
 * Binds the single form view of ContractCostInfoActivity to its mForm field on inject, failing if
 * the layout lacks it, and clears the field on reset.
 */
package com.privovik.sts.function.contract;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ContractCostInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContractCostInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mForm, "field 'mForm'");
    target.mForm = (InputForm) view;
  }

  public static void reset(ContractCostInfoActivity target) {
    target.mForm = null;
  }
}
