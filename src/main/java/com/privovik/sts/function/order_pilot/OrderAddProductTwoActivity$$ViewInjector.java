/*
 * Looks up the four views OrderAddProductTwoActivity uses by id through the ButterKnife finder and
 * casts each into its field. Clicks on the toolbar image are sent to the activity's onViewClicked,
 * and reset sets the same four fields back to null.
 */
package com.privovik.sts.function.order_pilot;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderAddProductTwoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderAddProductTwoActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the inflated layout,
    // so the layout must hold all four ids before inject runs.
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = (Spinner) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) view;
    view = finder.findRequiredView(source, R.id.activity_order_add_product_xrv, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  public static void reset(OrderAddProductTwoActivity target) {
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
