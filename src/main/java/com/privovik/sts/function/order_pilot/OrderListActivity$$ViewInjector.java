/*
 * Binds the four annotated view fields of OrderListActivity from a layout source and sends clicks
 * on the title image to its onViewClicked handler; reset sets those same fields back to null so
 * the activity stops referencing the views.
 */
package com.privovik.sts.function.order_pilot;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_pilot.OrderListActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each id here
    // must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.activity_order_list_xr, "field 'mRecyclerView'");
    target.mRecyclerView = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (android.support.v7.widget.SearchView) view;
  }
  public static void reset(com.privovik.sts.function.order_pilot.OrderListActivity target) {
    target.mRecyclerView = null;
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
  }
}
