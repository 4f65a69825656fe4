/*
 * Binds the views of NewAddOrderActivity's layout to the activity's fields, wires their click
 * handlers, and later clears the fields. inject looks up each view by id in source through finder,
 * casts it to the field's type and stores it on target. Nine views get a listener that passes the
 * clicked view to target.onViewClicked: three of them are also kept in fields and six are not.
 * Because all nine share that one method, it has to tell them apart by view id. reset nulls all 27
 * fields that inject fills, but it leaves the listeners on the views.
 */
package com.privovik.sts.function.order_pilot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderActivity$$ViewInjector {
  /**
   * findRequiredView throws an exception that names the quoted field or method when an id is
   * missing from source. Each cast fails when the layout puts another widget type under that id.
   * In either case the bindings made before that point stay assigned and the later fields stay
   * null.
   */
  public static void inject(ButterKnife.Finder finder, final NewAddOrderActivity target, Object source) {
    View view;
    // The description string names both uses, because this view is stored in mImage and also sends
    // its clicks to onViewClicked, which receives the ImageView itself as p0.
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.a_cost_sp_text, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.activity_new_add_order_pick_time, "field 'mText07'");
    target.mText07 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_Title, "field 'mOrderTitle'");
    target.mOrderTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_select, "field 'mRecyclerViewSelct'");
    target.mRecyclerViewSelct = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order, "field 'mLinear'");
    target.mLinear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_rv, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    // mLinear01 and, further down, mLinearList act as tappable rows and feed the same handler as
    // the image buttons.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear01, "field 'mLinear01' and method 'onViewClicked'");
    target.mLinear01 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mLinear02 = (LinearLayout) finder.findRequiredView(source, R.id.activity_new_add_order_linear02, "field 'mLinear02'");
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear_list, "field 'mLinearList' and method 'onViewClicked'");
    target.mLinearList = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mLinear05_pay = (LinearLayout) finder.findRequiredView(source, R.id.activity_new_add_order_linear05_pay, "field 'mLinear05_pay'");
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear05, "field 'mLinear05'");
    target.mLinear05 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear06, "field 'mLinear06'");
    target.mLinear06 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear07, "field 'mLinear07'");
    target.mLinear07 = (LinearLayout) view;
    // mSp is the one Spinner bound here; only its field is set, so any selection listener must be
    // attached by the activity itself.
    view = finder.findRequiredView(source, R.id.sp, "field 'mSp'");
    target.mSp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv01, "field 'mTv01'");
    target.mTv01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv02, "field 'mTv02'");
    target.mTv02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear08, "field 'mLinear08'");
    target.mLinear08 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_suorce, "field 'mSuorce'");
    target.mSuorce = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear09, "field 'mLinearPay'");
    target.mLinearPay = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_pay, "field 'mPay'");
    target.mPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text03_pay, "field 'mText03_pay'");
    target.mText03_pay = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text03, "field 'mText03'");
    target.mText03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text04, "field 'mText04'");
    target.mText04 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text07, "field 'mOrderPickTime'");
    target.mOrderPickTime = (TextView) view;
    // mEditText, bound to the memo id, is the only text input in this binding.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_memo, "field 'mEditText'");
    target.mEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_count, "field 'mText05'");
    target.mText05 = (TextView) view;
    // The remaining six views are only clickable. No field keeps them, so reset has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image07, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_Title_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image03, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image04, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Commit goes to the same handler as back and the image buttons, so only the view id lets
    // onViewClicked tell a submit apart from the others.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_commit, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image03pay, "method 'onViewClicked'");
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

  /**
   * Clears the fields in the order inject set them. Each listener still holds target, so the views
   * keep a reference to the activity until they are released themselves.
   */
  public static void reset(NewAddOrderActivity target) {
    target.mImage = null;
    target.mTitle = null;
    target.mText07 = null;
    target.mOrderTitle = null;
    target.mRecyclerViewSelct = null;
    target.mLinear = null;
    target.mRecyclerView = null;
    target.mLinear01 = null;
    target.mLinear02 = null;
    target.mLinearList = null;
    target.mLinear05_pay = null;
    target.mLinear05 = null;
    target.mLinear06 = null;
    target.mLinear07 = null;
    target.mSp = null;
    target.mTv01 = null;
    target.mTv02 = null;
    target.mLinear08 = null;
    target.mSuorce = null;
    target.mLinearPay = null;
    target.mPay = null;
    target.mText03_pay = null;
    target.mText03 = null;
    target.mText04 = null;
    target.mOrderPickTime = null;
    target.mEditText = null;
    target.mText05 = null;
  }
}
