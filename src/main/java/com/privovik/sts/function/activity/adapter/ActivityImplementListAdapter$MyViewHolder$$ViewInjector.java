/*
 * Binds the five views of one implement list row to the fields of
 * ActivityImplementListAdapter.MyViewHolder by resource id, and reset clears them again. inject
 * casts four of the lookups to TextView and keeps the divider as a plain View.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityImplementListAdapter$MyViewHolder$$ViewInjector
{
    /**
     * Each lookup goes through findRequiredView, so a layout without one of these ids fails here
     * at bind time instead of leaving a null field. The quoted field name is put into that failure
     * message.
     */
    public static void inject(ButterKnife.Finder finder, final ActivityImplementListAdapter.MyViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.implement_list_item_icon, "field 'icon'");
        target.icon = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_list_item_point_name, "field 'pointName'");
        target.pointName = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_list_item_time, "field 'time'");
        target.time = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_list_item_activity, "field 'activityContent'");
        target.activityContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.implement_list_item_line_v, "field 'line'");
        target.line = view;
    }

    public static void reset(ActivityImplementListAdapter.MyViewHolder target)
    {
        target.icon = null;
        target.pointName = null;
        target.time = null;
        target.activityContent = null;
        target.line = null;
    }
}
