/*
 * Looks up the six views of one activity info row by resource id and assigns them to
 * ActivityInfoAdapter.MyViewHolder. The icon is cast to ImageView, the divider is kept as View and
 * the rest are cast to TextView; reset sets all six back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityInfoAdapter$MyViewHolder$$ViewInjector
{
    /**
     * Lookups run in a fixed order and each uses findRequiredView, so the first id the layout
     * lacks stops the injection with an error naming that field.
     */
    public static void inject(ButterKnife.Finder finder, final ActivityInfoAdapter.MyViewHolder target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.activity_info_item_icon_iv, "field 'icon'");
        target.icon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.activity_info_item_name_tv, "field 'name'");
        target.name = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_info_item_number_tv, "field 'number'");
        target.number = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_info_item_line_v, "field 'line'");
        target.line = view;
        view = finder.findRequiredView(source, R.id.activity_info_item_memo_tv, "field 'hintTv'");
        target.hintTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_info_item_detail_tv, "field 'detailTv'");
        target.detailTv = (TextView) view;
    }

    public static void reset(ActivityInfoAdapter.MyViewHolder target)
    {
        target.icon = null;
        target.name = null;
        target.number = null;
        target.line = null;
        target.hintTv = null;
        target.detailTv = null;
    }
}
