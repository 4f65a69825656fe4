/*
 * Finds the eight child views of one application row in the write-off list by id and casts each
 * into the holder field of the declared type: text views for the apply code, payment, supplier and
 * write-off code, a RecyclerView for the nested items, two LinearLayouts that wrap the payment and
 * supplier lines, and a plain View used as a divider. reset nulls every one of these fields again.
 */
package com.privovik.sts.function.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WriteOffModifyListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WriteOffModifyListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_apply_code_tv, "field 'applyCodeTv'");
    target.applyCodeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_content_rv, "field 'contentRv'");
    target.contentRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_payment_ll, "field 'paymentLL'");
    target.paymentLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_payment_tv, "field 'paymentTv'");
    target.paymentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_one_v, "field 'oneLineV'");
    target.oneLineV = (View) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_supplier_ll, "field 'supplierLL'");
    target.supplierLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_supplier_tv, "field 'supplierTv'");
    target.supplierTv = (TextView) view;
    // This id does not carry the write_off_add_item_ prefix the others share, but the row layout
    // must still contain it or the required lookup fails.
    view = finder.findRequiredView(source, R.id.write_off_info_code_tv, "field 'writeOffCodeTv'");
    target.writeOffCodeTv = (TextView) view;
  }

  public static void reset(WriteOffModifyListAdapter.MyViewHolder target) {
    target.applyCodeTv = null;
    target.contentRv = null;
    target.paymentLL = null;
    target.paymentTv = null;
    target.oneLineV = null;
    target.supplierLL = null;
    target.supplierTv = null;
    target.writeOffCodeTv = null;
  }
}
