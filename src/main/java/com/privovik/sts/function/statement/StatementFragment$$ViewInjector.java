/*
 * Copies view references from an inflated layout into the fields of a StatementFragment and
 * connects its clickable rows to the fragment's single click handler. inject looks up each id
 * through the ButterKnife Finder and casts the result to the widget type the field declares. For
 * ids that also carry a click binding, it attaches a listener that forwards the clicked View to
 * onViewClicked. reset later nulls the same fields, so the fragment stops referencing a torn-down
 * view tree, but it does not touch listeners already set on the views. Field names and lookup
 * descriptions here must stay in step with the annotated fields and the @OnClick id list in
 * StatementFragment.
 */
package com.privovik.sts.function.statement;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Holds only static methods. ButterKnife calls inject when the fragment runs
 * ButterKnife.inject(this, view) and calls reset when it runs ButterKnife.reset(this), so nothing
 * creates an instance of this class.
 */
public class StatementFragment$$ViewInjector {
  /**
   * source is the object the views are searched in, here the root view inflated in onCreateView.
   * Every lookup is required, so an id missing from the layout stops injection with an exception
   * that quotes the description string, and fields later in the sequence stay unset. A layout
   * widget of a different class than the cast makes the assignment throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.statement.StatementFragment target, Object source) {
    View view;
    // The third argument only feeds the failure message. It names the field, and for clickable ids
    // also the method, so a missing view can be traced back to its annotation.
    view = finder.findRequiredView(source, R.id.frame_toolbar_name, "field 'mToolbarName'");
    target.mToolbarName = (android.widget.TextView) view;
    // Lookup and listener are paired here: this view is stored in mFinancial and also made
    // clickable, matching its place in the fragment's @OnClick id list.
    view = finder.findRequiredView(source, R.id.financial, "field 'mFinancial' and method 'onViewClicked'");
    target.mFinancial = (android.widget.RelativeLayout) view;
    // Each anonymous listener captures the final target and passes the clicked View through
    // unchanged, so onViewClicked tells the rows apart only by view.getId(). A clickable id
    // without a matching case in that switch does nothing when tapped.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The SQ image and TV label of a section are bound without listeners. Only the header row
    // reacts to taps, and the fragment swaps this image and text when it toggles the section.
    view = finder.findRequiredView(source, R.id.financial_shouqi, "field 'mFinancialSQ'");
    target.mFinancialSQ = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.financial_shouqi_tv, "field 'mFinancialTV'");
    target.mFinancialTV = (android.widget.TextView) view;
    // This row opens a report screen instead of toggling a section, yet it shares the same
    // forwarding listener as the toggling headers.
    view = finder.findRequiredView(source, R.id.financial_back, "field 'mFBack' and method 'onViewClicked'");
    target.mFBack = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This text view and the four after it sit under financial_back. The fragment's receivable
    // request writes back_total, back_percent and back_total_today.
    view = finder.findRequiredView(source, R.id.financial_back_total, "field 'back_total'");
    target.back_total = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.financial_back_percent, "field 'back_percent'");
    target.back_percent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.financial_back_total_today, "field 'back_total_today'");
    target.back_total_today = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.financial_back_percent_back, "field 'back_back'");
    target.back_back = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.financial_back_percent_offer, "field 'back_offer'");
    target.back_offer = (android.widget.TextView) view;
    // The financial_cost row is clickable and also hidden or shown as a unit by the financial
    // header in the fragment.
    view = finder.findRequiredView(source, R.id.financial_cost, "field 'mFCost' and method 'onViewClicked'");
    target.mFCost = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.financial_cost_total, "field 'cost_total'");
    target.cost_total = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.financial_cost_percent, "field 'cost_percent'");
    target.cost_percent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.financial_cost_sales_today, "field 'cost_sales_today'");
    target.cost_sales_today = (android.widget.TextView) view;
    // mFDynamic belongs to the financial ids, but in the fragment the operation header is what
    // hides and shows it.
    view = finder.findRequiredView(source, R.id.financial_dynamic, "field 'mFDynamic' and method 'onViewClicked'");
    target.mFDynamic = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.financial_dynamic_total, "field 'dynamic_total'");
    target.dynamic_total = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.financial_dynamic_percent, "field 'dynamic_percent'");
    target.dynamic_percent = (android.widget.TextView) view;
    // The id financial_back_dynamic_today feeds dynamic_today, so an id's prefix does not always
    // name the group its field belongs to.
    view = finder.findRequiredView(source, R.id.financial_back_dynamic_today, "field 'dynamic_today'");
    target.dynamic_today = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.financial_sales, "field 'mFSales' and method 'onViewClicked'");
    target.mFSales = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.financial_sales_total, "field 'mSales'");
    target.mSales = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.financial_sales_percent, "field 'mPercent'");
    target.mPercent = (android.widget.TextView) view;
    // In the same way, financial_back_sales_today feeds mToday in the sales group, which
    // bindSaleReportData fills with the rounded yield rate.
    view = finder.findRequiredView(source, R.id.financial_back_sales_today, "field 'mToday'");
    target.mToday = (android.widget.TextView) view;
    // The customer header toggles mFSales in the fragment, although mFSales is bound from a
    // financial id.
    view = finder.findRequiredView(source, R.id.customer, "field 'mCustomer' and method 'onViewClicked'");
    target.mCustomer = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.customer_shouqi, "field 'mCustomerSQ'");
    target.mCustomerSQ = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.customer_shouqi_tv, "field 'mCustomerTV'");
    target.mCustomerTV = (android.widget.TextView) view;
    // Header of the operation section. Its click hides or shows four rows, including mFDynamic
    // bound earlier.
    view = finder.findRequiredView(source, R.id.operation, "field 'mOperation' and method 'onViewClicked'");
    target.mOperation = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The field name mOperrationSQ must match the fragment's field spelling exactly, since the
    // assignment is checked at compile time.
    view = finder.findRequiredView(source, R.id.operation_shouqi, "field 'mOperrationSQ'");
    target.mOperrationSQ = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.operation_shouqi_tv, "field 'mOperationTV'");
    target.mOperationTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.operation_atmosphere, "field 'mOAtmospher' and method 'onViewClicked'");
    target.mOAtmospher = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.operation_atmosphere_total, "field 'mOAtmospher_01'");
    target.mOAtmospher_01 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.operation_atmosphere_percent, "field 'mOAtmospher_02'");
    target.mOAtmospher_02 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.operation_atmosphere_total_today, "field 'mOAtmospher_03'");
    target.mOAtmospher_03 = (android.widget.TextView) view;
    // mOCustmer opens the atmosphere report and mOAtmospher above opens the added-single-item
    // report. That mapping lives in onViewClicked, not here.
    view = finder.findRequiredView(source, R.id.operation_customer, "field 'mOCustmer' and method 'onViewClicked'");
    target.mOCustmer = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.operation_customer_total, "field 'mOCustmer_01'");
    target.mOCustmer_01 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.operation_customer_percent, "field 'mOCustmer_02'");
    target.mOCustmer_02 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.operation_customer_total_today, "field 'mOCustmer_03'");
    target.mOCustmer_03 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.operation_customer_visit, "field 'mOCustmerVisit' and method 'onViewClicked'");
    target.mOCustmerVisit = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.operation_customer_visit_total, "field 'mOCustmerVisit_01'");
    target.mOCustmerVisit_01 = (android.widget.TextView) view;
    // operation_visit_percent lacks the customer_ part its neighbours use, so the id must be kept
    // exactly as the layout declares it.
    view = finder.findRequiredView(source, R.id.operation_visit_percent, "field 'mOCustmerVisit_02'");
    target.mOCustmerVisit_02 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.operation_customer_visit_total_today, "field 'mOCustmerVisit_03'");
    target.mOCustmerVisit_03 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.support, "field 'mSupport' and method 'onViewClicked'");
    target.mSupport = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.support_shouqi, "field 'mSupportSQ'");
    target.mSupportSQ = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.support_shouqi_tv, "field 'mSupportTV'");
    target.mSupportTV = (android.widget.TextView) view;
    // mSCost gets no listener. The support header's toggle only shows or hides it.
    view = finder.findRequiredView(source, R.id.support_cost, "field 'mSCost'");
    target.mSCost = (android.widget.RelativeLayout) view;
    // frame_toolbar_set has a click binding but no field, so the view is used only to attach the
    // listener, and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.frame_toolbar_set, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Called from the fragment's onDestroyView. Clearing these references lets the destroyed views
   * be collected while the fragment instance lives on, and any code that reads these fields after
   * this call sees null.
   */
  public static void reset(com.privovik.sts.function.statement.StatementFragment target) {
    target.mToolbarName = null;
    target.mFinancial = null;
    target.mFinancialSQ = null;
    target.mFinancialTV = null;
    target.mFBack = null;
    target.back_total = null;
    target.back_percent = null;
    target.back_total_today = null;
    target.back_back = null;
    target.back_offer = null;
    target.mFCost = null;
    target.cost_total = null;
    target.cost_percent = null;
    target.cost_sales_today = null;
    target.mFDynamic = null;
    target.dynamic_total = null;
    target.dynamic_percent = null;
    target.dynamic_today = null;
    target.mFSales = null;
    target.mSales = null;
    target.mPercent = null;
    target.mToday = null;
    target.mCustomer = null;
    target.mCustomerSQ = null;
    target.mCustomerTV = null;
    target.mOperation = null;
    target.mOperrationSQ = null;
    target.mOperationTV = null;
    target.mOAtmospher = null;
    target.mOAtmospher_01 = null;
    target.mOAtmospher_02 = null;
    target.mOAtmospher_03 = null;
    target.mOCustmer = null;
    target.mOCustmer_01 = null;
    target.mOCustmer_02 = null;
    target.mOCustmer_03 = null;
    target.mOCustmerVisit = null;
    target.mOCustmerVisit_01 = null;
    target.mOCustmerVisit_02 = null;
    target.mOCustmerVisit_03 = null;
    target.mSupport = null;
    target.mSupportSQ = null;
    target.mSupportTV = null;
    // This clears the last bound field. Listeners attached in inject still hold target through
    // their captured variable for as long as the views exist.
    target.mSCost = null;
  }
}
