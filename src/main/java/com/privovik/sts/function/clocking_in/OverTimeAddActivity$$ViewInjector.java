/*
 * Binds the activity's three input forms and its submit click handler from a view source, and
 * reset clears the form references again. inject must run before the activity touches topForm,
 * centerForm or bottomForm, and after reset they are null.
 */
package com.privovik.sts.function.clocking_in;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.input.InputForm;

public class OverTimeAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OverTimeAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131692029, "field 'topForm'");
    target.topForm = (InputForm) view;
    view = finder.findRequiredView(source, 2131692030, "field 'centerForm'");
    target.centerForm = (InputForm) view;
    view = finder.findRequiredView(source, 2131692031, "field 'bottomForm'");
    target.bottomForm = (InputForm) view;
    // The listener ignores the clicked view and forwards to onViewClicked on the captured target,
    // which is why target is final.
    view = finder.findRequiredView(source, 2131692657, "method 'onViewClicked'");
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

  public static void reset(OverTimeAddActivity target) {
    target.topForm = null;
    target.centerForm = null;
    target.bottomForm = null;
  }
}
