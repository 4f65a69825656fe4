/*
 * Binds the form view of ActivityItemInfoActivity and routes clicks on its button to
 * onViewClicked. reset clears only the form field, because the button is never stored in a field.
 */
package com.privovik.sts.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ActivityItemInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.activity.ActivityItemInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.f_apply_from_input_form, "field 'mForm'");
        target.mForm = (InputForm) view;
        // The button is looked up only to attach the listener. Each click calls
        // target.onViewClicked and ignores the clicked view.
        view = finder.findRequiredView(source, R.id.f_apply_from_button, "method 'onViewClicked'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked();
                }
            });
    }

    public static void reset(com.privovik.sts.activity.ActivityItemInfoActivity target) {
        target.mForm = null;
    }
}
