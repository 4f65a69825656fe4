/*
 * Connects an OrderAddProductActivity to its layout. inject finds five required views in source by
 * id, casts each into the matching field of target and sends clicks on the toolbar image to
 * target.onViewClicked. reset sets the same five fields back to null.
 */
package com.privovik.sts.function.order_new;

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
    // The description names the field and method in the error reported when the id is not found.
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'mText'");
    target.mText = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = (Spinner) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) view;
    view = finder.findRequiredView(source, R.id.activity_order_add_product_xrv, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  /**
   * Clears every field that inject set, so the target no longer holds the views.
   */
  public static void reset(OrderAddProductActivity target) {
    target.mImage = null;
    target.mText = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
