/*
 * Binds the sales report screen's five tab labels and its list to the activity's fields, and sends
 * a click on any tab to the activity's single onViewClicked handler. inject must run after the
 * layout is set, since every lookup is required to find its view. reset nulls the same six fields,
 * so the activity keeps no view references afterwards.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BranchSalesReportActivity$$ViewInjector {
    /**
     * Each of the five tabs is looked up, cast, stored and given a listener that passes the
     * clicked view on, so onViewClicked has to tell the tabs apart by view id. The text argument
     * names the field and method, for the finder's error message when a view is missing.
     */
    public static void inject(ButterKnife.Finder finder, final BranchSalesReportActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.branch_sales_report_area, "field 'mArea' and method 'onViewClicked'");
        target.mArea = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                                                    target.onViewClicked(p0);
                                            }
                }
        );
        view = finder.findRequiredView(source, R.id.branch_sales_report_people, "field 'mPeople' and method 'onViewClicked'");
        target.mPeople = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                                                    target.onViewClicked(p0);
                                            }
                }
        );
        view = finder.findRequiredView(source, R.id.branch_sales_report_canal, "field 'mCanal' and method 'onViewClicked'");
        target.mCanal = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                                                    target.onViewClicked(p0);
                                            }
                }
        );
        view = finder.findRequiredView(source, R.id.branch_sales_report_customer, "field 'mCustomer' and method 'onViewClicked'");
        target.mCustomer = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                                                    target.onViewClicked(p0);
                                            }
                }
        );
        view = finder.findRequiredView(source, R.id.branch_sales_report_product, "field 'mProduct' and method 'onViewClicked'");
        target.mProduct = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                                                    target.onViewClicked(p0);
                                            }
                }
        );
        // The list only needs its field and gets no click listener; row taps go through the
        // adapter's own listener instead.
        view = finder.findRequiredView(source, R.id.branch_sales_report_recycle, "field 'mRecycle'");
        target.mRecycle = (RecyclerView) view;

    }

    /**
     * Clears exactly the six fields that inject set; the click listeners are not removed from the
     * views.
     */
    public static void reset(BranchSalesReportActivity target) {
        target.mArea = null;
        target.mPeople = null;
        target.mCanal = null;
        target.mCustomer = null;
        target.mProduct = null;
        target.mRecycle = null;

    }
}
