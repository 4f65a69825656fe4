/*
 * Binds the detail activity's views by looking up each layout id in the source through the
 * ButterKnife finder and casting the result into the matching field of the target. reset clears
 * those same ten fields. inject needs the layout to already be inflated, because findRequiredView
 * must find every view. The quoted text given with each id names the field in the finder's error
 * if that view is absent.
 */
package com.privovik.sts.function.back_payment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MoneyBackDetailsActivity$$ViewInjector {
  /**
   * Each cast assumes the layout declares that id with the matching widget type; a different type
   * throws ClassCastException during binding.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.back_payment.MoneyBackDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_money_back_details_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_money_back_details_money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_money_back_details_account, "field 'mAccount'");
    target.mAccount = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_money_back_details_image, "field 'mImage'");
    target.mImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_money_back_details_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_money_back_details_type, "field 'mType'");
    target.mType = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_money_back_details_customer_name, "field 'mCustomerName'");
    target.mCustomerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_money_back_details_memo, "field 'mMemo'");
    target.mMemo = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_money_back_details_time, "field 'mTimer'");
    target.mTimer = (TextView) view;
    // This id has no details prefix: it is the bottom container that the activity fills with a
    // fragment.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
  }

  /**
   * Sets the same fields inject assigned back to null, so the activity stops referencing those
   * views.
   */
  public static void reset(com.privovik.sts.function.back_payment.MoneyBackDetailsActivity target) {
    target.mName = null;
    target.mMoney = null;
    target.mAccount = null;
    target.mImage = null;
    target.mLinearLayout = null;
    target.mType = null;
    target.mCustomerName = null;
    target.mMemo = null;
    target.mTimer = null;
    target.frameLayout = null;
  }
}
