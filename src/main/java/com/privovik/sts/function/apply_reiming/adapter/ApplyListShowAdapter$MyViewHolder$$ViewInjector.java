/*
 * Fills ApplyListShowAdapter.MyViewHolder from an inflated row view. inject finds the name, time
 * and state text views and the row's LinearLayout by id and casts them to their field types. reset
 * sets all four fields back to null.
 */
package com.privovik.sts.function.apply_reiming.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyListShowAdapter$MyViewHolder$$ViewInjector {
    /**
     * source is the row's root view. Each cast assumes the layout uses a TextView or LinearLayout
     * for that id.
     */
    public static void inject(ButterKnife.Finder finder, final ApplyListShowAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.i_name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_time, "field 'mTime'");
        target.mTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_state, "field 'mState'");
        target.mState = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_apply_list_item, "field 'mItem'");
        target.mItem = (LinearLayout) view;
    }

    public static void reset(ApplyListShowAdapter.MyViewHolder target) {
        target.mName = null;
        target.mTime = null;
        target.mState = null;
        target.mItem = null;
    }
}
