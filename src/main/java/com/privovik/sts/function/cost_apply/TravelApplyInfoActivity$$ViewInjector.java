/*
 * Copies views out of source into the fields of the travel application detail activity and routes
 * clicks on three views to its one onClick handler. reset later nulls the same ten fields. Each
 * lookup uses findRequiredView, so every ID must exist in the layout already set on source. The
 * description string passed with each lookup names the field or method involved, so a missing view
 * can be traced to the binding that needed it. The cast after each lookup gives the view the type
 * the activity field is declared with.
 */
package com.privovik.sts.function.cost_apply;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class TravelApplyInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.cost_apply.TravelApplyInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
        target.frameLayout = (android.widget.FrameLayout) view;
        view = finder.findRequiredView(source, R.id.travel_apply_info_title_hint_tv, "field 'titleHintTv'");
        target.titleHintTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_info_rv, "field 'mRv'");
        target.mRv = (android.support.v7.widget.RecyclerView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_info_start_time_tv, "field 'startTimeTv'");
        target.startTimeTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_info_end_time_tv, "field 'endTimeTv'");
        target.endTimeTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_info_starting_point_tv, "field 'startingPointTv'");
        target.startingPointTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_info_destination_tv, "field 'destinationTv'");
        target.destinationTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_info_money_tv, "field 'costTv'");
        target.costTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_info_modify_ll, "field 'modifyLL'");
        target.modifyLL = (android.widget.LinearLayout) view;
        // This view is both stored in a field and given a listener, which is why its description
        // names a field and a method together.
        view = finder.findRequiredView(source, R.id.travel_apply_info_only_modify_tv, "field 'onlyModifyTv' and method 'onClick'");
        target.onlyModifyTv = (android.widget.TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // The modify and call views get a listener but no field, and onClick in the activity tells
        // all three apart by view ID.
        view = finder.findRequiredView(source, R.id.travel_apply_info_modify_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.travel_apply_info_call_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the ten field references are cleared here, and the click listeners set in inject stay
     * on their views.
     */
    public static void reset(com.privovik.sts.function.cost_apply.TravelApplyInfoActivity target) {
        target.frameLayout = null;
        target.titleHintTv = null;
        target.mRv = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.startingPointTv = null;
        target.destinationTv = null;
        target.costTv = null;
        target.modifyLL = null;
        target.onlyModifyTv = null;
    }
}
