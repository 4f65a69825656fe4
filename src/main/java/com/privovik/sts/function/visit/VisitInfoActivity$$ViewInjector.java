/*
 * Binds the visit_info_rv view from the given source into VisitInfoActivity.infoRv, failing if the
 * view is absent; reset sets that field back to null.
 */
package com.privovik.sts.function.visit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VisitInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.visit_info_rv, "field 'infoRv'");
        target.infoRv = (RecyclerView) view;
    }

    public static void reset(VisitInfoActivity target) {
        target.infoRv = null;
    }
}
