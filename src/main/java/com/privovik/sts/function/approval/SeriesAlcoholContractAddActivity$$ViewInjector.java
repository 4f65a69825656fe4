/*
 * Binds the views of the series-alcohol contract form to the fields of
 * SeriesAlcoholContractAddActivity and routes its clickable areas to that activity's single
 * onClick method. inject must run once the activity's layout has been set, because every lookup
 * goes through the finder against the given source. It first fills the sixteen view fields by
 * resource id and cast, then gives eight clickable views a listener that forwards the tapped view.
 * reset clears the same sixteen fields again and leaves the listeners in place.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Direct assignment to target fields works because the activity declares its injected fields
 * without an access modifier and this class shares its package.
 */
public class SeriesAlcoholContractAddActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which requires the id to be present in the source; the
   * quoted text names the member the view is for and is passed along for the finder to report when
   * the view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final SeriesAlcoholContractAddActivity target, Object source) {
    View view;
    // Each result is cast to the declared field type, so the layout element behind an id must be a
    // TextView, EditText or RecyclerView to match its field.
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_authorize_area_tv, "field 'authorizeAreaTv'");
    target.authorizeAreaTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_barcode_number_et, "field 'barcodeNumbTv'");
    target.barcodeNumbTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_bond_et, "field 'bondEt'");
    target.bondEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_first_year_sale_target_et, "field 'firstYearSaleTargetEt'");
    target.firstYearSaleTargetEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_first_year_assessment_start_time_tv, "field 'firstYearAssessmentStartTimeTv'");
    target.firstYearAssessmentStartTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_first_year_assessment_end_time_tv, "field 'firstYearAssessmentEndTimeTv'");
    target.firstYearAssessmentEndTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_first_order_payment_amount_et, "field 'firstOrderPaymentAmountEt'");
    target.firstOrderPaymentAmountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_first_order_production_quantities_et, "field 'firstOrderProductionQuantitiesEt'");
    target.firstOrderProductionQuantitiesEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_convention_reward_et, "field 'conventionRewardEt'");
    target.conventionRewardEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_finish_task_reward_et, "field 'finishTaskRewardEt'");
    target.finishTaskRewardEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_strong_fragrance_standard_et, "field 'strongFragranceStandardEt'");
    target.strongFragranceStandardEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_soysauce_like_aroms_standard_et, "field 'soysauceLikeAromsStandardEt'");
    target.soysauceLikeAromsStandardEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_info_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    // All eight clickable ids share one forwarding pattern: the listener passes the tapped view to
    // target.onClick, which tells the cases apart by view id, so a new clickable id needs both a
    // listener here and a case there.
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_select_point_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_select_start_time_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_select_end_time_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_select_authorize_area_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_select_first_year_assessment_start_time_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_select_first_year_assessment_end_time_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_info_add_btn_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_add_submit_data_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
  }

  /**
   * Only the sixteen view fields are set back to null; click listeners set in inject stay on their
   * views, and non-view state in the activity is left as it is.
   */
  public static void reset(SeriesAlcoholContractAddActivity target) {
    target.pointNameTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.authorizeAreaTv = null;
    target.barcodeNumbTv = null;
    target.bondEt = null;
    target.firstYearSaleTargetEt = null;
    target.firstYearAssessmentStartTimeTv = null;
    target.firstYearAssessmentEndTimeTv = null;
    target.firstOrderPaymentAmountEt = null;
    target.firstOrderProductionQuantitiesEt = null;
    target.conventionRewardEt = null;
    target.finishTaskRewardEt = null;
    target.strongFragranceStandardEt = null;
    target.soysauceLikeAromsStandardEt = null;
    target.mRv = null;
  }
}
