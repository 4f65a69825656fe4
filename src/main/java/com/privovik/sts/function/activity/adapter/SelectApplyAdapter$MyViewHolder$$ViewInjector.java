/*
 * Binds the seven view fields of a SelectApplyAdapter row holder to the views of its inflated row
 * layout, and clears them again. inject looks up each id under the given source and casts the
 * result to the field's type; reset sets each of those fields back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectApplyAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SelectApplyAdapter.MyViewHolder target, Object source) {
        View view;
        // findRequiredView searches source for the id, and the quoted field description is what
        // the error names when the layout has no view with that id.
        view = finder.findRequiredView(source, R.id.select_apply_item_checked_img, "field 'checkedImg'");
        target.checkedImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.select_apply_item_state_tv, "field 'stateTv'");
        target.stateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.select_apply_item_activity_type_tv, "field 'activityType'");
        target.activityType = (TextView) view;
        view = finder.findRequiredView(source, R.id.select_apply_item_label_tv, "field 'labelTv'");
        target.labelTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.select_apply_item_time_tv, "field 'timeTv'");
        target.timeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.select_apply_item_activity_name_tv, "field 'activityName'");
        target.activityName = (TextView) view;
        view = finder.findRequiredView(source, R.id.select_apply_item_bottom_v, "field 'bottomV'");
        target.bottomV = (View) view;
    }

    /**
     * Undoes inject so the holder no longer keeps references to the row's views.
     */
    public static void reset(SelectApplyAdapter.MyViewHolder target) {
        target.checkedImg = null;
        target.stateTv = null;
        target.activityType = null;
        target.labelTv = null;
        target.timeTv = null;
        target.activityName = null;
        target.bottomV = null;
    }
}
