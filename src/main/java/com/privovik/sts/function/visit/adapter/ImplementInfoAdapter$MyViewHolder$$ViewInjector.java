/*
 * Looks up the number, name-and-role and count text views and the nested RecyclerView of an
 * ImplementInfoAdapter row holder by resource id, and stores them in its fields. reset sets all
 * four fields back to null.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ImplementInfoAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here. The last cast
   * expects the support-library RecyclerView.
   */
  public static void inject(ButterKnife.Finder finder, final ImplementInfoAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.implement_info_item_number_tv, "field 'number'");
    target.number = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.implement_info_item_name_and_role_tv, "field 'nameAndRole'");
    target.nameAndRole = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.implement_info_item_field_tv, "field 'field'");
    target.field = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.implement_info_item_list_rv, "field 'mRv'");
    target.mRv = (android.support.v7.widget.RecyclerView) view;
  }

  public static void reset(ImplementInfoAdapter.MyViewHolder target) {
    target.number = null;
    target.nameAndRole = null;
    target.field = null;
    target.mRv = null;
  }
}
