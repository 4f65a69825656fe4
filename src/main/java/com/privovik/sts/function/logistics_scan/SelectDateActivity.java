/*
 * Shows a calendar screen. After inflating the layout and binding calendarView, it applies the
 * white status bar style and attaches one MyDecorator, built with this activity as context, to the
 * calendar.
 */
package com.privovik.sts.function.logistics_scan;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.logistics_scan.util.MyDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * 选择日期
 */

public class SelectDateActivity extends BaseActivity {

    @InjectView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_date_activity_layout);
        ButterKnife.inject(this);

        App.setStatusWhiteBarColor(this);
        // Must come after ButterKnife.inject, since calendarView is null until then.
        calendarView.addDecorator(new MyDecorator(this));
    }
}
