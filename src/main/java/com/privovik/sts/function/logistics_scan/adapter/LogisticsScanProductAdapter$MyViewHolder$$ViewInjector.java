/*
 * Binds the name and state TextViews and the nested info RecyclerView of a product row into
 * MyViewHolder by id, and nulls all three in reset. inject runs from the holder constructor with
 * the inflated row as source, so each id must be in that row layout.
 */
package com.privovik.sts.function.logistics_scan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class LogisticsScanProductAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, LogisticsScanProductAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_scan_product_adapter_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_scan_product_adapter_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.logistics_scan_product_adapter_info_rv, "field 'infoRv'");
    target.infoRv = (RecyclerView) view;
  }

  public static void reset(LogisticsScanProductAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.stateTv = null;
    target.infoRv = null;
  }
}
