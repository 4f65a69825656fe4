/*
 * Binds the toolbar image, toolbar title, search view and list of SelectCustomer2Activity onto its
 * fields and sends clicks on the toolbar image to its onViewClicked method. inject has to run
 * before the activity uses any of those fields, and reset sets the same four fields back to null.
 */
package com.privovik.sts.function.order_new;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectCustomer2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_new.SelectCustomer2Activity target, Object source) {
    View view;
    // Each lookup passes the name of the field it fills, so if a required id is absent the error
    // message names the binding that failed.
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    // The listener goes on the same view that is stored in mImage, and it hands the clicked view
    // back to the activity's handler.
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
    view = finder.findRequiredView(source, R.id.activity_select_customer_xrv, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.order_new.SelectCustomer2Activity target) {
    target.mImage = null;
    target.mTitle = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
