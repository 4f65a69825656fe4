/*
 * Binds the contact-list activity to its layout. inject finds each required view in source by id,
 * casts it into the matching field of target, and sets click listeners on four views. Each
 * listener forwards to target.onViewClicked, which tells them apart by id. reset nulls the eight
 * fields.
 */
package com.privovik.sts.function.order_new;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderReceiptInformationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderReceiptInformationActivity target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.image01_01, "field 'mDropDown'");
    target.mDropDown = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_receipt_information_01, "field 'mtext01'");
    // Cast to TextView to match this activity's field type; the new-contact binder casts the same
    // id to EditText.
    target.mtext01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_receipt_information_02, "field 'mEditText'");
    target.mEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_order_receipt_information_03, "field 'mtext02'");
    target.mtext02 = (TextView) view;
    // The toggle row forwards its clicks the same way as the back icon; onViewClicked picks the
    // action by id.
    view = finder.findRequiredView(source, R.id.activity_order_receipt_information_04, "field 'mtext03' and method 'onViewClicked'");
    target.mtext03 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_order_receipt_information_05, "field 'mtext04'");
    target.mtext04 = (ImageView) view;
    // This view and the save view below carry a listener but no field, so reset does not touch
    // them.
    view = finder.findRequiredView(source, R.id.image02_01, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_order_receipt_information_06, "method 'onViewClicked'");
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
   * Clears only the field references; the listeners stay on the views.
   */
  public static void reset(OrderReceiptInformationActivity target) {
    target.mImage = null;
    target.mTitle = null;
    target.mDropDown = null;
    target.mtext01 = null;
    target.mEditText = null;
    target.mtext02 = null;
    target.mtext03 = null;
    target.mtext04 = null;
  }
}
