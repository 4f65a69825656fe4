/*
 * Binds mRv on the list screen to the XRecyclerView with id activity_show_recycler_view.
 * findRequiredView fails when that view is missing, and reset sets the field back to null.
 */
package com.privovik.sts.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityShowListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.activity.ActivityShowListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_show_recycler_view, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
    }

    public static void reset(com.privovik.sts.activity.ActivityShowListActivity target) {
        target.mRv = null;
    }
}
