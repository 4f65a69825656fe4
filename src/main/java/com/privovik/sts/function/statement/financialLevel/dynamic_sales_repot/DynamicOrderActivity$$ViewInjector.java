/*
 * Fills DynamicOrderActivity's recyclerView from the layout view with id dynamic_order_recycle in
 * inject and sets it back to null in reset, so the activity keeps no reference to that view
 * afterwards.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DynamicOrderActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.DynamicOrderActivity target, Object source) {
        View view;
        // The description string names the target field so a lookup failure points at
        // recyclerView.
        view = finder.findRequiredView(source, R.id.dynamic_order_recycle, "field 'recyclerView'");
        target.recyclerView = (XRecyclerView) view;
    }

    public static void reset(com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.DynamicOrderActivity target) {
        target.recyclerView = null;
    }
}
