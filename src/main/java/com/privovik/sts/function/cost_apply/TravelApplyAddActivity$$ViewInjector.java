/*
 * Connects a TravelApplyAddActivity to its layout. inject looks up each required view by id in the
 * given source and stores it in the matching activity field. For the clickable views it also
 * installs a listener that hands the tapped view to the activity's single onClick, where the view
 * id picks the action. reset later drops the stored field references.
 */
package com.privovik.sts.function.cost_apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Holds only static methods. The Finder passed in decides how the source object is searched, so
 * this same code binds against whatever source the caller supplies.
 */
public class TravelApplyAddActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, whose description string names the field and
     * method so a missing view can be reported by name. The cast after each lookup assumes the
     * layout declares that id with the matching widget type; any other type throws
     * ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final TravelApplyAddActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.travel_apply_add_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_add_start_time_tv, "field 'startTimeTv' and method 'onClick'");
        target.startTimeTv = (TextView) view;
        // All six click listeners in this method share one shape: they capture the final target
        // and pass the tapped view straight through. Routing by view id therefore happens only in
        // the activity's onClick.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.travel_apply_add_end_time_tv, "field 'endTimeTv' and method 'onClick'");
        target.endTimeTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.travel_apply_add_starting_point_tv, "field 'startingPointTv' and method 'onClick'");
        target.startingPointTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.travel_apply_add_destination_tv, "field 'destinationTv' and method 'onClick'");
        target.destinationTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.travel_apply_add_cost_et, "field 'costEt'");
        target.costEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.travel_apply_add_current_money_tv, "field 'currentMoneyTv'");
        target.currentMoneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_add_already_money_tv, "field 'alreadyMoneyTv'");
        target.alreadyMoneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.travel_apply_add_submit_tv, "field 'submitTv' and method 'onClick'");
        target.submitTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // This view gets a click listener but no field, so the activity keeps no reference to it
        // and reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.travel_apply_add_new_visit_tv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the nine view fields are set to null. The click listeners attached during inject stay
     * on their views, and each still holds the target.
     */
    public static void reset(TravelApplyAddActivity target) {
        target.mRv = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.startingPointTv = null;
        target.destinationTv = null;
        target.costEt = null;
        target.currentMoneyTv = null;
        target.alreadyMoneyTv = null;
        target.submitTv = null;
    }
}
