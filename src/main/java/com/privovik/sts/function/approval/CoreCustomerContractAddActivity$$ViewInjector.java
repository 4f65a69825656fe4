/*
 * Binds the add or edit contract screen's views to the activity's fields and sends clicks from
 * five views to the activity's single onClick method, which tells them apart by view id. inject
 * must run after the layout is set so that every lookup finds its view. reset clears the field
 * references afterwards.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CoreCustomerContractAddActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, so a layout missing one of these ids stops
     * injection with the quoted description in the error. Each cast assumes the layout declares
     * the matching widget type.
     */
    public static void inject(ButterKnife.Finder finder, final CoreCustomerContractAddActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.core_customer_contract_add_start_time_tv, "field 'startTimeTv'");
        target.startTimeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.core_customer_contract_add_end_time_tv, "field 'endTimeTv'");
        target.endTimeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.core_customer_contract_add_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.core_customer_contract_add_dot_tv, "field 'dotTv'");
        target.dotTv = (TextView) view;
        // The add-product row is both kept in a field and wired to onClick, because the activity
        // also changes its visibility.
        view = finder.findRequiredView(source, R.id.core_customer_contract_add_info_add_btn_ll, "field 'addBtnLL' and method 'onClick'");
        target.addBtnLL = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        // The next four views (start time row, end time row, submit text and customer row) are
        // only wired to onClick. They are kept in no field, so the activity reaches them only
        // through the view passed to onClick.
        view = finder.findRequiredView(source, R.id.core_customer_contract_add_select_start_time_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.core_customer_contract_add_select_end_time_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.core_customer_contract_add_submit_data_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.core_customer_contract_add_select_dot_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Nulls only the five fields set by inject. The click listeners stay attached to their views.
     */
    public static void reset(CoreCustomerContractAddActivity target) {
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.mRv = null;
        target.dotTv = null;
        target.addBtnLL = null;
    }
}
