/*
 * Binds ten views of the write-off screen to the activity's fields by their layout ids, and routes
 * clicks on the submit view to the activity's onViewClicked. Each lookup is a required one, so a
 * view id missing from the layout makes the inject call fail instead of leaving a field null.
 * reset nulls those ten fields but leaves the submit click listener attached.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityWriteOffActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityWriteOffActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_org_name_tv, "field 'orgName'");
    target.orgName = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_product_rv, "field 'productRv'");
    target.productRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_cost_rv, "field 'costRv'");
    target.costRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_plan_number_tv, "field 'planNumber'");
    target.planNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_anticipate_result_tv, "field 'anticipateResult'");
    target.anticipateResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_proportions_tv, "field 'proportions'");
    target.proportions = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_money_tv, "field 'moneyTv'");
    target.moneyTv = (TextView) view;
    // The memo view is cast to EditText even though the field is named memoTv, so the layout must
    // use an editable widget under this id.
    view = finder.findRequiredView(source, R.id.write_off_cost_memo_et, "field 'memoTv'");
    target.memoTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.write_off_point_name_tv, "field 'pointName'");
    target.pointName = (TextView) view;
    // The description names the target method rather than a field and only serves the error text
    // when the view cannot be found.
    view = finder.findRequiredView(source, R.id.write_off_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is passed on unchanged, so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ActivityWriteOffActivity target) {
    target.timeTv = null;
    target.orgName = null;
    target.productRv = null;
    target.costRv = null;
    target.planNumber = null;
    target.anticipateResult = null;
    target.proportions = null;
    target.moneyTv = null;
    target.memoTv = null;
    target.pointName = null;
  }
}
