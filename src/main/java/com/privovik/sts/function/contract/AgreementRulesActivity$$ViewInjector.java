/*
 * Binds AgreementRulesActivity's views: inject finds the form and the recycler view by id, stores
 * them in the activity's fields, and sends clicks on the submit button to onViewClicked. reset
 * nulls the two view fields so the activity stops holding them.
 */
package com.privovik.sts.function.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

// Generated code from Butter Knife. Do not modify!
public class AgreementRulesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.contract.AgreementRulesActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a missing id shows up on the first inject.
    view = finder.findRequiredView(source, R.id.agreement_rules_form, "field 'mForm'");
    target.mForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_recyclerView, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the two fields are cleared. The click listener that inject put on the button stays on
   * that view.
   */
  public static void reset(com.privovik.sts.function.contract.AgreementRulesActivity target) {
    target.mForm = null;
    target.mRv = null;
  }
}
