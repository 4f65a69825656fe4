/*
 * Binds the phone EditText of SetUpPhoneActivity and sends clicks on set_up_confirm_tv to its
 * onViewClicked; reset clears only the field, since no field stores the confirm view.
 */
package com.privovik.sts.function.set;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SetUpPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetUpPhoneActivity target, Object source) {
    View view;
    // If the layout lacks set_up_phone_et, findRequiredView fails during inject.
    view = finder.findRequiredView(source, R.id.set_up_phone_et, "field 'phone'");
    target.phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.set_up_confirm_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SetUpPhoneActivity target) {
    target.phone = null;
  }
}
