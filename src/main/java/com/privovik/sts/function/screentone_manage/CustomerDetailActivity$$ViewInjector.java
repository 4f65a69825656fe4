/*
 * Binds each view of the customer detail screen onto the matching field of a
 * CustomerDetailActivity, and wires its apply button to the activity's click handler. inject looks
 * up every view by id through the ButterKnife finder, casts it to the field's declared type and
 * stores it. reset sets the same fields back to null. inject has to run after the activity's
 * content view is set, because findRequiredView fails when an id is not found in the source.
 */
package com.privovik.sts.function.screentone_manage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CustomerDetailActivity$$ViewInjector {
  /**
   * The description string passed with each id is used only in the error the finder raises when
   * that view is missing. A view of the wrong class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_point_name, "field 'mPointName'");
    target.mPointName = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_person, "field 'mPerson'");
    target.mPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_money_all_sell, "field 'mMoneyAllSell'");
    target.mMoneyAllSell = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_money_use, "field 'mMoneyUse'");
    target.mMoneyUse = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_money_budget, "field 'mMoneyBudget'");
    target.mMoneyBudget = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_money_balance, "field 'mMoneyBalance'");
    target.mMoneyBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_money_sell, "field 'mMoneySell'");
    target.mMoneySell = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_pact_time, "field 'mPactTime'");
    target.mPactTime = (TextView) view;
    // This one lookup serves both the mButton field and the click handler, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.a_customer_detail_button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = (Button) view;
    // The listener ignores the clicked view and calls onViewClicked on the target captured when
    // inject ran.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.a_customer_detail_nsv, "field 'mNSV'");
    target.mNSV = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_contract_ll, "field 'contract'");
    target.contract = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_pact_project, "field 'project'");
    target.project = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_pact_task, "field 'task'");
    target.task = (TextView) view;
    view = finder.findRequiredView(source, R.id.a_customer_detail_pact_rebate, "field 'rebate'");
    target.rebate = (TextView) view;
  }

  /**
   * Only the field references are dropped here. The click listener attached in inject stays on the
   * button view itself.
   */
  public static void reset(CustomerDetailActivity target) {
    target.mPointName = null;
    target.mPerson = null;
    target.mMoneyAllSell = null;
    target.mMoneyUse = null;
    target.mMoneyBudget = null;
    target.mMoneyBalance = null;
    target.mMoneySell = null;
    target.mPactTime = null;
    target.mButton = null;
    target.mNSV = null;
    target.contract = null;
    target.project = null;
    target.task = null;
    target.rebate = null;
  }
}
