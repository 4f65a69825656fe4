/*
 * Binds the order-management activity's layout views to its fields, and resets them. inject looks
 * each id up in source through the Finder, casts the result to the field's widget type and stores
 * it on target. It hooks three of those views (the date header, the toolbar image and the filter
 * image) to target.onViewClicked. reset sets the same fields back to null. inject has to run once
 * the layout exists, because every lookup is a required one.
 */
package com.privovik.sts.function.order_pilot;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class OrderNewManagementActivity$$ViewInjector {
  /**
   * A single local view is reused for every lookup, so each setOnClickListener call must come
   * straight after its own lookup and before the variable is reassigned. The quoted description is
   * only used in the error raised when a required id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final OrderNewManagementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_title, "field 'data' and method 'onViewClicked'");
    target.data = (LinearLayout) view;
    // Forwards the click to onViewClicked, which picks its action from the view id. The listeners
    // for the toolbar image and the filter image work the same way.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_order_new_management_year, "field 'mYear'");
    target.mYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_month, "field 'mMonth'");
    target.mMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_num01, "field 'mNum01'");
    target.mNum01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_dai01, "field 'mDai01'");
    target.mDai01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_dai, "field 'mDai'");
    target.mDai = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_details, "field 'mDetails'");
    target.mDetails = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_report, "field 'mReport'");
    target.mReport = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_report_goods, "field 'mGoods'");
    target.mGoods = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_report_pay, "field 'mPay'");
    target.mPay = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_customer, "field 'mCustomer'");
    target.mCustomer = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_dot_stock_rb, "field 'mDotStockRb'");
    target.mDotStockRb = (RadioButton) view;
    // The cast succeeds only if the layout declares this id as a NoScrollViewPager; any other
    // widget type fails here with a ClassCastException.
    view = finder.findRequiredView(source, R.id.activity_order_new_management_nvp, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    // This is the support v7 SearchView. The activity later reaches its inner text field through
    // an appcompat id.
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) view;
    view = finder.findRequiredView(source, R.id.image02_01, "field 'mScreening' and method 'onViewClicked'");
    target.mScreening = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears all 19 fields that inject set, but leaves the click listeners attached to the views.
   * Any activity code that touches these fields after reset gets null until inject runs again.
   */
  public static void reset(OrderNewManagementActivity target) {
    target.data = null;
    target.mYear = null;
    target.mMonth = null;
    target.mNum01 = null;
    target.mNum = null;
    target.mDai01 = null;
    target.mDai = null;
    target.mRadioGroup = null;
    target.mDetails = null;
    target.mReport = null;
    target.mGoods = null;
    target.mPay = null;
    target.mCustomer = null;
    target.mDotStockRb = null;
    target.viewPager = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mScreening = null;
  }
}
