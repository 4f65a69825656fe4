/*
 * Binds the four TextViews of one list row (name, type, time range and review state) from the
 * row's item view by id, and reset sets them back to null. findRequiredView fails when the
 * inflated row layout lacks any of these ids, so contract_show_i must define all four.
 */
package com.privovik.sts.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityShowListItemAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.activity.ActivityShowListItemAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = (TextView) view;
        view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
        target.textType = (TextView) view;
        view = finder.findRequiredView(source, R.id.text_user, "field 'textUser'");
        target.textUser = (TextView) view;
        view = finder.findRequiredView(source, R.id.text_name_examine, "field 'examine'");
        target.examine = (TextView) view;
    }

    public static void reset(com.privovik.sts.activity.ActivityShowListItemAdapter.MyViewHolder target) {
        target.textName = null;
        target.textType = null;
        target.textUser = null;
        target.examine = null;
    }
}
