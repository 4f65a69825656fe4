/*
 * Wires and unwires the three TextView fields of SetUpMainTitleViewHolder. inject looks each field
 * up by its layout id in the source view and casts it, and reset nulls the same fields so the
 * holder drops its view references.
 */
package com.privovik.sts.function.set.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**  Generated code - do not modify. */
public class SetUpMainTitleAdapter$SetUpMainTitleViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SetUpMainTitleAdapter.SetUpMainTitleViewHolder target, Object source) {
        View view;
        // The quoted text names the field in ButterKnife's error when the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.set_up_main_title_adapter_1, "field 'mTextView1'");
        target.mTextView1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.set_up_main_title_adapter_2, "field 'mTextView2'");
        target.mTextView2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.set_up_main_title_adapter_3, "field 'mTextView3'");
        target.mTextView3 = (TextView) view;
    }

    public static void reset(SetUpMainTitleAdapter.SetUpMainTitleViewHolder target) {
        target.mTextView1 = null;
        target.mTextView2 = null;
        target.mTextView3 = null;
    }
}
