/*
 * Binds the views of the visit manager screen to fields of a VisitSelectManagerActivity and clears
 * them again. inject finds each view by resource id in source through the ButterKnife Finder,
 * casts it to the field's type and stores it on target. Six of the text views also get click
 * listeners, and all six forward to the same target.onViewClicked. reset nulls every field that
 * inject fills, so the two methods must change together whenever a field is added or removed.
 */
package com.privovik.sts.function.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class VisitSelectManagerActivity$$ViewInjector {
    /**
     * source is the object the Finder searches in. target must be final because the anonymous
     * click listeners below capture it, so each listener keeps a reference to the activity for as
     * long as its view holds it.
     */
    public static void inject(ButterKnife.Finder finder, final VisitSelectManagerActivity target, Object source) {
        // A single local is reused for every lookup, and each value is cast and stored before the
        // next lookup overwrites it.
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is not in the
        // layout, so one missing id stops injection at that point. A view of a different class
        // fails at the cast instead.
        view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage'");
        target.mImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        // The search_view id is stored in mVisitTime, so this id alone decides which widget that
        // field points to.
        view = finder.findRequiredView(source, R.id.search_view, "field 'mVisitTime'");
        target.mVisitTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_01, "field 'mAtmosphere' and method 'onViewClicked'");
        target.mAtmosphere = (TextView) view;
        // Each numbered entry gets its own listener, but all of them call one handler with the
        // clicked view. onViewClicked therefore has to tell them apart by the view it receives,
        // for example by its id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_02, "field 'mStock' and method 'onViewClicked'");
        target.mStock = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_03, "field 'mActivity' and method 'onViewClicked'");
        target.mActivity = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_04, "field 'mPolicy' and method 'onViewClicked'");
        target.mPolicy = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_05, "field 'mCProducts' and method 'onViewClicked'");
        target.mCProducts = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_06, "field 'mFinishVisit' and method 'onViewClicked'");
        target.mFinishVisit = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        // The view01 to view05 and lin_01 to lin_05 ids get no listeners and are only stored for
        // the activity to read or change.
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_view01, "field 'mAtmosphere01'");
        target.mAtmosphere01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_view02, "field 'mStock01'");
        target.mStock01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_view03, "field 'mActivity01'");
        target.mActivity01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_view04, "field 'mPolicy01'");
        target.mPolicy01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_view05, "field 'mCProducts01'");
        target.mCProducts01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_lin_01, "field 'mAtmosphere02'");
        target.mAtmosphere02 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_lin_02, "field 'mStock02'");
        target.mStock02 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_lin_03, "field 'mActivity02'");
        target.mActivity02 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_lin_04, "field 'mPolicy02'");
        target.mPolicy02 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_lin_05, "field 'mCProducts02'");
        target.mCProducts02 = (LinearLayout) view;
        // The cast requires the layout to declare the app's NoScrollViewPager class, because a
        // plain ViewPager here would throw.
        view = finder.findRequiredView(source, R.id.activity_visit_select_manager_view_pager, "field 'mNoScrollViewPager'");
        target.mNoScrollViewPager = (NoScrollViewPager) view;
    }

    /**
     * Nulls the same twenty fields that inject sets and drops the activity's references to them.
     * The click listeners that inject attached stay on the views themselves.
     */
    public static void reset(VisitSelectManagerActivity target) {
        target.mImage = null;
        target.mTitle = null;
        target.mVisitTime = null;
        target.mAtmosphere = null;
        target.mStock = null;
        target.mActivity = null;
        target.mPolicy = null;
        target.mCProducts = null;
        target.mFinishVisit = null;
        target.mAtmosphere01 = null;
        target.mStock01 = null;
        target.mActivity01 = null;
        target.mPolicy01 = null;
        target.mCProducts01 = null;
        target.mAtmosphere02 = null;
        target.mStock02 = null;
        target.mActivity02 = null;
        target.mPolicy02 = null;
        target.mCProducts02 = null;
        target.mNoScrollViewPager = null;
    }
}
