/*
 * Binds the activity's form views to its fields and connects its two clickable views to its
 * onClick handler, and can clear those fields again. inject looks up each view by layout id in the
 * given source, casts it to the field's widget type and stores it on the target. reset sets the
 * same thirteen fields back to null. inject has to run after the content view is set, because
 * every lookup expects its id to be present.
 */
package com.privovik.sts.function.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SeriesAlcoholContractInfoAddActivity$$ViewInjector {
  /**
   * Each findRequiredView call uses the quoted text only to name the field or method in the error
   * it throws when the id is not found. A single missing id therefore stops injection at that
   * point, and the fields after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final SeriesAlcoholContractInfoAddActivity target, Object source) {
    View view;
    // Each cast has to match the widget class used for this id in the layout; a different view
    // class under the id fails with a ClassCastException at this point.
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_temporary_name_et, "field 'temporaryNameTv'");
    target.temporaryNameTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_ceremonial_name_tv, "field 'ceremonialNameTv'");
    target.ceremonialNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_flavor_types_rg, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_soysauce_like_aroms_rb, "field 'soysauceLikeAromsRb'");
    target.soysauceLikeAromsRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_aromatic_rb, "field 'aromaticRb'");
    target.aromaticRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_degree_et, "field 'degreeEt'");
    target.degreeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_liquor_body_et, "field 'liquorBodyEt'");
    target.liquorBodyEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_beverage_price_et, "field 'beveragePriceEt'");
    target.beveragePriceEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_package_price_et, "field 'packagePriceEt'");
    target.packagePriceEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_settlement_price_et, "field 'settlementPriceEt'");
    target.settlementPriceEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_first_year_target_et, "field 'firstYearTargetEt'");
    target.firstYearTargetEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_second_year_target_et, "field 'secondYearTargetEt'");
    target.secondYearTargetEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_third_year_target_et, "field 'thirdYearTargetEt'");
    target.thirdYearTargetEt = (EditText) view;
    // The product-name row and the submit button get identical listeners that forward the clicked
    // view, so the activity's onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_select_ceremonial_name_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.series_alcohol_contract_info_add_submit_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same thirteen view fields that inject assigns, so the target no longer refers to
   * the views.
   */
  public static void reset(SeriesAlcoholContractInfoAddActivity target) {
    target.temporaryNameTv = null;
    target.ceremonialNameTv = null;
    target.radioGroup = null;
    target.soysauceLikeAromsRb = null;
    target.aromaticRb = null;
    target.degreeEt = null;
    target.liquorBodyEt = null;
    target.beveragePriceEt = null;
    target.packagePriceEt = null;
    target.settlementPriceEt = null;
    target.firstYearTargetEt = null;
    target.secondYearTargetEt = null;
    target.thirdYearTargetEt = null;
  }
}
