/*
 * Wires CheckOrgActivity's three widgets from its content view and clears them in reset. inject
 * runs inside ButterKnife.inject(this), after setContentView.
 */
package com.privovik.sts.function.screentone_manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * CheckOrgActivity$$ViewInjector
 */
public class CheckOrgActivity$$ViewInjector {
    /**
     * A missing id stops injection with the quoted field name. The casts require the layout's
     * widgets to be a TextView, a RecyclerView and a TextView.
     */
    public static void inject(ButterKnife.Finder finder, final CheckOrgActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.invisible_view, "field 'view'");
        target.view = (TextView) view;
        view = finder.findRequiredView(source, R.id.a_check_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.a_check_hint_tv, "field 'hintTv'");
        target.hintTv = (TextView) view;
    }

    public static void reset(CheckOrgActivity target) {
        target.view = null;
        target.mRv = null;
        target.hintTv = null;
    }
}
