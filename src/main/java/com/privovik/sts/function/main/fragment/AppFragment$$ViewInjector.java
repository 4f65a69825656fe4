/*
 * Binds AppFragment's toolbar title and its two RecyclerView fields from the inflated view by
 * resource id, and sends clicks on the toolbar settings view to onViewClicked. Each lookup is
 * required, so a layout missing any of these ids fails during injection.
 */
package com.privovik.sts.function.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class AppFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AppFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.frame_toolbar_name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.app_fragment_first_rv, "field 'firstRv'");
        target.firstRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.app_fragment_second_rv, "field 'secondRv'");
        target.secondRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.frame_toolbar_set, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked();
                    }
                });
    }

    /**
     * Only the three fields are cleared here, and the click listener stays attached to the
     * settings view.
     */
    public static void reset(AppFragment target) {
        target.mName = null;
        target.firstRv = null;
        target.secondRv = null;
    }
}
