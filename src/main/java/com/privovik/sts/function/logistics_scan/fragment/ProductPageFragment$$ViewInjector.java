/*
 * Binds the seven views of ProductPageFragment by id and clears them again. inject looks up each
 * required view and casts it to its field's type: an EditText for the out-count field and
 * TextViews for the rest. reset sets the same seven fields to null.
 */
package com.privovik.sts.function.logistics_scan.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ProductPageFragment$$ViewInjector {
  /**
   * The finder resolves ids against source. A missing id throws here instead of leaving the field
   * null.
   */
  public static void inject(ButterKnife.Finder finder, final ProductPageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_page_name_tv, "field 'productNameTv'");
    target.productNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_page_surplus_count_tv, "field 'surplusTv'");
    target.surplusTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_page_all_count_tv, "field 'allCountTv'");
    target.allCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_page_out_count_title_tv, "field 'outCountTitleTv'");
    target.outCountTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_page_scan_count_tv, "field 'scanCountTv'");
    target.scanCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.product_page_out_count_et, "field 'outCountEt'");
    target.outCountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.product_page_unit_tv, "field 'unitTv'");
    target.unitTv = (TextView) view;
  }

  public static void reset(ProductPageFragment target) {
    target.productNameTv = null;
    target.surplusTv = null;
    target.allCountTv = null;
    target.outCountTitleTv = null;
    target.scanCountTv = null;
    target.outCountEt = null;
    target.unitTv = null;
  }
}
