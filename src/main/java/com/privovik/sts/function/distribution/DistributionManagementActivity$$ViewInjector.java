/*
 * Binds the views of DistributionManagementActivity by resource id and wires three of them to its
 * onViewClicked handler. inject looks up each view from the source, casts it to the field's type
 * and, for clickable ones, attaches a listener that forwards the click. reset undoes the field
 * bindings.
 */
package com.privovik.sts.function.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class DistributionManagementActivity$$ViewInjector {
  /**
   * Each lookup must find its id before the cast runs, and the quoted text names the field or
   * method the view serves for the error report when it is missing. target is final so the
   * anonymous listeners below can reach it.
   */
  public static void inject(ButterKnife.Finder finder, final DistributionManagementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distribution_management_year_tv, "field 'year'");
    target.year = (TextView) view;
    view = finder.findRequiredView(source, R.id.distribution_management_month_tv, "field 'month'");
    target.month = (TextView) view;
    view = finder.findRequiredView(source, R.id.distribution_management_text_one_tv, "field 'textOne'");
    target.textOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.distribution_management_text_two_tv, "field 'textTwo'");
    target.textTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.distribution_management_number_one_tv, "field 'numberOneTv'");
    target.numberOneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.distribution_management_number_two_tv, "field 'numberTwoTv'");
    target.numberTwoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.distribution_management_radio, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.distribution_management_viewPager, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
    // image01_01 is stored in locationIV and also made clickable, so one lookup serves both the
    // field and the handler.
    view = finder.findRequiredView(source, R.id.image01_01, "field 'locationIV' and method 'onViewClicked'");
    target.locationIV = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The date view and the toolbar image are only wired to the click handler and are never kept
    // in a field.
    view = finder.findRequiredView(source, R.id.distribution_management_date, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "method 'onViewClicked'");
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
   * Only the nine stored fields are cleared; the click listeners set by inject stay on their
   * views.
   */
  public static void reset(DistributionManagementActivity target) {
    target.year = null;
    target.month = null;
    target.textOne = null;
    target.textTwo = null;
    target.numberOneTv = null;
    target.numberTwoTv = null;
    target.radioGroup = null;
    target.viewPager = null;
    target.locationIV = null;
  }
}
