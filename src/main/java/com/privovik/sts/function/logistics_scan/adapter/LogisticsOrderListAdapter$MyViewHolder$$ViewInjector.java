/*
 * Binds the nine views of an order list row into MyViewHolder fields by id, and nulls them in
 * reset. Each lookup uses findRequiredView on the row passed as source, so every id must exist in
 * the row layout. The casts require expressLL and expressCodeLL to be LinearLayouts and the other
 * seven to be TextViews.
 */
package com.privovik.sts.function.logistics_scan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class LogisticsOrderListAdapter$MyViewHolder$$ViewInjector {
  /**
   * source is the itemView that MyViewHolder's constructor passes through ButterKnife.inject(this,
   * itemView).
   */
  public static void inject(ButterKnife.Finder finder, LogisticsOrderListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_order_list_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_order_list_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_order_list_code_tv, "field 'codeTv'");
    target.codeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_order_list_express_tv, "field 'expressTv'");
    target.expressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_order_list_express_code_tv, "field 'expressCodeTv'");
    target.expressCodeTv = (TextView) view;
    // These two containers are the ones bindData hides when a row has no express order, and shows
    // otherwise.
    view = finder.findRequiredView(source, R.id.logistics_order_list_express_ll, "field 'expressLL'");
    target.expressLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.logistics_order_list_express_code_ll, "field 'expressCodeLL'");
    target.expressCodeLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.logistics_order_list_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_order_list_phone_tv, "field 'phoneTv'");
    target.phoneTv = (TextView) view;
  }

  /**
   * Clears the same nine fields that inject sets.
   */
  public static void reset(LogisticsOrderListAdapter.MyViewHolder target) {
    target.timeTv = null;
    target.addressTv = null;
    target.codeTv = null;
    target.expressTv = null;
    target.expressCodeTv = null;
    target.expressLL = null;
    target.expressCodeLL = null;
    target.nameTv = null;
    target.phoneTv = null;
  }
}
