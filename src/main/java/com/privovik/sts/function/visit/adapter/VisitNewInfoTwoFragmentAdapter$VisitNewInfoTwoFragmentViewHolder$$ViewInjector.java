/*
 * Connects the eight views of a visit point row to the holder's fields. inject finds each required
 * view by id in source through the finder and casts it to the field's type: the clickable
 * container, the status dot and label, the point name, the progress text, the address, and the
 * info and start texts. reset sets all eight fields to null so the holder drops its row views.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitNewInfoTwoFragmentAdapter$VisitNewInfoTwoFragmentViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VisitNewInfoTwoFragmentAdapter.VisitNewInfoTwoFragmentViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.visit_new_info_two_fragment_linear, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.visit_info_item_logo_img, "field 'img'");
        target.img = (ImageView) view;
        view = finder.findRequiredView(source, R.id.visit_info_item_logo_tv, "field 'logo'");
        target.logo = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_info_item_point_name, "field 'name'");
        target.name = (TextView) view;
        // bindData writes the progress count into stu and the address into job, so these ids must
        // match those texts in the layout.
        view = finder.findRequiredView(source, R.id.visit_info_item_state_stu, "field 'stu'");
        target.stu = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_info_item_job, "field 'job'");
        target.job = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_info_item_info_tv, "field 'info'");
        target.info = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_info_item_start_tv, "field 'startVisit'");
        target.startVisit = (TextView) view;
    }

    public static void reset(VisitNewInfoTwoFragmentAdapter.VisitNewInfoTwoFragmentViewHolder target) {
        target.mLinearLayout = null;
        target.img = null;
        target.logo = null;
        target.name = null;
        target.stu = null;
        target.job = null;
        target.info = null;
        target.startVisit = null;
    }
}
