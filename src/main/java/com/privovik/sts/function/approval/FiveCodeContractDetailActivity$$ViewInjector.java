/*
 * Binds each view of the contract detail layout to its field on the activity, and sends clicks on
 * the electronic-contract entry row to the activity's onClick. inject looks up every view by
 * resource id through the ButterKnife Finder, which throws with the quoted description if the view
 * is absent, then casts it to the field's declared type. reset nulls the same fields so the
 * activity stops holding its views. inject has to run after the layout has been set, and reset
 * clears only the fields, not the click listener.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class FiveCodeContractDetailActivity$$ViewInjector {
  /**
   * Assigns one field per lookup in the same order as the activity declares them; a layout that
   * has a view with the right id but the wrong class fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final FiveCodeContractDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_point_type_tv, "field 'pointTypeTv'");
    target.pointTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_bond_tv, "field 'bondTv'");
    target.bondTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_superior_point_name_tv, "field 'superiorPointNameTv'");
    target.superiorPointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_substitute_pad_bond_tv, "field 'substitutePadBondTv'");
    target.substitutePadBondTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_product_rv, "field 'productRv'");
    target.productRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_bank_of_deposit_tv, "field 'bankOfDepositTv'");
    target.bankOfDepositTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_account_tv, "field 'accountTv'");
    target.accountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_account_numb_tv, "field 'accountNumbTv'");
    target.accountNumbTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_image_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_memo_tv, "field 'memoTv'");
    target.memoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_final_money_tv, "field 'finalMoneyTv'");
    target.finalMoneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_point_address_tv, "field 'pointAddressTv'");
    target.pointAddressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_province_tv, "field 'provinceTv'");
    target.provinceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_auth_tv, "field 'authTv'");
    target.authTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_electronic_ll, "field 'electronicLL'");
    target.electronicLL = (LinearLayout) view;
    // The entry row gets no field and only receives a listener, so the activity can react to taps
    // on it without keeping a reference to it.
    view = finder.findRequiredView(source, R.id.five_code_contract_detail_go_electronic_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Passes the tapped view on, so the activity's onClick can switch on its id.
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls all nineteen bound fields but leaves the listener set on the entry row in place.
   */
  public static void reset(FiveCodeContractDetailActivity target) {
    target.frameLayout = null;
    target.pointNameTv = null;
    target.pointTypeTv = null;
    target.bondTv = null;
    target.superiorPointNameTv = null;
    target.substitutePadBondTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.productRv = null;
    target.bankOfDepositTv = null;
    target.accountTv = null;
    target.accountNumbTv = null;
    target.imgRv = null;
    target.memoTv = null;
    target.finalMoneyTv = null;
    target.pointAddressTv = null;
    target.provinceTv = null;
    target.authTv = null;
    target.electronicLL = null;
  }
}
