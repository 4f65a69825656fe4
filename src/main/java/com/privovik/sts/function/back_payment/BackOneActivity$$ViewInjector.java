/*
 * Binds the views of the one-payment entry screen for a BackOneActivity. inject looks up each
 * required view by id in the source and stores it in the matching activity field. For nine
 * clickable ids it also adds a click listener that sends the view to the activity's single
 * onViewClicked handler, which then branches on the view's id. reset sets the 16 bound fields back
 * to null. Each listener holds the target activity, so it outlives reset until the views
 * themselves are released.
 */
package com.privovik.sts.function.back_payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BackOneActivity$$ViewInjector {
  /**
   * Must run after the layout is set, because each findRequiredView searches the source for an id
   * that the layout has to contain. Each lookup writes to the shared local view and then
   * immediately casts and stores it. A view whose type differs from the field's type fails at that
   * cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.back_payment.BackOneActivity target, Object source) {
    View view;
    // The quoted text names the field and method that need this id, so a failed lookup can report
    // which binding broke.
    view = finder.findRequiredView(source, R.id.activity_back_one_customer, "field 'mCustomer' and method 'onViewClicked'");
    target.mCustomer = (LinearLayout) view;
    // Every listener below does the same thing: it hands the clicked view to onViewClicked, which
    // chooses its action by view id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_back_one_customer_text, "field 'mCustomerText'");
    target.mCustomerText = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_back_one_money, "field 'mMoney'");
    target.mMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_back_one_pay, "field 'mPayMoney'");
    target.mPayMoney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_back_one_pay_text, "field 'mPayMoneyText'");
    target.mPayMoneyText = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_back_one_time, "field 'mTime' and method 'onViewClicked'");
    target.mTime = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_back_one_time_text, "field 'mTimeText'");
    target.mTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_back_one_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The generic id textView4 is bound to mBackText, which later shows the chosen account name.
    view = finder.findRequiredView(source, R.id.textView4, "field 'mBackText'");
    target.mBackText = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_back_one_pay_type_tv, "field 'payTypeTv'");
    target.payTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_back_one_rv_picture, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_back_one_add_picture, "field 'mTextPicture' and method 'onViewClicked'");
    target.mTextPicture = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_back_one_add_picture2, "field 'mTextPictur2' and method 'onViewClicked'");
    target.mTextPictur2 = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_back_one_photo, "field 'mPhoto' and method 'onViewClicked'");
    target.mPhoto = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_back_one_commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_back_one_photo2, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This row has a click listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.activity_back_one_pay_type_ll, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the 16 fields that inject assigned. The click listeners are left attached to
   * their views.
   */
  public static void reset(com.privovik.sts.function.back_payment.BackOneActivity target) {
    target.mCustomer = null;
    target.mCustomerText = null;
    target.mMoney = null;
    target.mPayMoney = null;
    target.mPayMoneyText = null;
    target.mTime = null;
    target.mTimeText = null;
    target.mBack = null;
    target.mBackText = null;
    target.payTypeTv = null;
    target.mRecyclerView = null;
    target.mTextPicture = null;
    target.mTextPictur2 = null;
    target.mPhoto = null;
    target.mCommit = null;
    target.mImage = null;
  }
}
