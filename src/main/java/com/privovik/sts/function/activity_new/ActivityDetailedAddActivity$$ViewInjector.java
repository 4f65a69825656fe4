/*
 * Binds the five views of the detail-add screen into the activity's fields by resource id, and
 * clears them again. inject looks up each id in source, casts the view to the field's widget type
 * and assigns it. findRequiredView reports the quoted field name when an id is missing, so the
 * layout must contain every one of these views.
 */
package com.privovik.sts.function.activity_new;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class ActivityDetailedAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity_new.ActivityDetailedAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detailed_add_radio, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.detailed_add_vp, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.detailed_add_alcohol_rb, "field 'alcoholRb'");
    target.alcoholRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.detailed_add_materiel_rb, "field 'materielRb'");
    target.materielRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.detailed_add_money_rb, "field 'moneyRb'");
    target.moneyRb = (RadioButton) view;
  }

  /**
   * Sets each bound field back to null, so the activity no longer holds references to its views.
   */
  public static void reset(com.privovik.sts.function.activity_new.ActivityDetailedAddActivity target) {
    target.radioGroup = null;
    target.viewPager = null;
    target.alcoholRb = null;
    target.materielRb = null;
    target.moneyRb = null;
  }
}
