/*
 * Binds the check-in activity's views and click handlers by resource id, then clears those view
 * fields again. inject looks up each required view in the source and stores it in the target's
 * package-visible field. Four of those views forward clicks to the single target.onClick, which
 * tells them apart by view id. reset nulls only the ten field references and leaves the click
 * listeners in place.
 */
package com.privovik.sts.function.home_clock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeClockActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with an exception when the id is absent from the inflated
     * layout. The quoted description string names the field or method in that error. So the layout
     * must contain every id listed here, or injection stops at the first missing one.
     */
    public static void inject(ButterKnife.Finder finder, final JudgeClockActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.judge_clock_address_et, "field 'addressEt'");
        target.addressEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.judge_clock_address_tv, "field 'addressTv'");
        target.addressTv = (TextView) view;
        // The person type, submit, restart location and scan views all get listeners that call the
        // same target.onClick. Adding another clickable view means handling its id in that switch
        // too.
        view = finder.findRequiredView(source, R.id.judge_clock_person_type_tv, "field 'personTypeTv' and method 'onClick'");
        target.personTypeTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.judge_clock_person_count_et, "field 'personCountEt'");
        target.personCountEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.judge_clock_cost_money_et, "field 'costMoneyEt'");
        target.costMoneyEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.judge_clock_code_rv, "field 'codeRv'");
        target.codeRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.judge_clock_img_rv, "field 'imgRv'");
        target.imgRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.judge_clock_submit_tv, "field 'submitTv' and method 'onClick'");
        target.submitTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.judge_clock_restart_location_tv, "field 'restartLocationTv' and method 'onClick'");
        target.restartLocationTv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.judge_clock_title_hint_tv, "field 'titleHintTv'");
        target.titleHintTv = (TextView) view;
        // The scan layout is looked up only to attach the click listener, so it has no field and
        // reset does not touch it.
        view = finder.findRequiredView(source, R.id.judge_clock_scan_code_ll, "method 'onClick'");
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
     * After reset the view fields are null, so any watcher or callback that still reaches them
     * afterwards would throw.
     */
    public static void reset(JudgeClockActivity target) {
        target.addressEt = null;
        target.addressTv = null;
        target.personTypeTv = null;
        target.personCountEt = null;
        target.costMoneyEt = null;
        target.codeRv = null;
        target.imgRv = null;
        target.submitTv = null;
        target.restartLocationTv = null;
        target.titleHintTv = null;
    }
}
