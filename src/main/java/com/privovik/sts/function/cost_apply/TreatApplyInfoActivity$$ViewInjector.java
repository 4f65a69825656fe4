/*
 * Copies views from the activity's inflated layout into its fields by resource id, and routes
 * clicks on three views to the activity's one onClick method. inject has to run before the
 * activity reads any of these fields, and the view ids must exist in whatever layout the source
 * holds. reset later clears the stored references but leaves the listeners on the views.
 */
package com.privovik.sts.function.cost_apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class TreatApplyInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TreatApplyInfoActivity target, Object source) {
        View view;
        // findRequiredView does not return null; if the id is not found, ButterKnife throws and
        // uses the quoted text to name the field or method that needed the view.
        view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.judge_apply_info_title_hint_tv, "field 'titleHintTv'");
        target.titleHintTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_info_time_tv, "field 'timeTv'");
        target.timeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_info_address_tv, "field 'addressTv'");
        target.addressTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_info_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_info_per_capita_tv, "field 'perCapitaTv'");
        target.perCapitaTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_info_person_count_tv, "field 'personCountTv'");
        target.personCountTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_info_money_tv, "field 'moneyTv'");
        target.moneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.treat_apply_info_modify_ll, "field 'modifyLL'");
        target.modifyLL = (LinearLayout) view;
        // This view is kept in a field and also gets a click listener, so the activity can show or
        // hide it and still receive its taps.
        view = finder.findRequiredView(source, R.id.treat_apply_info_only_modify_tv, "field 'onlyModifyTv' and method 'onClick'");
        target.onlyModifyTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The modify and call views are not kept in fields; each only gets a listener that
        // forwards the tapped view, so onClick can tell the three apart by id.
        view = finder.findRequiredView(source, R.id.treat_apply_info_modify_tv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.treat_apply_info_call_tv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the ten stored fields are cleared. The click listeners stay on the views and still
     * point at the target activity.
     */
    public static void reset(TreatApplyInfoActivity target) {
        target.frameLayout = null;
        target.titleHintTv = null;
        target.timeTv = null;
        target.addressTv = null;
        target.mRv = null;
        target.perCapitaTv = null;
        target.personCountTv = null;
        target.moneyTv = null;
        target.modifyLL = null;
        target.onlyModifyTv = null;
    }
}
