/*
 * Wires AgreementAddActivity's views for ButterKnife. inject finds the form and the list by id,
 * casts them into the activity's fields and routes the button's clicks to onViewClicked. reset
 * clears the two view fields.
 */
package com.privovik.sts.function.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class AgreementAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgreementAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_add_inputForm, "field 'mForm'");
    target.mForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.agreement_add_recyclerView, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    // The button is looked up only to attach the click listener, so no field keeps it and reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.agreement_add_button, "method 'onViewClicked'");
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

  public static void reset(AgreementAddActivity target) {
    target.mForm = null;
    target.mRv = null;
  }
}
