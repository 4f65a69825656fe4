/*
 * Binds five views of VisitSelectAddProductActivity by id: the toolbar image, the title text, the
 * title spinner, the search view and the XRecyclerView. Each is required, so a missing view makes
 * the binding fail. The image also gets a click listener that forwards to onViewClicked, and reset
 * nulls all five fields.
 */
package com.privovik.sts.function.visit;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VisitSelectAddProductActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VisitSelectAddProductActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
        target.mImage = (ImageView) view;
        // The activity later calls setOnClickListener on the same image, which replaces this
        // listener. Both listeners end in finish.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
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

    public static void reset(VisitSelectAddProductActivity target) {
        target.mImage = null;
        target.mText = null;
        target.mTitle = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
    }
}
