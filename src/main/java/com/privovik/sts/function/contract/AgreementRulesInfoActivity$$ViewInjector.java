/*
 * Binds AgreementRulesInfoActivity's views: inject finds the form, the recycler view and the
 * button by id, stores all three in the activity's fields, and sends the button's clicks to
 * onViewClicked. reset nulls the three fields.
 */
package com.privovik.sts.function.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

// Generated code from Butter Knife. Do not modify!
public class AgreementRulesInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.contract.AgreementRulesInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_rules_form, "field 'mForm'");
    target.mForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_recyclerView, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    // This one button is both stored in btn, so its label can be changed, and given the click
    // listener.
    view = finder.findRequiredView(source, R.id.agreement_rules_btn, "field 'btn' and method 'onViewClicked'");
    target.btn = (Button) view;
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
   * Only the fields are cleared. The button's click listener stays in place.
   */
  public static void reset(com.privovik.sts.function.contract.AgreementRulesInfoActivity target) {
    target.mForm = null;
    target.mRv = null;
    target.btn = null;
  }
}
