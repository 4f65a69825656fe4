/*
 * Binds the purchase application screen's input form, item grid and submit button to the
 * activity's fields by view id, and sends taps on that button to the activity's onViewClicked.
 * reset nulls the three fields but leaves the click listener on the button.
 */
package com.privovik.sts.function.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class PurchaseApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PurchaseApplyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_add_inputForm, "field 'mForm'");
    target.mForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.agreement_add_recyclerView, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.agreement_add_button, "field 'btn' and method 'onViewClicked'");
    target.btn = (Button) view;
    // The listener captures target, so each click reaches the same activity instance that was
    // injected.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(PurchaseApplyActivity target) {
    target.mForm = null;
    target.mRv = null;
    target.btn = null;
  }
}
