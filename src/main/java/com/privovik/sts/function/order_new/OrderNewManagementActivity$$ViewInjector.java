/*
 * Binds the order management activity's fields to views found in its layout and wires three of
 * them to its click handler, then lets those references be released. inject looks up each view
 * through the ButterKnife finder by resource id, casts it to the field's type and stores it on the
 * target. The back icon, the year/month header and the filter icon also get listeners that forward
 * to target.onViewClicked. reset clears every field that inject sets, so it belongs after the
 * views are no longer used.
 */
package com.privovik.sts.function.order_new;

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
   * findRequiredView uses the description string as the field name in its error when an id is
   * missing, so every lookup here needs its view present in the layout passed as source.
   */
  public static void inject(ButterKnife.Finder finder, final OrderNewManagementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_title, "field 'data' and method 'onViewClicked'");
    target.data = (LinearLayout) view;
    // The same listener pattern repeats for mImage and mScreening; onViewClicked tells the three
    // apart by view id, so each clickable id here must have a case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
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
    view = finder.findRequiredView(source, R.id.activity_order_new_management_customer, "field 'mCustomer'");
    target.mCustomer = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_management_nvp, "field 'viewPager'");
    // The cast must match the layout's widget: a plain ViewPager under this id would fail here
    // with a ClassCastException.
    target.viewPager = (NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) view;
    view = finder.findRequiredView(source, R.id.image02_01, "field 'mScreening' and method 'onViewClicked'");
    target.mScreening = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls all sixteen fields assigned in inject, so the activity's handlers that touch these views
   * must not run after this.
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
    target.mCustomer = null;
    target.viewPager = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mScreening = null;
  }
}
