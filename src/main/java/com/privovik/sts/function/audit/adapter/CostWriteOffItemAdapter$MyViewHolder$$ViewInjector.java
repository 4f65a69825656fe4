/*
 * Binds and unbinds the twelve TextView fields of a CostWriteOffItemAdapter row holder.
 * ButterKnife.inject in the holder's constructor finds this class by its name and calls inject,
 * which looks up each view in source by its layout id through the Finder and casts it to TextView.
 * reset sets all twelve fields back to null. The fields are filled before any bindData call reads
 * them.
 */
package com.privovik.sts.function.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CostWriteOffItemAdapter$MyViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final CostWriteOffItemAdapter.MyViewHolder target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_type_tv, "field 'costTv'");
        target.costTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_money_tv, "field 'moneyTv'");
        target.moneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_money_info_tv, "field 'moneyInfoTv'");
        target.moneyInfoTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_dealer_tv, "field 'dealerTv'");
        target.dealerTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_cost_type_tv, "field 'costTypeTv'");
        target.costTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_org_tv, "field 'orgTv'");
        target.orgTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_bear_org_tv, "field 'bearOrgTv'");
        target.bearOrgTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_discount_tv, "field 'discountTv'");
        target.discountTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_budget_money_tv, "field 'budgetMoneyTv'");
        target.budgetMoneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_start_time_tv, "field 'startTime'");
        target.startTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_end_time_tv, "field 'endTime'");
        target.endTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.cost_apply_audit_item_memo_tv, "field 'memoTv'");
        target.memoTv = (TextView) view;
    }

    /**
     * Drops every view reference so the holder no longer points at the inflated row. Any bindData
     * call made after this would hit null fields.
     */
    public static void reset(CostWriteOffItemAdapter.MyViewHolder target)
    {
        target.costTv = null;
        target.moneyTv = null;
        target.moneyInfoTv = null;
        target.dealerTv = null;
        target.costTypeTv = null;
        target.orgTv = null;
        target.bearOrgTv = null;
        target.discountTv = null;
        target.budgetMoneyTv = null;
        target.startTime = null;
        target.endTime = null;
        target.memoTv = null;
    }
}
