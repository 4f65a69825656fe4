/*
 * Connects the seven view fields of a SubordinateViewHolder to views found by resource id in a
 * source object, and clears them again. inject must run before the holder's fields are read, and
 * reset drops every reference that inject set.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitSuborAdapter$SubordinateViewHolder$$ViewInjector {
    /**
     * Each id is looked up through the finder as a required view and cast to its field's type:
     * ImageView for img and TextView for the other six. The quoted text names the field the lookup
     * is for.
     */
    public static void inject(ButterKnife.Finder finder, final VisitSuborAdapter.SubordinateViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.visit_subordinate_item_logo_img, "field 'img'");
        target.img = (ImageView) view;
        view = finder.findRequiredView(source, R.id.visit_subordinate_item_logo_tv, "field 'logo'");
        target.logo = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_subordinate_item_point_name, "field 'name'");
        target.name = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_subordinate_item_job, "field 'job'");
        target.job = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_subordinate_item_info_tv, "field 'info'");
        target.info = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_subordinate_item_visit_time, "field 'visit_time'");
        target.visit_time = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_subordinate_item_user_info, "field 'userInfo'");
        target.userInfo = (TextView) view;
    }

    /**
     * Sets all seven fields back to null so the holder keeps no view references.
     */
    public static void reset(VisitSuborAdapter.SubordinateViewHolder target) {
        target.img = null;
        target.logo = null;
        target.name = null;
        target.job = null;
        target.info = null;
        target.visit_time = null;
        target.userInfo = null;
    }
}
