/*
 * Binds the views of the application detail screen: inject looks up each view by id in source,
 * casts it to the field's type and stores it on the target, and reset nulls every one of those
 * fields. findRequiredView fails if any id is absent from the layout.
 */
package com.privovik.sts.function.attendance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplicationInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.attendance.ApplicationInfoActivity target, Object source) {
    // view is reused for each lookup, and each result is cast to the field's declared type, so
    // changing a widget's class in the layout makes the cast here fail.
    View view;
    view = finder.findRequiredView(source, R.id.application_info_break_down_numb_tv, "field 'AdjustableDaysOfRest'");
    target.AdjustableDaysOfRest = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_start_time_tv, "field 'startTime'");
    target.startTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_end_time_tv, "field 'endTime'");
    target.endTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_days_numb_title_tv, "field 'daysNumbTitle'");
    target.daysNumbTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_break_down_days_numb_tv, "field 'breakDownDaysNumb'");
    target.breakDownDaysNumb = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_address_tv, "field 'address'");
    target.address = (TextView) view;
    // memo is cast to TextView although its id ends in _et; an EditText passes this cast because
    // it is a TextView subclass.
    view = finder.findRequiredView(source, R.id.application_info_memo_et, "field 'memo'");
    target.memo = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_days_ll, "field 'daysLL'");
    target.daysLL = (LinearLayout) view;
    // daysLine, addressLine and typeV are stored as plain View with no cast.
    view = finder.findRequiredView(source, R.id.application_info_days_line_v, "field 'daysLine'");
    target.daysLine = view;
    view = finder.findRequiredView(source, R.id.application_info_address_line, "field 'addressLine'");
    target.addressLine = view;
    view = finder.findRequiredView(source, R.id.application_info_address_ll, "field 'addressLL'");
    target.addressLL = (LinearLayout) view;
    // The approval container comes from the id activity_fragment_bottom rather than an
    // application_info_ id.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.application_info_img, "field 'imgView'");
    target.imgView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.application_info_type_ll, "field 'typeLL'");
    target.typeLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.application_info_type_tv, "field 'typeTv'");
    target.typeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.application_info_type_v, "field 'typeV'");
    target.typeV = view;
  }

  /**
   * Clears the same sixteen fields that inject sets, in the same order, so the activity holds no
   * view references afterwards.
   */
  public static void reset(com.privovik.sts.function.attendance.ApplicationInfoActivity target) {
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
    target.frameLayout = null;
    target.imgView = null;
    target.typeLL = null;
    target.typeTv = null;
    target.typeV = null;
  }
}
