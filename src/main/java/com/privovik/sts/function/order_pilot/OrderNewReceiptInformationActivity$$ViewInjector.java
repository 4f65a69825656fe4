/*
 * Binds the views of OrderNewReceiptInformationActivity's layout to its fields and sends clicks on
 * three ids to its onViewClicked method. inject looks up each id with findRequiredView, casts the
 * view to the field's declared type and, for the clickable ids, attaches a listener that passes
 * the clicked View on. reset clears the eight fields again. Every lookup is required, so inject
 * can only run once the content view holds all these ids.
 */
package com.privovik.sts.function.order_pilot;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderNewReceiptInformationActivity$$ViewInjector {

  /**
   * source is the object the finder searches, here the activity itself. Each description string
   * only names the field or method in the error that ButterKnife raises when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final OrderNewReceiptInformationActivity target, Object source) {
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
    target.mtext01 = (EditText) view2;
    View view3 = finder.findRequiredView(source, R.id.activity_order_receipt_information_02, "field 'mEditText'");
    target.mEditText = (EditText) view3;
    View view4 = finder.findRequiredView(source, R.id.activity_order_receipt_information_03, "field 'mtext02'");
    target.mtext02 = (EditText) view4;
    // This row is both kept in mtext03 and clickable, so one lookup serves both. The listener
    // hands over the row itself, whose id onViewClicked switches on.
    View view5 = finder.findRequiredView(source, R.id.activity_order_receipt_information_04, "field 'mtext03' and method 'onViewClicked'");
    target.mtext03 = (LinearLayout) view5;
    view5.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtext04 = (ImageView) finder.findRequiredView(source, R.id.activity_order_receipt_information_05, "field 'mtext04'");
    // This id has a listener but no field, so the view lives only in a local.
    View view6 = finder.findRequiredView(source, R.id.activity_order_receipt_information_06, "method 'onViewClicked'");
    view6.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in inject stay on their views.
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
