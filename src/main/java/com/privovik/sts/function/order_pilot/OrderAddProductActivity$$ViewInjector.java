/*
 * Binds OrderAddProductActivity's toolbar, search box and list to its fields. inject finds each
 * required view by id in source, casts it and stores it, and gives the toolbar image a listener
 * that calls onViewClicked; reset nulls the same five fields.
 */
package com.privovik.sts.function.order_pilot;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderAddProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderAddProductActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.mText = (TextView) finder.findRequiredView(source, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    // The toolbar_title id holds a Spinner here, not a TextView; the activity fills it with the
    // product and material choices.
    target.mTitle = (Spinner) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) view;
    view = finder.findRequiredView(source, R.id.activity_order_add_product_xrv, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  public static void reset(OrderAddProductActivity target) {
    target.mImage = null;
    target.mText = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
