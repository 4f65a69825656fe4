/*
 * Binds the three views of ContractCostActivity's layout to that activity's fields and sends
 * button clicks to it. inject runs after the layout is set, and reset sets the fields back to
 * null.
 */
package com.privovik.sts.function.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ContractCostActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContractCostActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in the source; the quoted text names the
    // field that needed it.
    view = finder.findRequiredView(source, R.id.mForm, "field 'mForm'");
    target.mForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.mRv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mButton, "field 'mButton' and method 'onViewClicked'");
    target.mButton = (Button) view;
    // Each click on the button is passed to the activity's onViewClicked, which validates the form
    // and submits it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(ContractCostActivity target) {
    target.mForm = null;
    target.mRv = null;
    target.mButton = null;
  }
}
