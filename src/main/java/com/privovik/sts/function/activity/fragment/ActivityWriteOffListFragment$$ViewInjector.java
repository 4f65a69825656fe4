/*
 * Binds ActivityWriteOffListFragment's single list view from a source by id through the
 * ButterKnife finder and casts it to XRecyclerView; reset clears that field to null.
 */
package com.privovik.sts.function.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityWriteOffListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ActivityWriteOffListFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_write_off_list_xrv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
    }

    public static void reset(ActivityWriteOffListFragment target) {
        target.mRv = null;
    }
}
