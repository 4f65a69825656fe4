/*
 * Binds SelectBillActivity's tab layout and view pager through the ButterKnife finder, which
 * reports the named field when a view is missing; reset sets both fields back to null.
 */
package com.privovik.sts.function.apply;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectBillActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectBillActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_bill_tl, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.select_bill_vp, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(SelectBillActivity target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
