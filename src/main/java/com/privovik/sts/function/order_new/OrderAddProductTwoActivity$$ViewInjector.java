/*
 * Binds the product-picking screen's four views onto the activity's fields by resource id, and
 * routes clicks on the toolbar image to the activity's onViewClicked. findRequiredView fails with
 * an error naming the field when the layout lacks an id, so inject must run after the layout is
 * set; reset nulls the same four fields.
 */
package com.privovik.sts.function.order_new;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderAddProductTwoActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final OrderAddProductTwoActivity target, Object source) {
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
    target.mTitle = (Spinner) finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) view;
    view = finder.findRequiredView(source, R.id.activity_order_add_product_xrv, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }
  /**
   * Drops the activity's references to the views bound in inject, one field for each.
   */
  public static void reset(OrderAddProductTwoActivity target) {
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
