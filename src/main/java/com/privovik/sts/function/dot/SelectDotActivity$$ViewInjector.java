/*
 * Binds the three views that the owning activity marks with InjectView, looking each one up by id
 * in the given source and casting it to the field's type. reset clears those fields again.
 */
package com.privovik.sts.function.dot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectDotActivity$$ViewInjector {
    /**
     * Each lookup fails with the quoted field description if the id is absent, so a layout missing
     * any of the three views cannot be injected.
     */
    public static void inject(ButterKnife.Finder finder, final SelectDotActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.select_dot_rv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
        view = finder.findRequiredView(source, R.id.select_dot_hint_title_ll, "field 'hintTitleLL'");
        target.hintTitleLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.select_dot_hint_title_tv, "field 'hintTitleTv'");
        target.hintTitleTv = (TextView) view;
    }

    /**
     * Drops the view references so the activity no longer holds them after unbinding.
     */
    public static void reset(SelectDotActivity target) {
        target.mRv = null;
        target.hintTitleLL = null;
        target.hintTitleTv = null;
    }
}
