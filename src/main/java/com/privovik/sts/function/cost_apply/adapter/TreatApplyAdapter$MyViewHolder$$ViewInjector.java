/*
 * Connects the six view fields of a TreatApplyAdapter.MyViewHolder to child views by resource id,
 * and clears them in reset.
 */
package com.privovik.sts.function.cost_apply.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class TreatApplyAdapter$MyViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the field if any id is absent from source. Each
   * result is cast to android.widget.TextView, so every id must be a TextView or subclass.
   */
  public static void inject(ButterKnife.Finder finder, final TreatApplyAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.treat_apply_item_date_tv, "field 'dateTv'");
    target.dateTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.treat_apply_item_state_tv, "field 'stateTv'");
    target.stateTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.treat_apply_item_treat_time_tv, "field 'treatTimeTv'");
    target.treatTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.treat_apply_item_person_name_tv, "field 'personNameTv'");
    target.personNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.treat_apply_item_address_tv, "field 'addressTv'");
    target.addressTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.treat_apply_item_budget_tv, "field 'budgetTv'");
    target.budgetTv = (android.widget.TextView) view;
  }

  /**
   * Nulls all six fields that inject assigned.
   */
  public static void reset(TreatApplyAdapter.MyViewHolder target) {
    target.dateTv = null;
    target.stateTv = null;
    target.treatTimeTv = null;
    target.personNameTv = null;
    target.addressTv = null;
    target.budgetTv = null;
  }
}
