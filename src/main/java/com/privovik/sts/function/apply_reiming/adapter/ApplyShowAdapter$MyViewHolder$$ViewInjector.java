/*
 * Connects the twelve view fields of an ApplyShowAdapter row holder to the views in its inflated
 * layout, and later clears them. inject looks up each id through the finder and casts the result
 * to the field's declared type, either TextView or LinearLayout. reset sets the same twelve fields
 * back to null.
 */
package com.privovik.sts.function.apply_reiming.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyShowAdapter$MyViewHolder$$ViewInjector {
    /**
     * Each findRequiredView call treats its id as mandatory, and the quoted field name is what the
     * finder reports if the id is missing from source. If a view's class in the layout does not
     * match the field type, the cast fails with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final ApplyShowAdapter.MyViewHolder target, Object source) {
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
        // The container id i_point_name_ll goes to iPoint and the text id i_point_name_tv goes to
        // iPointName, so the field names do not match the id suffixes.
        view = finder.findRequiredView(source, R.id.i_point_name_ll, "field 'iPoint'");
        target.iPoint = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.i_point_name_tv, "field 'iPointName'");
        target.iPointName = (TextView) view;
    }

    /**
     * After reset, any later use of these fields hits null until inject runs again.
     */
    public static void reset(ApplyShowAdapter.MyViewHolder target) {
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
        target.iPoint = null;
        target.iPointName = null;
    }
}
