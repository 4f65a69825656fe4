/*
 * Binds the views of ApplyCostInfoActivity: inject finds the required input form and stores it in
 * mForm, then makes the button's click call target.onViewClicked. reset clears mForm again. The
 * layout must already be set, since views are looked up in source.
 */
package com.privovik.sts.function.apply_reiming;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ApplyCostInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyCostInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.f_apply_from_input_form, "field 'mForm'");
    target.mForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.f_apply_from_button, "method 'onViewClicked'");
    ((View)view).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the form field is cleared; the click listener set in inject stays on the button.
   */
  public static void reset(ApplyCostInfoActivity target) {
    target.mForm = null;
  }
}
