/*
 * Binds SelectProductOrPromotionActivity's radio group and NoScrollViewPager through the
 * ButterKnife finder, which reports the named field if a required view is absent; reset sets both
 * fields back to null so the views are no longer referenced.
 */
package com.privovik.sts.function.apply;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class SelectProductOrPromotionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectProductOrPromotionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_product_or_promotion_radio, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.select_product_or_promotion_viewPager, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
  }

  public static void reset(SelectProductOrPromotionActivity target) {
    target.radioGroup = null;
    target.viewPager = null;
  }
}
