/*
 * Binds and clears the four view fields of a MainAdapter row holder. inject looks up each id in
 * the row view and casts it to the field's widget type, and reset sets all four back to null.
 */
package com.privovik.sts.function.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MainAdapter$ViewHolder$$ViewInjector {
    /**
     * A required lookup fails, reporting the quoted field description, if the row layout lacks
     * that id.
     */
    public static void inject(ButterKnife.Finder finder, final MainAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.i_main_img, "field 'mImg'");
        target.mImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.i_main_name, "field 'mName'");
        target.mName = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_main_pb, "field 'mPb'");
        target.mPb = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.i_main_tv, "field 'mTv'");
        target.mTv = (TextView) view;
    }

    public static void reset(MainAdapter.ViewHolder target) {
        target.mImg = null;
        target.mName = null;
        target.mPb = null;
        target.mTv = null;
    }
}
