/*
 * Binds VisitSelectCustomerActivity's seven view fields to views found by id, and clears them
 * again. inject casts each found view to its field's type; reset sets the same seven fields to
 * null.
 */
package com.privovik.sts.function.visit;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.privovik.sts.R;

public class VisitSelectCustomerActivity$$ViewInjector {
    /**
     * Looks up each view in source by its R.id and casts it to the field's declared type. The
     * quoted text, such as "field 'mImage'", is the description ButterKnife reports when a
     * required view cannot be found.
     */
    public static void inject(ButterKnife.Finder finder, final VisitSelectCustomerActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage'");
        target.mImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
        target.mSearchView = (SearchView) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_customer_map, "field 'mMapView'");
        target.mMapView = (MapView) view;
        view = finder.findRequiredView(source, R.id.activity_select_customer_xrview, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.activity_visit_linear, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bottom_sheet, "field 'mRelativeLayout'");
        target.mRelativeLayout = (RelativeLayout) view;
    }

    /**
     * Sets the same seven fields that inject assigns to null.
     */
    public static void reset(VisitSelectCustomerActivity target) {
        target.mImage = null;
        target.mTitle = null;
        target.mSearchView = null;
        target.mMapView = null;
        target.mRecyclerView = null;
        target.mLinearLayout = null;
        target.mRelativeLayout = null;
    }
}
