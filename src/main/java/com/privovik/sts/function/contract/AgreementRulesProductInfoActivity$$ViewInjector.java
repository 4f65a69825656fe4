/*
 * Binds the three forms and the button of AgreementRulesProductInfoActivity to views found by id,
 * keeping the button in a field and sending its clicks to onViewClicked.
 */
package com.privovik.sts.function.contract;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class AgreementRulesProductInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgreementRulesProductInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_rules_product_top, "field 'topForm'");
    target.topForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_product_center, "field 'centerForm'");
    target.centerForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_product_bottom, "field 'bottomForm'");
    target.bottomForm = (InputForm) view;
    // Unlike the editor's binding, the button is both stored in btn and given the click listener.
    view = finder.findRequiredView(source, R.id.agreement_rules_product_button, "field 'btn' and method 'onViewClicked'");
    target.btn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears all four view references, including btn. The listener set in inject stays on the view.
   */
  public static void reset(AgreementRulesProductInfoActivity target) {
    target.topForm = null;
    target.centerForm = null;
    target.bottomForm = null;
    target.btn = null;
  }
}
