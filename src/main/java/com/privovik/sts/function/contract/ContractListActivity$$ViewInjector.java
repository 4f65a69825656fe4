/*
 * Binds the form, list and submit button of ContractListActivity by view id onto its fields, and
 * routes clicks on that button to onViewClicked; reset nulls the same three fields.
 */
package com.privovik.sts.function.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ContractListActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout without any of the three ids fails during
   * injection instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final ContractListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mForm, "field 'mForm'");
    target.mForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.mRv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mButton, "field 'mButton' and method 'onViewClicked'");
    target.mButton = (Button) view;
    view.setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(View view) {
                target.onViewClicked();
              }
            });
  }

  /**
   * Clears only the fields that inject set.
   */
  public static void reset(ContractListActivity target) {
    target.mForm = null;
    target.mRv = null;
    target.mButton = null;
  }
}
