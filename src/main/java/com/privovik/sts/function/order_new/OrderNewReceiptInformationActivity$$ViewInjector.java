/*
 * Binds the new-contact activity to its layout. inject finds each required view in source by id,
 * casts it to the type of the matching field on target and stores it. It sets click listeners on
 * three views, and each one forwards to target.onViewClicked, which tells them apart by view id.
 * reset clears the same eight fields.
 */
package com.privovik.sts.function.order_new;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderNewReceiptInformationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderNewReceiptInformationActivity target, Object source) {
    View view;
    // The text after the id names the field and method this lookup serves, so the error raised
    // when the layout lacks the view points at them.
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    // The cast needs the layout's view to be of this class; any other widget class fails here with
    // a ClassCastException.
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
    target.mtext01 = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_order_receipt_information_02, "field 'mEditText'");
    target.mEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_order_receipt_information_03, "field 'mtext02'");
    target.mtext02 = (EditText) view;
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
    // The save view gets only a listener. No field keeps it, so reset has nothing to clear for it.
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
   * Nulls only the field references; listeners already set on the views stay in place.
   */
  public static void reset(OrderNewReceiptInformationActivity target) {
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
