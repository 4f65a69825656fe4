/*
 * Binds the four text fields of PurchaseApplyListAdapter.MyViewHolder, which show name, type, user
 * and review state, from its row layout by id. reset nulls them again. findRequiredView fails with
 * the quoted description if any id is missing from the layout.
 */
package com.privovik.sts.function.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class PurchaseApplyListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.purchase.adapter.PurchaseApplyListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_user, "field 'textUser'");
    target.textUser = (TextView) view;
    // The review-state label reads from text_name_examine, so that view must exist in the row
    // layout alongside the other three.
    view = finder.findRequiredView(source, R.id.text_name_examine, "field 'examine'");
    target.examine = (TextView) view;
  }

  public static void reset(com.privovik.sts.function.purchase.adapter.PurchaseApplyListAdapter.MyViewHolder target) {
    target.textName = null;
    target.textType = null;
    target.textUser = null;
    target.examine = null;
  }
}
