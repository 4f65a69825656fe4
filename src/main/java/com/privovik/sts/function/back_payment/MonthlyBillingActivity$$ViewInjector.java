/*
 * Binds the views of MonthlyBillingActivity's layout to its fields and wires the toolbar image's
 * click, then clears those fields again on reset. inject looks up each view by resource id through
 * the ButterKnife finder and casts it to the field's declared type; reset nulls the same twelve
 * fields that inject assigned.
 */
package com.privovik.sts.function.back_payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MonthlyBillingActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids makes the finder fail instead of
   * leaving a field null; the quoted text names the field or method in that failure. The casts
   * assume each id sits on a view of the matching class.
   */
  public static void inject(ButterKnife.Finder finder, final MonthlyBillingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_monthly_date, "field 'mTextData'");
    target.mTextData = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_text01, "field 'mText01'");
    target.mText01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_text02, "field 'mText02'");
    target.mText02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_text03, "field 'mText03'");
    target.mText03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_text04, "field 'mText04'");
    target.mText04 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_recycle, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_recycle02, "field 'mRecyclerView02'");
    target.mRecyclerView02 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_linear02, "field 'mLinearLayout02'");
    target.mLinearLayout02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_text, "field 'mTextView'");
    target.mTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_titlel, "field 'mTextTitle'");
    target.mTextTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_layout01, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_monthly_layout02, "field 'mLinearLayout01'");
    target.mLinearLayout01 = (LinearLayout) view;
    // The toolbar image gets no field of its own; only its click is bound.
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view is passed through so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * reset leaves the click listener on the toolbar image in place; it only drops the view
   * references held by the activity's fields.
   */
  public static void reset(MonthlyBillingActivity target) {
    target.mTextData = null;
    target.mText01 = null;
    target.mText02 = null;
    target.mText03 = null;
    target.mText04 = null;
    target.mRecyclerView = null;
    target.mRecyclerView02 = null;
    target.mLinearLayout02 = null;
    target.mTextView = null;
    target.mTextTitle = null;
    target.mLinearLayout = null;
    target.mLinearLayout01 = null;
  }
}
