/*
 * Looks up the tab strip and view pager of ApplyAddItemActivity by id in the given source, casts
 * each one and stores it in the activity's field. The reset method nulls both fields again.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ApplyAddItemActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyAddItemActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_common_tab_layout, "field 'mTabLayout'");
    // The found view is cast to the field's type, so a layout that gives this id to a different
    // widget fails here with a ClassCastException.
    target.mTabLayout = (SegmentTabLayout) view;
    view = finder.findRequiredView(source, R.id.a_view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
  }

  public static void reset(ApplyAddItemActivity target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
