/*
 * Connects ActivityCreateActivity's layout views to its fields and routes their clicks back to it.
 * inject looks up each required view by id through the finder, casts it to the field's type and
 * stores it on target, and on six of the ids it also attaches a listener that forwards every click
 * to target.onViewClicked. reset later nulls the eleven view fields. inject needs the layout to be
 * in place first, which is why onCreate calls ButterKnife.inject right after setContentView.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityCreateActivity$$ViewInjector {
	/**
	 * findRequiredView fails with an error that includes the quoted description when the id is
	 * missing from the layout, so each string names the field or method that needed the view. The
	 * casts fail if the layout declares a different widget type for an id.
	 */
	public static void inject(ButterKnife.Finder finder, final ActivityCreateActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.activity_create_number_one, "field 'surplusCostTv'");
		target.surplusCostTv = (TextView) view;
		view = finder.findRequiredView(source, R.id.activity_create_number_two, "field 'thisTimeCostTv'");
		target.thisTimeCostTv = (TextView) view;
		view = finder.findRequiredView(source, R.id.activity_create_start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
		target.startTimeTv = (TextView) view;
		// Each listener is its own anonymous instance, but they all call the same onViewClicked,
		// which tells the sources apart by view id.
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0
				) {
					
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.activity_create_end_time_tv, "field 'endTimeTv' and method 'onViewClicked'");
		target.endTimeTv = (TextView) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0
				) {
					
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.activity_create_region_tv, "field 'regionTv' and method 'onViewClicked'");
		target.regionTv = (TextView) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0
				) {
					
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.activity_create_memo_tv, "field 'memoTv' and method 'onViewClicked'");
		target.memoTv = (TextView) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0
				) {
					
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.activity_create_scheme_name_et, "field 'schemeNameEt'");
		target.schemeNameEt = (EditText) view;
		view = finder.findRequiredView(source, R.id.activity_create_product_rv, "field 'productRv'");
		target.productRv = (RecyclerView) view;
		view = finder.findRequiredView(source, R.id.activity_create_cost_rv, "field 'costRv'");
		target.costRv = (RecyclerView) view;
		view = finder.findRequiredView(source, R.id.activity_create_cost_memo_tv, "field 'costMemoTv'");
		target.costMemoTv = (TextView) view;
		view = finder.findRequiredView(source, R.id.activity_create_one_tv, "field 'budgetMoneyTv'");
		target.budgetMoneyTv = (TextView) view;
		// The cost and submit buttons get only a listener and no field, so the activity never
		// holds a reference to them.
		view = finder.findRequiredView(source, R.id.activity_create_cost_btn, "method 'onViewClicked'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0
				) {
					
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.activity_create_submit_btn, "method 'onViewClicked'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0
				) {
					
					target.onViewClicked(p0);
				}
			});
	}

	/**
	 * Only the field references are cleared; the click listeners stay attached to the views.
	 */
	public static void reset(ActivityCreateActivity target) {
		target.surplusCostTv = null;
		target.thisTimeCostTv = null;
		target.startTimeTv = null;
		target.endTimeTv = null;
		target.regionTv = null;
		target.memoTv = null;
		target.schemeNameEt = null;
		target.productRv = null;
		target.costRv = null;
		target.costMemoTv = null;
		target.budgetMoneyTv = null;
	}
}
