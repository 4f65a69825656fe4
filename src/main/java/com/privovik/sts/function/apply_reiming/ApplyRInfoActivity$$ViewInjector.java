/*
 * Connects ApplyRInfoActivity to its layout: inject finds the input form by id and stores it in
 * mForm, then makes the bottom button's click call onViewClicked. reset only clears mForm, because
 * the button listener lives on the view and not in a field.
 */
package com.privovik.sts.function.apply_reiming;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.input.InputForm;

public class ApplyRInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ApplyRInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.f_apply_from_input_form, "field 'mForm'");
        target.mForm = (InputForm) view;
        // findRequiredView gets a description string to report if the id is absent, so a layout
        // missing the button fails here instead of leaving the click unwired.
        view = finder.findRequiredView(source, R.id.f_apply_from_button, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked();
                    }
                });
    }

    public static void reset(ApplyRInfoActivity target) {
        target.mForm = null;
    }
}
