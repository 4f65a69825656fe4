/*
 * Looks up each view the management screen needs in the given source by resource id, casts it to
 * the type of the matching field on the target activity and stores it there, then routes clicks on
 * the date view to the activity's onClick. The quoted text passed to findRequiredView names the
 * field or method that the view serves, so a missing view can be reported against it.
 */
package com.privovik.sts.function.implement;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class ImplementManagementActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ImplementManagementActivity target, Object source) {
        View view;
        // Each lookup is followed by a cast, so if the view with this id in the layout is not a
        // TextView, the cast throws ClassCastException.
        view = finder.findRequiredView(source, R.id.implement_management_year_tv, "field 'yearTv'");
        target.yearTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_management_month_tv, "field 'monthTv'");
        target.monthTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_management_text_one_tv, "field 'oneTextTv'");
        target.oneTextTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_management_text_two_tv, "field 'twoTextTv'");
        target.twoTextTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_management_number_one_tv, "field 'oneNumbTv'");
        target.oneNumbTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_management_number_two_tv, "field 'twoNumbTv'");
        target.twoNumbTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_management_radio, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.implement_management_viewPager, "field 'viewPager'");
        target.viewPager = (NoScrollViewPager) view;
        // The date view is looked up only to attach its click handler and is never stored in a
        // field, so reset has nothing to clear for it and the listener stays attached.
        view = finder.findRequiredView(source, R.id.implement_management_date, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public static void reset(ImplementManagementActivity target) {
        target.yearTv = null;
        target.monthTv = null;
        target.oneTextTv = null;
        target.twoTextTv = null;
        target.oneNumbTv = null;
        target.twoNumbTv = null;
        target.radioGroup = null;
        target.viewPager = null;
    }
}
