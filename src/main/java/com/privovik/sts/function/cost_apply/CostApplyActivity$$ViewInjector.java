/*
 * Binds the view fields of CostApplyActivity to the views found in a given source, and clears them
 * again. inject looks up each of thirteen layout ids through the ButterKnife Finder, casts the
 * found view to the field's declared widget type and stores it on the target. reset sets the same
 * thirteen fields back to null. inject can only succeed once the layout exists in source, and a
 * widget type change in the layout must be matched by the cast here.
 */
package com.privovik.sts.function.cost_apply;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoScrollViewPager;

public class CostApplyActivity$$ViewInjector {

    /**
     * source is whatever the Finder searches, such as the activity itself. findRequiredView fails
     * when an id is not found, and the quoted field name is used only to describe that failure. A
     * view of the wrong class for an id makes the cast throw ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final CostApplyActivity target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.cost_apply_user_name_tv, "field 'userNameTv'");
        target.userNameTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.cost_apply_team_job_tv, "field 'teamJobTv'");
        target.teamJobTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.cost_apply_team_name_tv, "field 'teamNameTv'");
        target.teamNameTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.cost_apply_date_tv, "field 'dateTv'");
        target.dateTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.cost_apply_current_month_balance_tv, "field 'currentMonthBalanceTv'");
        target.currentMonthBalanceTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.cost_apply_already_used_money_tv, "field 'alreadyUsedMoneyTv'");
        target.alreadyUsedMoneyTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.cost_apply_current_month_money_tv, "field 'currentMonthMoneyTv'");
        target.currentMonthMoneyTv = ((TextView) view);
        view = finder.findRequiredView(source, R.id.cost_apply_rg, "field 'radioGroup'");
        target.radioGroup = ((RadioGroup) view);
        view = finder.findRequiredView(source, R.id.cost_apply_judge_apply_rb, "field 'judgeRb'");
        target.judgeRb = ((RadioButton) view);
        view = finder.findRequiredView(source, R.id.cost_apply_treat_rb, "field 'treatRb'");
        target.treatRb = ((RadioButton) view);
        view = finder.findRequiredView(source, R.id.cost_apply_travel_rb, "field 'travelRb'");
        target.travelRb = ((RadioButton) view);
        view = finder.findRequiredView(source, R.id.cost_apply_progressbar, "field 'progressBar'");
        target.progressBar = ((ProgressBar) view);
        view = finder.findRequiredView(source, R.id.cost_apply_hcvp, "field 'homeClockViewPager'");
        target.homeClockViewPager = ((NoScrollViewPager) view);
    }

    /**
     * Drops every reference that inject set, so the target no longer holds those views. Calling a
     * widget method through any of these fields afterwards throws NullPointerException.
     */
    public static void reset(CostApplyActivity target) {

        target.userNameTv = null;
        target.teamJobTv = null;
        target.teamNameTv = null;
        target.dateTv = null;
        target.currentMonthBalanceTv = null;
        target.alreadyUsedMoneyTv = null;
        target.currentMonthMoneyTv = null;
        target.radioGroup = null;
        target.judgeRb = null;
        target.treatRb = null;
        target.travelRb = null;
        target.progressBar = null;
        target.homeClockViewPager = null;
    }
}
