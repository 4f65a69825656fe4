/*
 * Binds the ten annotated view fields of SalesPromotionAuditActivity to views in its inflated
 * layout, and clears them again. inject looks up each id through the ButterKnife Finder, casts the
 * result to the field's declared type and assigns it. reset sets the same ten fields to null.
 * inject has to run after the layout is in place, because every lookup is required.
 */
package com.privovik.sts.function.audit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SalesPromotionAuditActivity$$ViewInjector
{

	/**
	 * source is the object searched for the ids. The quoted text passed with each id names the
	 * target field, so that a failed lookup can be reported by field name.
	 */
	public static void inject( ButterKnife.Finder finder, final com.privovik.sts.function.audit.SalesPromotionAuditActivity target, Object source )
	{
		View localView;
		localView = finder.findRequiredView( source, R.id.activity_fragment_bottom, "field 'frameLayout'" );
		target.frameLayout = (FrameLayout) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_type_tv, "field 'applyType'" );
		target.applyType = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_all_money_tv, "field 'allMoney'" );
		target.allMoney = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_theme_tv, "field 'themeTv'" );
		target.themeTv = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_item_rv, "field 'itemRv'" );
		target.itemRv = (RecyclerView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_code_tv, "field 'applyCode'" );
		target.applyCode = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_user_tv, "field 'applyUser'" );
		target.applyUser = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_org_tv, "field 'applyOrg'" );
		target.applyOrg = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_time_tv, "field 'applyTime'" );
		target.applyTime = (TextView) localView;

		localView = finder.findRequiredView( source, R.id.cost_apply_audit_money_ll, "field 'moneyLL'" );
		target.moneyLL = (LinearLayout) localView;
	}

	/**
	 * Nulls each field that inject assigned, so the target keeps no references to its views.
	 */
	public static void reset( com.privovik.sts.function.audit.SalesPromotionAuditActivity target )
	{
		target.frameLayout = null;
		target.applyType = null;
		target.allMoney = null;
		target.themeTv = null;
		target.itemRv = null;
		target.applyCode = null;
		target.applyUser = null;
		target.applyOrg = null;
		target.applyTime = null;
		target.moneyLL = null;
	}
}
