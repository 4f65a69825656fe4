/*
 * Binds the activity's view fields from its layout. inject looks up each view by id, casts it to
 * the field's type and assigns it to the target, and sends clicks on the toolbar image to the
 * activity's handler. reset clears the same four fields.
 */
package com.privovik.sts.function.order_new;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OrderListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_order_list_xr, "field 'mRecyclerView'");
        target.mRecyclerView = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
        target.mImage = (ImageView) view;
        // The listener passes the clicked view on, so onViewClicked can switch on its id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
        target.mSearchView = (SearchView) view;
    }

    /**
     * Only the fields are cleared; the click listener set in inject stays on the view.
     */
    public static void reset(OrderListActivity target) {
        target.mRecyclerView = null;
        target.mImage = null;
        target.mTitle = null;
        target.mSearchView = null;
    }
}
