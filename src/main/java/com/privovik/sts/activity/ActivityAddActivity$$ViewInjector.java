/*
 * Binds the four views of ActivityAddActivity from the layout by id: the submit button, two
 * RecyclerViews and the InputForm. inject looks each one up as a required view, casts it to its
 * field type and wires the button's click to onViewClicked. reset sets all four fields back to
 * null.
 */
package com.privovik.sts.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ActivityAddActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ActivityAddActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_add_button, "field 'mBtn' and method 'onViewClicked'");
        target.mBtn = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.activity_add_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.activity_add_rv_bottom, "field 'mRvBottom'");
        target.mRvBottom = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.add_activity_inputForm, "field 'mForm'");
        target.mForm = (InputForm) view;
    }

    /**
     * Drops the target's view references so the activity keeps none of them. The click listener
     * set in inject is not removed here.
     */
    public static void reset(ActivityAddActivity target) {
        target.mBtn = null;
        target.mRv = null;
        target.mRvBottom = null;
        target.mForm = null;
    }
}
