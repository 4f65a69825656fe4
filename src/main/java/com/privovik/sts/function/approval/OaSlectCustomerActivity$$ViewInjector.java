/*
 * Binds the customer-selection screen's toolbar image, title text, search view and list into its
 * fields by id, failing at inject time if any id is missing from the layout, and makes a click on
 * the toolbar image call onViewClicked. reset sets the same four fields back to null, and inject
 * must run before the screen uses them.
 */
package com.privovik.sts.function.approval;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OaSlectCustomerActivity$$ViewInjector {
  @SuppressWarnings("unchecked")
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.approval.OaSlectCustomerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    // Here the title is a TextView, unlike the product screen's Spinner at the same id.
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = (android.support.v7.widget.SearchView) view;
    view = finder.findRequiredView(source, R.id.activity_select_customer_xrv, "field 'mRecyclerView'");
    target.mRecyclerView = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
  }

  @SuppressWarnings("unchecked")
  public static void reset(com.privovik.sts.function.approval.OaSlectCustomerActivity target) {
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
