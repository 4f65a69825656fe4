/*
 * Binds the order-list screen's views by resource id into the activity's fields, and sends clicks
 * on the cancel view to the activity's onClick. Each lookup uses findRequiredView, so a layout
 * lacking one of these ids fails during inject.
 */
package com.privovik.sts.function.logistics_scan;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LogisticsOrderListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LogisticsOrderListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.logistics_order_list_search_et, "field 'searchEt'");
        target.searchEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.logistics_order_list_rv, "field 'mRv'");
        target.mRv = (XRecyclerView) view;
        // Only the cancel view gets a listener, and it is stored in no field, so reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.logistics_order_list_cancel_tv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    public static void reset(LogisticsOrderListActivity target) {
        target.searchEt = null;
        target.mRv = null;
    }
}
