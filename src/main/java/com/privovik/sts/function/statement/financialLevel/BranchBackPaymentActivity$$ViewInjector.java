/*
 * Connects BranchBackPaymentActivity to its layout. inject finds the two tab text views and the
 * recycler view by id in source and stores them in the activity's fields. It also sends clicks on
 * both text views to the same onViewClicked method. reset clears those fields again.
 */
package com.privovik.sts.function.statement.financialLevel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchBackPaymentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BranchBackPaymentActivity target, Object source) {
    View view;
    // The description string names the field and method this view serves, so a missing id can be
    // reported with that context.
    view = finder.findRequiredView(source, R.id.activity_branch_back_payment, "field 'textView' and method 'onViewClicked'");
    target.textView = (TextView) view;
    ((View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_branch_back_payment02, "field 'textView02' and method 'onViewClicked'");
    target.textView02 = (TextView) view;
    ((View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_area_branch_back_payment, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Nulls the same three fields that inject set.
   */
  public static void reset(BranchBackPaymentActivity target) {
    target.textView = null;
    target.textView02 = null;
    target.recyclerView = null;
  }
}
