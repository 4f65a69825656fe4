/*
 * Fills ApplyReimingShowAdapter.MyViewHolder from an inflated line-item view. inject finds ten
 * views by id: four labelled sections as LinearLayouts (name, number, budget, balance) and the
 * text views for item name, product name, quantity, budget, balance and money. The adapter shows
 * or hides the sections and fills the texts. reset sets every one of these fields back to null.
 */
package com.privovik.sts.function.apply_reiming.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyReimingShowAdapter$MyViewHolder$$ViewInjector {
    /**
     * The order of lookups does not matter. Each field depends only on its own id, and any absent
     * id fails before the holder is returned.
     */
    public static void inject(ButterKnife.Finder finder, final ApplyReimingShowAdapter.MyViewHolder target, Object source) {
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
        // iMoney is looked up before the balance LinearLayout, so whether it shows does not depend
        // on the balance section.
        view = finder.findRequiredView(source, R.id.i_money, "field 'iMoney'");
        target.iMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.i_balance, "field 'iBalance'");
        target.iBalance = (LinearLayout) view;
    }

    /**
     * rootView is not cleared here, because it is set in the holder's constructor and not by this
     * class.
     */
    public static void reset(ApplyReimingShowAdapter.MyViewHolder target) {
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
