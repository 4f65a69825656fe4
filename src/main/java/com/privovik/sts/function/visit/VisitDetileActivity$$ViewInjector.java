/*
 * Binds VisitDetileActivity's title image, title text and list. inject finds each view by id in
 * source and casts it into target's field, and reset sets those three fields back to null.
 */
package com.privovik.sts.function.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VisitDetileActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VisitDetileActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage'");
        target.mImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        // The cast needs the view under this id to be an XRecyclerView, or inject fails.
        view = finder.findRequiredView(source, R.id.visit_new_underling_rv, "field 'mXRecyclerView'");
        target.mXRecyclerView = (XRecyclerView) view;
    }

    public static void reset(VisitDetileActivity target) {
        target.mImage = null;
        target.mTitle = null;
        target.mXRecyclerView = null;
    }
}
