/*
 * Wires the views of OrderProductActivity's layout into its fields and hooks up their clicks.
 * inject looks up each view by id in source, casts it to the field's widget type and stores it on
 * target. For eight ids it also installs a click listener that passes the clicked view to
 * target.onViewClicked. reset later nulls the stored view fields. inject must run after the layout
 * is in place, because every lookup is required and fails when its id is absent.
 */
package com.privovik.sts.function.order_pilot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Has only static methods, and target is the activity whose package-visible fields they write
 * directly.
 */
public class OrderProductActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a missing id raises an error whose message
   * carries the quoted description. The cast that follows fails if the layout uses a different
   * widget class for that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_pilot.OrderProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_product_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_product, "field 'mProduct'");
    target.mProduct = (TextView) view;
    // mEditN is stored as a TextView, while mEditNubPrice and mEditNub are EditTexts, matching the
    // field types the activity declares.
    view = finder.findRequiredView(source, R.id.activity_order_product_et02, "field 'mEditN'");
    target.mEditN = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_et03_unit, "field 'mTextUnit'");
    target.mTextUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_et03, "field 'mEditNubPrice'");
    target.mEditNubPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_et, "field 'mEditNub'");
    target.mEditNub = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_num, "field 'mGetNum'");
    target.mGetNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_l01, "field 'mLinearLayout01'");
    target.mLinearLayout01 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_l02, "field 'mLinearLayout02'");
    target.mLinearLayout02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_l03, "field 'mLinearLayout03'");
    target.mLinearLayout03 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_l05, "field 'mLinearLayout05'");
    target.mLinearLayout05 = (LinearLayout) view;
    // Both stepper rows are stored and made clickable. Their listeners pass the view itself, so
    // onViewClicked tells them apart by getId.
    view = finder.findRequiredView(source, R.id.activity_order_product_jian, "field 'mLinearLayoutJian' and method 'onViewClicked'");
    target.mLinearLayoutJian = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_order_product_jia, "field 'mLinearLayoutJia' and method 'onViewClicked'");
    target.mLinearLayoutJia = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These ids carry the activity_new_add_order prefix but are looked up in the same source as
    // the rest, so the layout must contain them too.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text01, "field 'mText01'");
    target.mText01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text06, "field 'mText06'");
    target.mText06 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text02, "field 'mText02'");
    target.mText02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text07, "field 'mText07'");
    target.mText07 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_edit, "field 'mEditText'");
    target.mEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text03, "field 'mText03'");
    target.mText03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text05, "field 'mText05'");
    target.mText05 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text04, "field 'mText04'");
    // mText04 is bound as an EditText, and the activity returns its text as product_time on
    // confirm.
    target.mText04 = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_imag01, "field 'image01'");
    target.image01 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_imag02, "field 'image02'");
    target.image02 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_pick_time_imag, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_order_product_liner4, "field 'mLinearLayout04'");
    target.mLinearLayout04 = (LinearLayout) view;
    // From here on the views only get listeners and are kept in no field, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image01, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image03, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_order_product_yes, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_order_product_pick_time, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image05, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image07, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls all 25 view fields set by inject. The click listeners stay attached to the views, and
   * calling inject again rebinds everything.
   */
  public static void reset(com.privovik.sts.function.order_pilot.OrderProductActivity target) {
    target.mImageView = null;
    target.mProduct = null;
    target.mEditN = null;
    target.mTextUnit = null;
    target.mEditNubPrice = null;
    target.mEditNub = null;
    target.mGetNum = null;
    target.mLinearLayout01 = null;
    target.mLinearLayout02 = null;
    target.mLinearLayout03 = null;
    target.mLinearLayout05 = null;
    target.mLinearLayoutJian = null;
    target.mLinearLayoutJia = null;
    target.mText01 = null;
    target.mText06 = null;
    target.mText02 = null;
    target.mText07 = null;
    target.mEditText = null;
    target.mText03 = null;
    target.mText05 = null;
    target.mText04 = null;
    target.image01 = null;
    target.image02 = null;
    target.image = null;
    target.mLinearLayout04 = null;
  }
}
