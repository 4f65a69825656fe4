/*
 * Binds the five annotated view fields of CostApplyProductAdapter.MyViewHolder to views in the
 * product row layout, and clears them again. inject finds each id in source, which the holder
 * passes as its item view. The four text fields are cast to TextView; line stays a plain View and
 * needs no cast. reset nulls the same five fields.
 */
package com.privovik.sts.function.audit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CostApplyProductAdapter$MyViewHolder$$ViewInjector
{

	/**
	 * Each lookup is required, and the quoted field name identifies a missing id.
	 */
	public static void inject( ButterKnife.Finder finder, final com.privovik.sts.function.audit.adapter.CostApplyProductAdapter.MyViewHolder target, Object source )
	{
		View localView;
		localView = finder.findRequiredView( source, R.id.cost_apply_product_item_bottom_line_v, "field 'line'" );
		target.line = localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_product_item_cost_source_tv, "field 'costSourceTv'" );
		target.costSourceTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_product_item_money_tv, "field 'moneyTv'" );
		target.moneyTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_product_item_name_tv, "field 'productName'" );
		target.productName = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_product_item_content_tv, "field 'content'" );
		target.content = (TextView) localView;
	}

	public static void reset( com.privovik.sts.function.audit.adapter.CostApplyProductAdapter.MyViewHolder target )
	{
		target.line = null;
		target.costSourceTv = null;
		target.moneyTv = null;
		target.productName = null;
		target.content = null;
	}
}
