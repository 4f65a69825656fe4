/*
 * Looks up the four views of OrderTouchActivity by id in the source, stores them in its fields,
 * and routes clicks on the submit view to onViewClicked. Call inject after the layout is set, and
 * call reset to drop the view references.
 */
package com.privovik.sts.function.order.touch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class OrderTouchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderTouchActivity target, Object source) {
    View view;
    // The quoted text names the field or method that needs this id; findRequiredView uses it when
    // reporting a missing view.
    view = finder.findRequiredView(source, R.id.a_order_touch_if, "field 'mFrom'");
    target.mFrom = (InputForm) view;
    view = finder.findRequiredView(source, R.id.a_order_touch_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.a_order_touch_money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_order_touch_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = (TextView) view;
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
   * Only clears the fields; the click listener stays on the submit view.
   */
  public static void reset(OrderTouchActivity target) {
    target.mFrom = null;
    target.mRv = null;
    target.mMoney = null;
    target.mSubmit = null;
  }
}
