/*
 * Finds each view DotManagementActivity declares by resource id, casts it into the matching field,
 * and attaches click listeners to three of them that call the activity's onViewClicked. Because
 * the lookups need the views to exist, the activity calls this after setContentView. reset sets
 * all thirteen fields back to null.
 */
package com.privovik.sts.function.dot;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class DotManagementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DotManagementActivity target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is not in the layout, so a
    // missing view fails during inject rather than later as a null field.
    view = finder.findRequiredView(source, R.id.dot_management_year, "field 'year'");
    target.year = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_management_month, "field 'month'");
    target.month = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_management_one_numb_tv, "field 'oneNumTv'");
    target.oneNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_management_two_numb_tv, "field 'twoNumTv'");
    target.twoNumTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_management_viewPager, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.dot_management_text_one_tv, "field 'textOne'");
    target.textOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_management_text_two_tv, "field 'textTwo'");
    target.textTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_management_radio, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    // The description also names onViewClicked because this view gets a click listener below.
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    // Each of the three listeners passes the clicked view to onViewClicked, which tells
    // toolbar_title_image, image01_01 and image02_01 apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // target is declared final so these anonymous listeners can capture it.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) view;
    view = finder.findRequiredView(source, R.id.image01_01, "field 'mMap' and method 'onViewClicked'");
    target.mMap = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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
   * Only clears the fields; the click listeners set in inject stay on the views.
   */
  public static void reset(DotManagementActivity target) {
    target.year = null;
    target.month = null;
    target.oneNumTv = null;
    target.twoNumTv = null;
    target.viewPager = null;
    target.textOne = null;
    target.textTwo = null;
    target.radioGroup = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mMap = null;
    target.mScreening = null;
  }
}
