/*
 * Binds ApplyDetailedAddActivity's tab radio group, its pager and the three tab radio buttons from
 * a source by id. Each lookup fails with its description when the id is missing. reset sets all
 * five fields back to null so the views are no longer held.
 */
package com.privovik.sts.function.apply;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class ApplyDetailedAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ApplyDetailedAddActivity target, Object source) {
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

  public static void reset(ApplyDetailedAddActivity target) {
    target.radioGroup = null;
    target.viewPager = null;
    target.alcoholRb = null;
    target.materielRb = null;
    target.moneyRb = null;
  }
}
