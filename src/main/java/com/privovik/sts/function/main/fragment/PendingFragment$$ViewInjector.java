/*
 * Binds three views of PendingFragment, casting each to its field type: pending_sv to searchView,
 * pending_rg to radioGroup and pending_nsvp to viewPager. Every lookup goes through
 * findRequiredView, so a missing id stops injection, and reset sets all three fields back to null.
 */
package com.privovik.sts.function.main.fragment;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class PendingFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final PendingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pending_sv, "field 'searchView'");
    target.searchView = (SearchView) view;
    view = finder.findRequiredView(source, R.id.pending_rg, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.pending_nsvp, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
  }

  public static void reset(PendingFragment target) {
    target.searchView = null;
    target.radioGroup = null;
    target.viewPager = null;
  }
}
