/*
 * Binds the eight views of IsItReachedActivity by resource ID and releases them again: inject
 * looks up each view in the source and casts it into the matching field, and reset nulls all of
 * those fields so the views can be dropped.
 */
package com.privovik.sts.function.visit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class IsItReachedActivity$$ViewInjector {


    /**
     * Every lookup goes through findRequiredView, so a missing ID fails here instead of leaving a
     * field null, and the quoted string names the field in that failure. Each cast must match the
     * view type declared in the layout.
     */
    public static void inject(ButterKnife.Finder finder, IsItReachedActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.is_it_reached_memo_et, "field 'memoEt'");
        target.memoEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.is_it_reached_memo_hint_tv, "field 'memoHint'");
        target.memoHint = (TextView) view;
        view = finder.findRequiredView(source, R.id.is_it_reached_memo_radio_btn, "field 'memoRadioBtn'");
        target.memoRadioBtn = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.is_it_reached_image_iv, "field 'image'");
        target.image = (ImageView) view;
        view = finder.findRequiredView(source, R.id.is_it_reached_image_hint_tv, "field 'imageHint'");
        target.imageHint = (TextView) view;
        view = finder.findRequiredView(source, R.id.is_it_reached_image_radio_btn, "field 'imageRadioBtn'");
        target.imageRadioBtn = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.is_it_reached_radio_group_rb, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.is_it_reached_confirm_btn, "field 'confirm'");
        target.confirm = (TextView) view;
    }

    /**
     * Clears exactly the fields that inject assigned, so the activity must not touch its views
     * after this until they are injected again.
     */
    public static void reset(IsItReachedActivity target) {

        target.memoEt = null;
        target.memoHint = null;
        target.memoRadioBtn = null;
        target.image = null;
        target.imageHint = null;
        target.imageRadioBtn = null;
        target.radioGroup = null;
        target.confirm = null;
    }
}
