/*
 * Binds the four views SelectCustomerActivity uses. inject finds each by id in source, casts it
 * and assigns it to target, and forwards clicks on the toolbar image to target.onViewClicked.
 * reset sets those four fields back to null.
 */
package com.privovik.sts.function.order_pilot;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectCustomerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectCustomerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.mTitle = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (SearchView) view;
    // The cast must match the field type; a view of another class under this id fails with a
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.activity_select_customer_xrv, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  public static void reset(SelectCustomerActivity target) {
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
