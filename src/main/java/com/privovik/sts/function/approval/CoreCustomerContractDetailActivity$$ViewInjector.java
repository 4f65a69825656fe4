/*
 * Binds the contract detail screen's five views, including the bottom fragment container, to the
 * activity's fields. No click handlers are wired here.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CoreCustomerContractDetailActivity$$ViewInjector {
    /**
     * Every view is required, so a layout missing one of these ids fails at injection with the
     * quoted field name.
     */
    public static void inject(ButterKnife.Finder finder, final CoreCustomerContractDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.core_customer_contract_detail_dot_name_tv, "field 'dotNameTv'");
        target.dotNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.core_customer_contract_detail_start_time_tv, "field 'startTimeTv'");
        target.startTimeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.core_customer_contract_detail_end_time_tv, "field 'endTimeTv'");
        target.endTimeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.core_customer_contract_detail_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) view;
    }

    /**
     * Clears the same five references that inject set.
     */
    public static void reset(CoreCustomerContractDetailActivity target) {
        target.dotNameTv = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.mRv = null;
        target.frameLayout = null;
    }
}
