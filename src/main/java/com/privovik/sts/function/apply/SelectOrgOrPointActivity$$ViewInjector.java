/*
 * Binds SelectOrgOrPointActivity's radio group and NoScrollViewPager through the ButterKnife
 * finder, which reports the named field when a required view is missing; reset clears both fields
 * to null.
 */
package com.privovik.sts.function.apply;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class SelectOrgOrPointActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectOrgOrPointActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_org_or_point_rg, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.select_org_or_point_vp, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
  }

  public static void reset(SelectOrgOrPointActivity target) {
    target.radioGroup = null;
    target.viewPager = null;
  }
}
