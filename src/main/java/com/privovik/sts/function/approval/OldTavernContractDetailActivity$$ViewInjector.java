/*
 * Looks up each view the contract detail screen needs in the given source, casts it and stores it
 * in the matching field of the activity, and clears those fields again on reset. inject must run
 * after the layout is set, because every lookup searches that layout, and reset undoes exactly the
 * eleven assignments inject makes.
 */
package com.privovik.sts.function.approval;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OldTavernContractDetailActivity$$ViewInjector {
  /**
   * Each lookup uses the required variant, so a missing id stops injection with the quoted field
   * description instead of leaving a null field. The casts assume the layout declares TextViews
   * for the ten detail ids and a FrameLayout for the bottom container.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.approval.OldTavernContractDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_customer_name_tv, "field 'customerNameTv'");
    target.customerNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_customer_address_tv, "field 'customerAddressTv'");
    target.customerAddressTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_join_region_tv, "field 'joinRegionTv'");
    target.joinRegionTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_join_cooperation_form_tv, "field 'joinCooperationFormTv'");
    target.joinCooperationFormTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_franchise_fee_tv, "field 'franchiseFeeTv'");
    target.franchiseFeeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_bond_tv, "field 'bondTv'");
    target.bondTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_sales_task_tv, "field 'salesTaskTv'");
    target.salesTaskTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.old_tavern_contract_detail_first_order_tv, "field 'firstOrderTv'");
    target.firstOrderTv = (android.widget.TextView) view;
    // The bottom container is bound like the text fields, but the activity only makes it visible
    // and fills it in approval mode.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (android.widget.FrameLayout) view;
  }

  /**
   * Nulling the fields drops the activity's references to its views; this list must stay in step
   * with the assignments in inject.
   */
  public static void reset(com.privovik.sts.function.approval.OldTavernContractDetailActivity target) {
    target.customerNameTv = null;
    target.customerAddressTv = null;
    target.joinRegionTv = null;
    target.joinCooperationFormTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.franchiseFeeTv = null;
    target.bondTv = null;
    target.salesTaskTv = null;
    target.firstOrderTv = null;
    target.frameLayout = null;
  }
}
