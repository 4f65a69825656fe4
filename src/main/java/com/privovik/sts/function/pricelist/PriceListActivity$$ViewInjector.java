/*
 * Binds the nine view fields of a PriceListActivity to views looked up by id in a given source,
 * and clears them again. inject fetches each view with findRequiredView and casts it straight to
 * the field's type, so the layout must already be in place and each id must name a view of that
 * type; reset nulls the same nine fields so the activity stops holding its views.
 */
package com.privovik.sts.function.pricelist;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.CenterIconSearchView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PriceListActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field, such as field 'mRv', when the id
   * is absent, so a missing view stops injection there instead of leaving that field null.
   */
  public static void inject(ButterKnife.Finder finder, final PriceListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_list_radio, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.price_list_left_rb, "field 'leftRb'");
    target.leftRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.price_list_center_rb, "field 'centerRb'");
    target.centerRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.price_list_right_rb, "field 'rightRb'");
    target.rightRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.price_list_searchView, "field 'searchView'");
    target.searchView = (CenterIconSearchView) view;
    view = finder.findRequiredView(source, R.id.price_list_xrv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage'");
    target.mImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) view;
  }

  public static void reset(PriceListActivity target) {
    target.radioGroup = null;
    target.leftRb = null;
    target.centerRb = null;
    target.rightRb = null;
    target.searchView = null;
    target.mRv = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
  }
}
