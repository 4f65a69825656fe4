/*
 * Binds PurchaseApplyMoreActivity's mForm and btn from their view ids, failing with a message
 * naming the field if either view is missing. Each button click is routed to target.onViewClicked,
 * and reset sets both fields back to null.
 */
package com.privovik.sts.function.purchase;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class PurchaseApplyMoreActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final PurchaseApplyMoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.purchase_apply_more_if, "field 'mForm'");
    target.mForm = (InputForm) view;
    view = finder.findRequiredView(source, R.id.purchase_apply_more_btn, "field 'btn' and method 'onViewClicked'");
    target.btn = (Button) view;
    // target is declared final so the anonymous listener can call it. The listener ignores the
    // view it receives and only calls onViewClicked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /** Reset fields annotated with {@link butterknife.InjectView}'s */
  public static void reset(PurchaseApplyMoreActivity target) {
    target.mForm = null;
    target.btn = null;
  }
}
