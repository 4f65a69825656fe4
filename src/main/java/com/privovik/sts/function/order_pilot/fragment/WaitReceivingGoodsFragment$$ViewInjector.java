/*
 * Binds WaitReceivingGoodsFragment's two annotated fields. inject finds the bottom bar and the
 * list view in source by id, casts them and fails when either is absent; reset sets both fields
 * back to null.
 */
package com.privovik.sts.function.order_pilot.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WaitReceivingGoodsFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_pilot.fragment.WaitReceivingGoodsFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.fragment_order_list_back_bottom, "field 'bottomViewLL'");
		target.bottomViewLL = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.fragment_order_list_rv, "field 'mRv'");
		target.mRv = (com.jcodecraeer.xrecyclerview.XRecyclerView) view;
	}

	public static void reset(com.privovik.sts.function.order_pilot.fragment.WaitReceivingGoodsFragment target) {
		target.bottomViewLL = null;
		target.mRv = null;
	}
}
