/*
 * Connects the six view fields of a TravelApplyAdapter.MyViewHolder to their child views by
 * resource id, and clears them in reset. findRequiredView makes any missing id fail during inject,
 * with the field named in quotes in the error.
 */
package com.privovik.sts.function.cost_apply.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class TravelApplyAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each view is cast to android.widget.TextView, so the layout must use a TextView or subclass
   * for all six ids.
   */
  public static void inject(ButterKnife.Finder finder, final TravelApplyAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.travel_apply_list_time_apply_tv, "field 'applyTimeTv'");
    target.applyTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.travel_apply_list_state_tv, "field 'stateTv'");
    target.stateTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.travel_apply_list_start_end_time_tv, "field 'startEndTimeTv'");
    target.startEndTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.travel_apply_list_start_address_tv, "field 'startAddressTv'");
    target.startAddressTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.travel_apply_list_destination_tv, "field 'destinationTv'");
    target.destinationTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.travel_apply_list_budget_tv, "field 'budgetTv'");
    target.budgetTv = (android.widget.TextView) view;
  }

  /**
   * Sets back to null every field that inject assigned.
   */
  public static void reset(TravelApplyAdapter.MyViewHolder target) {
    target.applyTimeTv = null;
    target.stateTv = null;
    target.startEndTimeTv = null;
    target.startAddressTv = null;
    target.destinationTv = null;
    target.budgetTv = null;
  }
}
