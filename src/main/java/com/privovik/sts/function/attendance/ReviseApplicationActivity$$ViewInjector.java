/*
 * Wires a ReviseApplicationActivity to its layout. inject looks up each required view by resource
 * id through the finder, casts it to the type of the matching field and stores it on the target.
 * The start time, end time, type and submit views also get a click listener that forwards the
 * tapped view to the target's onViewClicked, so one method handles every tap. reset later sets
 * every stored field back to null, but it leaves the listeners attached to the views. The activity
 * calls ButterKnife.inject right after setContentView, so every id looked up here already exists
 * in its view tree.
 */
package com.privovik.sts.function.attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReviseApplicationActivity$$ViewInjector {
  /**
   * The description text passed with each lookup names the bound field or method, and the finder
   * uses it in the error it raises when a required id is missing. Views are cast to the declared
   * field type, so a layout change to another widget class fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ReviseApplicationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.revise_application_break_down_numb_tv, "field 'AdjustableDaysOfRest'");
    target.AdjustableDaysOfRest = (TextView) view;
    // The listener closes over the final target, so a tap after reset still reaches the activity's
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.revise_application_start_time_tv, "field 'startTime' and method 'onViewClicked'");
    target.startTime = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.revise_application_end_time_tv, "field 'endTime' and method 'onViewClicked'");
    target.endTime = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.revise_application_days_numb_title_tv, "field 'daysNumbTitle'");
    target.daysNumbTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.revise_application_break_down_days_numb_tv, "field 'breakDownDaysNumb'");
    target.breakDownDaysNumb = (EditText) view;
    view = finder.findRequiredView(source, R.id.revise_application_address_tv, "field 'address'");
    target.address = (EditText) view;
    view = finder.findRequiredView(source, R.id.revise_application_memo_et, "field 'memo'");
    target.memo = (EditText) view;
    view = finder.findRequiredView(source, R.id.revise_application_days_ll, "field 'daysLL'");
    target.daysLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.revise_application_days_line_v, "field 'daysLine'");
    // The divider fields are plain Views, so they need no cast.
    target.daysLine = view;
    view = finder.findRequiredView(source, R.id.revise_application_address_line, "field 'addressLine'");
    target.addressLine = view;
    view = finder.findRequiredView(source, R.id.revise_application_address_ll, "field 'addressLL'");
    target.addressLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.revise_application_img_rl, "field 'imgRL'");
    target.imgRL = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.revise_application_img_hint_tv, "field 'imgHint'");
    target.imgHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.revise_application_img, "field 'imgView'");
    target.imgView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.revise_application_type_ll, "field 'typeLL'");
    target.typeLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.revise_application_type_tv, "field 'applicationTypeTv' and method 'onViewClicked'");
    target.applicationTypeTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.revise_application_type_line_v, "field 'lineV'");
    target.lineV = view;
    // The submit button is only given a listener; no field holds it, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.revise_application_sub_btn, "method 'onViewClicked'");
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
   * Clears only the fields that inject assigned. The submit button and every click listener are
   * left as they are.
   */
  public static void reset(ReviseApplicationActivity target) {
    target.AdjustableDaysOfRest = null;
    target.startTime = null;
    target.endTime = null;
    target.daysNumbTitle = null;
    target.breakDownDaysNumb = null;
    target.address = null;
    target.memo = null;
    target.daysLL = null;
    target.daysLine = null;
    target.addressLine = null;
    target.addressLL = null;
    target.imgRL = null;
    target.imgHint = null;
    target.imgView = null;
    target.typeLL = null;
    target.applicationTypeTv = null;
    target.lineV = null;
  }
}
