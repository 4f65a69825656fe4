/*
 * Binds the attendance application screen's views to its fields and click handling. inject looks
 * up each view by resource id in the given source, casts it to the field's declared widget type
 * and stores it on the target. The start time, end time, type and submit views also get a listener
 * that passes the clicked view to the target's onViewClicked, which tells them apart by id. reset
 * sets the same fields back to null, so the target holds no view references once its layout is
 * released.
 */
package com.privovik.sts.function.attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class AddApplicationActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with the quoted description when the source has no view
     * with that id, so a removed or renamed id breaks injection when the screen is created instead
     * of leaving a null field. Each cast must match the widget type in the layout, or a
     * ClassCastException is thrown here.
     */
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.attendance.AddApplicationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.add_application_break_down_numb_tv, "field 'AdjustableDaysOfRest'");
        target.AdjustableDaysOfRest = (TextView) view;
        view = finder.findRequiredView(source, R.id.add_application_start_time_tv, "field 'startTime' and method 'onViewClicked'");
        target.startTime = (TextView) view;
        // The four listeners all call the same handler with the clicked view, so a new clickable
        // id needs both a listener here and a matching case in onViewClicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_application_end_time_tv, "field 'endTime' and method 'onViewClicked'");
        target.endTime = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_application_days_numb_title_tv, "field 'daysNumbTitle'");
        target.daysNumbTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.add_application_break_down_days_numb_tv, "field 'breakDownDaysNumb'");
        target.breakDownDaysNumb = (EditText) view;
        view = finder.findRequiredView(source, R.id.add_application_address_tv, "field 'address'");
        target.address = (EditText) view;
        view = finder.findRequiredView(source, R.id.add_application_memo_et, "field 'memo'");
        target.memo = (EditText) view;
        view = finder.findRequiredView(source, R.id.add_application_days_ll, "field 'daysLL'");
        target.daysLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.add_application_days_line_v, "field 'daysLine'");
        target.daysLine = view;
        view = finder.findRequiredView(source, R.id.add_application_address_line, "field 'addressLine'");
        target.addressLine = view;
        view = finder.findRequiredView(source, R.id.add_application_address_ll, "field 'addressLL'");
        target.addressLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.sp, "field 'mSp'");
        target.mSp = (Spinner) view;
        view = finder.findRequiredView(source, R.id.add_application_img_rl, "field 'imgRL'");
        target.imgRL = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.add_application_img_hint_tv, "field 'imgHint'");
        target.imgHint = (TextView) view;
        view = finder.findRequiredView(source, R.id.add_application_img, "field 'imgView'");
        target.imgView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.add_application_type_ll, "field 'applicationTypeLL'");
        target.applicationTypeLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.add_application_type_tv, "field 'applicationTypeTv' and method 'onViewClicked'");
        target.applicationTypeTv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_application_type_line_v, "field 'applicationV'");
        target.applicationV = view;
        // The submit button is bound only for clicks and has no field, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.add_application_sub_btn, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that inject assigned. The click listeners set in inject are not removed
     * here, and each of them still holds a reference to the target.
     */
    public static void reset(com.privovik.sts.function.attendance.AddApplicationActivity target) {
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
        target.mSp = null;
        target.imgRL = null;
        target.imgHint = null;
        target.imgView = null;
        target.applicationTypeLL = null;
        target.applicationTypeTv = null;
        target.applicationV = null;
    }
}
