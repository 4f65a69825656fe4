/*
 * Binds the order-add screen's views to OrderAddActivity. inject finds each required view by its
 * layout id, casts it and stores it in the matching field, and sends clicks on the submit button
 * to onViewClicked. reset sets the same eight fields back to null so the activity no longer holds
 * the views.
 */
package com.privovik.sts.function.order.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class OrderAddActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes the description string, which names the field the view is
   * bound to. The casts assume the layout declares each id with a view of the matching type; a
   * different widget type fails with a ClassCastException when the screen is built.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order.add.OrderAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_order_add_if, "field 'mFrom'");
    target.mFrom = (InputForm) view;
    view = finder.findRequiredView(source, R.id.a_order_add_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.a_order_add_task, "field 'mTask'");
    target.mTask = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_order_add_accomplish, "field 'mAccomplish'");
    target.mAccomplish = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_order_add_ll, "field 'mLL'");
    target.mLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.a_order_add_baiance, "field 'mBaiance'");
    target.mBaiance = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_order_add_total, "field 'mTotal'");
    target.mTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_order_add_button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = (Button) view;
    // Every click on the submit button goes straight to target.onViewClicked; the View argument is
    // not passed on.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only clears the fields. The button's click listener stays attached to the view itself.
   */
  public static void reset(com.privovik.sts.function.order.add.OrderAddActivity target) {
    target.mFrom = null;
    target.mRv = null;
    target.mTask = null;
    target.mAccomplish = null;
    target.mLL = null;
    target.mBaiance = null;
    target.mTotal = null;
    target.mButton = null;
  }
}
