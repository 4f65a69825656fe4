/*
 * Binds ActivityReportFormFragment's eight view fields from a source by looking each one up by
 * resource id through the ButterKnife finder, casting it to the field's type and storing it on the
 * target. The sort-order image also gets a click listener that forwards to the fragment's
 * onViewClicked. reset clears the same eight fields to null.
 */
package com.privovik.sts.function.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.SelectPieView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityReportFormFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ActivityReportFormFragment target, Object source) {
        View view;
        // The description string goes into the finder's error message, so a layout without this
        // required id makes the lookup fail with the field's name rather than leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.activity_report_from_fragment_cycle, "field 'mSelectPieView'");
        target.mSelectPieView = (SelectPieView) view;
        view = finder.findRequiredView(source, R.id.activity_report_from_fragment_activity_type_tv, "field 'activityType'");
        target.activityType = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_report_from_fragment_implement_user_count_tv, "field 'implementUserCount'");
        target.implementUserCount = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_report_from_fragment_order_iv, "field 'orderIv' and method 'onViewClicked'");
        target.orderIv = (ImageView) view;
        // Clicks are forwarded with the clicked view because onViewClicked chooses its branch by
        // switching on the view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.activity_report_from_fragment_count_tv, "field 'count'");
        target.count = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_report_from_fragment_rv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.activity_report_from_fragment_no_data_layout_tv, "field 'noDataTv'");
        target.noDataTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_report_from_fragment_data_layout_ll, "field 'dataLayoutLL'");
        target.dataLayoutLL = (LinearLayout) view;
    }

    /**
     * This nulls exactly the fields that inject assigns, so a field added to inject needs a
     * matching line here.
     */
    public static void reset(ActivityReportFormFragment target) {
        target.mSelectPieView = null;
        target.activityType = null;
        target.implementUserCount = null;
        target.orderIv = null;
        target.count = null;
        target.mRv = null;
        target.noDataTv = null;
        target.dataLayoutLL = null;
    }
}
