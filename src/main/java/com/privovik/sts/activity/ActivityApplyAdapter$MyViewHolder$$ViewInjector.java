/*
 * Binds the ten view fields of ActivityApplyAdapter.MyViewHolder to views found under a source by
 * resource id, and clears them again; inject must run before the holder reads any field, and reset
 * undoes it.
 */
package com.privovik.sts.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityApplyAdapter$MyViewHolder$$ViewInjector {
    /**
     * Each lookup goes through the Finder's required-view call, which fails when the id is absent,
     * so a row layout missing one of these ids stops binding at that view; the quoted field name
     * goes with that lookup, and the returned View is cast to the field's declared type, TextView
     * or LinearLayout.
     */
    public static void inject(ButterKnife.Finder finder, ActivityApplyAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.i_item_name, "field 'iItemName'");
        target.iItemName = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_name_name, "field 'iNameName'");
        target.iNameName = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_name, "field 'iName'");
        target.iName = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.i_number_number, "field 'iNumberNumber'");
        target.iNumberNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_number, "field 'iNumber'");
        target.iNumber = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.i_budget_number, "field 'iBudgetNumber'");
        target.iBudgetNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_budget, "field 'iBudget'");
        target.iBudget = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.i_balance_number, "field 'iBalanceNumber'");
        target.iBalanceNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_money, "field 'iMoney'");
        target.iMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_balance, "field 'iBalance'");
        target.iBalance = (LinearLayout) view;
    }

    /**
     * Sets every field bound in inject back to null, leaving the holder with no view references.
     */
    public static void reset(ActivityApplyAdapter.MyViewHolder target) {
        target.iItemName = null;
        target.iNameName = null;
        target.iName = null;
        target.iNumberNumber = null;
        target.iNumber = null;
        target.iBudgetNumber = null;
        target.iBudget = null;
        target.iBalanceNumber = null;
        target.iMoney = null;
        target.iBalance = null;
    }
}
