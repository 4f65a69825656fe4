/*
 * Binds the views of OrderReceiptInformationActivity's layout to its fields and sends clicks on
 * four ids to its onViewClicked method. inject finds each id with findRequiredView, casts the view
 * to the field's declared type and attaches listeners that pass the view on. reset clears the
 * eight fields. It shares most ids with the new-receipt form, but casts the two text ids to
 * TextView and also listens on image02_01.
 */
package com.privovik.sts.function.order_pilot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderReceiptInformationActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final OrderReceiptInformationActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    View view1 = finder.findRequiredView(source, R.id.image01_01, "field 'mDropDown'");
    target.mDropDown = (TextView) view1;
    View view2 = finder.findRequiredView(source, R.id.activity_order_receipt_information_01, "field 'mtext01'");
    // The cast is to TextView to match this class's field; in the new-receipt form the same id is
    // bound as an EditText.
    target.mtext01 = (TextView) view2;
    View view3 = finder.findRequiredView(source, R.id.activity_order_receipt_information_02, "field 'mEditText'");
    target.mEditText = (EditText) view3;
    View view4 = finder.findRequiredView(source, R.id.activity_order_receipt_information_03, "field 'mtext02'");
    target.mtext02 = (TextView) view4;
    View view5 = finder.findRequiredView(source, R.id.activity_order_receipt_information_04, "field 'mtext03' and method 'onViewClicked'");
    target.mtext03 = (LinearLayout) view5;
    view5.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtext04 = (ImageView) finder.findRequiredView(source, R.id.activity_order_receipt_information_05, "field 'mtext04'");
    // image02_01 and activity_order_receipt_information_06 have no fields, so one local serves
    // both lookups. Each view gets its own listener before the variable is reassigned.
    View view6 = finder.findRequiredView(source, R.id.image02_01, "method 'onViewClicked'");
    view6.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view6 = finder.findRequiredView(source, R.id.activity_order_receipt_information_06, "method 'onViewClicked'");
    view6.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the eight fields are cleared; the four listeners from inject remain on their views.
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
