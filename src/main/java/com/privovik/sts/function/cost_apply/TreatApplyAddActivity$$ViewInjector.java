/*
 * Binds the views of TreatApplyAddActivity. inject looks up each view id in source through the
 * finder and casts the view onto the matching target field. It also wires click listeners that
 * forward to target.onClick, and reset clears the same fields again. inject must run after the
 * layout holding these ids is in place, which TreatApplyAddActivity.onCreate does by calling it
 * right after setContentView.
 */
package com.privovik.sts.function.cost_apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class TreatApplyAddActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TreatApplyAddActivity target, Object source) {
        View view;
        // The third argument names the field and method being bound; ButterKnife puts it in the
        // error it raises when the id is absent from source, which makes a missing view easy to
        // trace.
        view = finder.findRequiredView(source, R.id.treat_apply_add_time_tv, "field 'timeTv' and method 'onClick'");
        target.timeTv = (TextView) view;
        // Taps on the time view go to the activity's single onClick, which switches on the view id
        // to decide what to do.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // This view gets no listener, so it is cast and assigned directly without going through
        // the view variable.
        target.addressEt = (EditText) finder.findRequiredView(source, R.id.treat_apply_add_address_et, "field 'addressEt'");
        view = finder.findRequiredView(source, R.id.treat_apply_add_location_tv, "field 'locationTv'");
        target.locationTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_add_person_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_add_per_capita_et, "field 'perCapitaEt'");
        target.perCapitaEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.treat_apply_add_person_count_et, "field 'personCountEt'");
        target.personCountEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.treat_apply_add_current_money_tv, "field 'currentMoneyTv'");
        target.currentMoneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_add_already_money_tv, "field 'alreadyMoneyTv'");
        target.alreadyMoneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_add_submit_tv, "field 'submitTv' and method 'onClick'");
        target.submitTv = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The add-participant view is bound only for clicks, so no field holds it and reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.treat_apply_add_new_person_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the fields are nulled; the click listeners set in inject stay attached to their views.
     */
    public static void reset(TreatApplyAddActivity target) {
        target.timeTv = null;
        target.addressEt = null;
        target.locationTv = null;
        target.mRv = null;
        target.perCapitaEt = null;
        target.personCountEt = null;
        target.currentMoneyTv = null;
        target.alreadyMoneyTv = null;
        target.submitTv = null;
    }
}
