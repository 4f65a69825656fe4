/*
 * Binds seven views of ActivityInfoActivity's layout to the activity's fields by resource id, and
 * clears them again. inject looks up each view through the ButterKnife finder and casts it to the
 * field's declared type; reset sets every one of those fields back to null.
 */
package com.privovik.sts.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ActivityInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.activity.ActivityInfoActivity target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from source. The quoted label names the field
        // in that failure's message.
        view = finder.findRequiredView(source, R.id.activity_add_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.activity_add_rv_bottom, "field 'mRvBottom'");
        target.mRvBottom = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.add_activity_inputForm, "field 'mForm'");
        target.mForm = (InputForm) view;
        view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage'");
        target.mImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        // The search view is bound as a plain TextView. The cast must match the field's declared
        // type in the activity.
        view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
        target.mSearchView = (TextView) view;
    }

    /**
     * Nulls exactly the fields that inject set, so the target no longer holds those views.
     */
    public static void reset(com.privovik.sts.activity.ActivityInfoActivity target) {
        target.mRv = null;
        target.mRvBottom = null;
        target.mForm = null;
        target.frameLayout = null;
        target.mImage = null;
        target.mTitle = null;
        target.mSearchView = null;
    }
}
