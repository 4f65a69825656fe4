/*
 * Binds the row views of a purchase-order list holder: inject finds four required views by id
 * inside source and casts each into its TextView field, and reset nulls the same four fields.
 */
package com.privovik.sts.function.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class PurchaseOrderListAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each description string names the field that the Finder reports if its id is missing from
   * source.
   */
  public static void inject(ButterKnife.Finder finder, final PurchaseOrderListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_user, "field 'textUser'");
    target.textUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_name_examine, "field 'examine'");
    target.examine = (TextView) view;
  }

  public static void reset(PurchaseOrderListAdapter.MyViewHolder target) {
    target.textName = null;
    target.textType = null;
    target.textUser = null;
    target.examine = null;
  }
}
