/*
 * Binds the four row views of ScanProductInfoAdapter.MyViewHolder by id from the inflated item
 * layout, and clears them again. inject looks each view up through the ButterKnife finder and
 * casts it to the type of the matching holder field. reset sets those same four fields back to
 * null.
 */
package com.privovik.sts.function.logistics_scan.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ScanProductInfoAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so an id missing from the item layout throws here instead of leaving
   * a field null.
   */
  public static void inject(ButterKnife.Finder finder, final ScanProductInfoAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scan_product_adapter_specifications_tv, "field 'baseCount'");
    target.baseCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_product_adapter_all_count_tv, "field 'allCount'");
    target.allCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_product_adapter_already_count_tv, "field 'alreadyCount'");
    target.alreadyCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.scan_product_adapter_count_et, "field 'countEt'");
    target.countEt = (EditText) view;
  }

  public static void reset(ScanProductInfoAdapter.MyViewHolder target) {
    target.baseCount = null;
    target.allCount = null;
    target.alreadyCount = null;
    target.countEt = null;
  }
}
