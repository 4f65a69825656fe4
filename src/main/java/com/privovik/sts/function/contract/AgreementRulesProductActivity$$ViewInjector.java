/*
 * Binds the three input forms and the confirm button of AgreementRulesProductActivity to views
 * found by id, and routes button clicks to onViewClicked. reset clears the form references
 * afterwards.
 */
package com.privovik.sts.function.contract;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class AgreementRulesProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgreementRulesProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_rules_product_top, "field 'topForm'");
    target.topForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_product_center, "field 'centerForm'");
    target.centerForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.agreement_rules_product_bottom, "field 'bottomForm'");
    target.bottomForm = (InputForm) view;
    // The button is looked up only to attach its listener. No field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.agreement_rules_product_button, "method 'onViewClicked'");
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
   * Nulls only the three form fields. The click listener stays on the button view.
   */
  public static void reset(AgreementRulesProductActivity target) {
    target.topForm = null;
    target.centerForm = null;
    target.bottomForm = null;
  }
}
