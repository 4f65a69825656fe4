/*
 * Binds the five view fields of ReimbursementDetailedAddActivity to views found by resource id in
 * the inflated layout, and reset sets each of them back to null. inject must run after the content
 * view is set, because every lookup is required.
 */
package com.privovik.sts.function.apply;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class ReimbursementDetailedAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReimbursementDetailedAddActivity target, Object source) {
    View view;
    // Butter Knife's findRequiredView throws instead of returning null when the id is absent, and
    // the string names the field in that error. Each cast assumes the id belongs to a widget of
    // that type.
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
   * After this call, any use of these five fields throws NullPointerException.
   */
  public static void reset(ReimbursementDetailedAddActivity target) {
    target.radioGroup = null;
    target.viewPager = null;
    target.alcoholRb = null;
    target.materielRb = null;
    target.moneyRb = null;
  }
}
