/*
 * Binds the twelve annotated TextView fields of CostAuditItemAdapter.MyViewHolder to views in the
 * cost item row layout, and clears them again. inject resolves each id in source, the row's item
 * view, through the ButterKnife Finder and casts the result to TextView. reset sets the same
 * twelve fields to null. Both methods cover the same set of fields, so a field added to the holder
 * needs an entry in each.
 */
package com.privovik.sts.function.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CostAuditItemAdapter$MyViewHolder$$ViewInjector
{

	/**
	 * findRequiredView fails when an id is missing from the row layout and puts the quoted field
	 * name in its message. A view of some other type fails at the cast instead.
	 */
	public static void inject( ButterKnife.Finder finder, final com.privovik.sts.function.audit.adapter.CostAuditItemAdapter.MyViewHolder target, Object source )
	{
		View localView;
		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_type_tv, "field 'costTv'" );
		target.costTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_money_tv, "field 'moneyTv'" );
		target.moneyTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_money_info_tv, "field 'moneyInfoTv'" );
		target.moneyInfoTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_dealer_tv, "field 'dealerTv'" );
		target.dealerTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_cost_type_tv, "field 'costTypeTv'" );
		target.costTypeTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_org_tv, "field 'orgTv'" );
		target.orgTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_bear_org_tv, "field 'bearOrgTv'" );
		target.bearOrgTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_discount_tv, "field 'discountTv'" );
		target.discountTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_budget_money_tv, "field 'budgetMoneyTv'" );
		target.budgetMoneyTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_start_time_tv, "field 'startTime'" );
		target.startTime = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_end_time_tv, "field 'endTime'" );
		target.endTime = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_memo_tv, "field 'memoTv'" );
		target.memoTv = (TextView) localView;
	}

	/**
	 * Nulls the fields in the order inject assigns them and leaves the row's views themselves
	 * untouched.
	 */
	public static void reset( com.privovik.sts.function.audit.adapter.CostAuditItemAdapter.MyViewHolder target )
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
