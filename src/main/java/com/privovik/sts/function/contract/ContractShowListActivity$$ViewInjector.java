/*
 * Binds this activity's views once the layout is set. inject looks up the spinner and the two
 * XRecyclerViews by id through the ButterKnife finder, casts them and stores them in the target's
 * fields. reset sets those same three fields back to null.
 */
package com.privovik.sts.function.contract;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ContractShowListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ContractShowListActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.toolbar_action, "field 'mSp'");
        target.mSp = (Spinner) view;
        View view2 = finder.findRequiredView(source, R.id.contact_show_recycler_view, "field 'mRv'");
        target.mRv = (XRecyclerView) view2;
        View view3 = finder.findRequiredView(source, R.id.contact_show_recycler_view_cost, "field 'mRvCost'");
        target.mRvCost = (XRecyclerView) view3;
    }

    public static void reset(ContractShowListActivity target) {
        target.mSp = null;
        target.mRv = null;
        target.mRvCost = null;
    }
}
