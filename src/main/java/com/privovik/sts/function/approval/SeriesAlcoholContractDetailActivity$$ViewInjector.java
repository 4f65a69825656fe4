/*
 * Connects the contract detail activity's widget fields to the views in its layout, and
 * disconnects them again. inject looks up each resource id in the given source through the
 * ButterKnife finder, which raises an error naming the quoted field when a view is missing, and
 * casts the found view to the field's widget type. reset sets the same seventeen fields back to
 * null. inject has to run after the layout is in place, as the activity does right after
 * setContentView.
 */
package com.privovik.sts.function.approval;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Both methods write the target's package-private fields directly, so those fields must stay
 * non-private and keep these names.
 */
public class SeriesAlcoholContractDetailActivity$$ViewInjector {
  /**
   * source is the object searched for views; when the activity calls ButterKnife.inject(this), it
   * is the activity itself. A view whose type differs from its field fails at the cast, so the
   * layout's widget types must match the declarations here.
   */
  public static void inject(ButterKnife.Finder finder, final  com.privovik.sts.function.approval.SeriesAlcoholContractDetailActivity target, Object source) {
    View view;
    // This frame is also the container that the activity fills with a FlowBottomFragment and makes
    // visible in the approval case.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_info_rv, "field 'mRv'");
    target.mRv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_area_tv, "field 'areaTv'");
    target.areaTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_code_tv, "field 'codeTv'");
    target.codeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_bond_tv, "field 'bondTv'");
    target.bondTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_first_year_target_tv, "field 'firstYearTargetTv'");
    target.firstYearTargetTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_first_year_start_time_tv, "field 'firstYearStartTimeTv'");
    target.firstYearStartTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_first_year_end_time_tv, "field 'firstYearEndTimeTv'");
    target.firstYearEndTimeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_first_order_numb_tv, "field 'firstOrderNumbTv'");
    target.firstOrderNumbTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_first_order_money_tv, "field 'firstOrderMoneyTv'");
    target.firstOrderMoneyTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_convention_reward_tv, "field 'conventionRewardTv'");
    target.conventionRewardTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_finish_reward_tv, "field 'finishRewardTv'");
    target.finishRewardTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_aromatic_type_tv, "field 'aromaticTypeTv'");
    target.aromaticTypeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_detail_soysauce_arioms_tv, "field 'soysauceAriomsTv'");
    target.soysauceAriomsTv = (android.widget.TextView) view;
  }

  /**
   * After reset every field is null, so any later use of these views in the activity throws a
   * NullPointerException until inject runs again.
   */
  public static void reset(com.privovik.sts.function.approval.SeriesAlcoholContractDetailActivity target) {
    target.frameLayout = null;
    target.mRv = null;
    target.pointNameTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.areaTv = null;
    target.codeTv = null;
    target.bondTv = null;
    target.firstYearTargetTv = null;
    target.firstYearStartTimeTv = null;
    target.firstYearEndTimeTv = null;
    target.firstOrderNumbTv = null;
    target.firstOrderMoneyTv = null;
    target.conventionRewardTv = null;
    target.finishRewardTv = null;
    target.aromaticTypeTv = null;
    target.soysauceAriomsTv = null;
  }
}
