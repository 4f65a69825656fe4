/*
 * Looks up the row's time and address text views by id and stores them in a VisitListAdapter
 * holder; findRequiredView throws when an id is missing, naming the field in the message.
 */
package com.privovik.sts.function.home_clock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitListAdapter$MyViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final VisitListAdapter.MyViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.home_clock_visit_item_time_tv, "field 'timeTv'");
        target.timeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.home_clock_visit_item_address_tv, "field 'addressTv'");
        target.addressTv = (TextView) view;
    }

    /**
     * Drops both view references so the holder no longer keeps the row's views.
     */
    public static void reset(VisitListAdapter.MyViewHolder target)
    {
        target.timeTv = null;
        target.addressTv = null;
    }
}
