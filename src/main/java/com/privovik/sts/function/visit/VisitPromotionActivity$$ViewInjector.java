/*
 * Binds the activity_visit_promotion view, which is the RecyclerView itself, into
 * VisitPromotionActivity.mRecyclerView, failing if it is missing; reset sets the field back to
 * null.
 */
package com.privovik.sts.function.visit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitPromotionActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VisitPromotionActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_visit_promotion, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
    }

    public static void reset(VisitPromotionActivity target) {
        target.mRecyclerView = null;
    }
}
