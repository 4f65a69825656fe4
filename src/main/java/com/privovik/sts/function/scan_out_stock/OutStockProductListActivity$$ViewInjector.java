/*
 * Connects the activity's views to its fields. Each required view is looked up by id in the
 * source, cast, and stored in the matching field of the target. Two clickable views then get
 * listeners that pass the clicked view to the activity's onViewClicked, which tells them apart by
 * id. reset undoes only the field assignments.
 */
package com.privovik.sts.function.scan_out_stock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OutStockProductListActivity$$ViewInjector {
  /**
   * Each description string names the field or method being bound. It appears in the error raised
   * when a required view is missing from the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.scan_out_stock.OutStockProductListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.out_stock_product_list_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'bottomBtnLL'");
    target.bottomBtnLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_select_distributor_name_tv, "field 'distributorTv'");
    target.distributorTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_select_distributor_visible_ll, "field 'distributorLL'");
    target.distributorLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_customer_info_ll, "field 'customerInfoLL'");
    target.customerInfoLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_customer_tv, "field 'customerTv'");
    target.customerTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_customer_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_stock_product_select_distributor_ll, "method 'onViewClicked'");
    // This listener and the one below pass the same kind of argument, the clicked view, so
    // onViewClicked has to switch on view.getId() to tell the driver row from the submit button.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.out_stock_product_list_sub_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
  }

  /**
   * Clears the seven view fields so the activity stops referencing its views. The click listeners
   * set in inject remain attached to the views themselves.
   */
  public static void reset(com.privovik.sts.function.scan_out_stock.OutStockProductListActivity target) {
    target.mRv = null;
    target.bottomBtnLL = null;
    target.distributorTv = null;
    target.distributorLL = null;
    target.customerInfoLL = null;
    target.customerTv = null;
    target.addressTv = null;
  }
}
