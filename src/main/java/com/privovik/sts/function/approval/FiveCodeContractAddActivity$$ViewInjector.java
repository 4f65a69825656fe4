/*
 * Binds the views of FiveCodeContractAddActivity's layout to its fields and sends their clicks to
 * its onClick. inject looks up each required view in source by id through the ButterKnife Finder,
 * casts it to the field's type and stores it on target. Nine views get a listener that passes the
 * clicked view on to target.onClick, which switches on the view id. reset sets every bound field
 * back to null, so inject must run before any field is used.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class FiveCodeContractAddActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error that includes the description string when source lacks
   * the id, so the layout must contain every id listed here. Each cast fails at runtime if the
   * view's actual class does not match its field type.
   */
  public static void inject(ButterKnife.Finder finder, final FiveCodeContractAddActivity target, Object source) {
    View view;
    // Ids and fields are paired one to one; renaming a field in the activity or an id in the
    // layout means changing the matching pair here.
    view = finder.findRequiredView(source, R.id.five_code_contract_add_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_point_type_tv, "field 'pointTypeTv'");
    target.pointTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_bond_et, "field 'bondEt'");
    target.bondEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_superior_point_tv, "field 'superiorPointTv'");
    target.superiorPointTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_substitute_pad_bond_et, "field 'substitutePadBondEt'");
    target.substitutePadBondEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_detail_rv, "field 'detailRv'");
    target.detailRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_bank_of_deposit_et, "field 'bankOfDepositEt'");
    target.bankOfDepositEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_account_et, "field 'accountEt'");
    target.accountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_account_number_et, "field 'accountNumbEt'");
    target.accountNumbEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_image_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_final_money_tv, "field 'finalMoneyTv'");
    target.finalMoneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_province_tv, "field 'provinceTv'");
    target.provinceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_point_address_et, "field 'pointAddressEt'");
    target.pointAddressEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.five_code_contract_add_auth_tv, "field 'authTv'");
    target.authTv = (TextView) view;
    // selectAuthLL is the only row that is both stored in a field and given a listener, because
    // the activity later switches its clickability according to the customer's signing method.
    view = finder.findRequiredView(source, R.id.five_code_contract_add_select_auth_ll, "field 'selectAuthLL' and method 'onClick'");
    target.selectAuthLL = (LinearLayout) view;
    // The anonymous listener captures target, which is why the parameter is final; every listener
    // forwards the same way, so the activity's switch on v.getId() decides what happens.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Rows bound only for clicks have no field; the listener set here is the only reference this
    // code keeps to them.
    view = finder.findRequiredView(source, R.id.five_code_contract_add_select_point_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.five_code_contract_add_select_point_type_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.five_code_contract_add_select_superior_point_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.five_code_contract_add_select_start_time_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.five_code_contract_add_select_end_time_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.five_code_contract_add_select_product_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The submit view goes to the same onClick; validation and the network request happen there,
    // not here.
    view = finder.findRequiredView(source, R.id.five_code_contract_add_submit_data_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The province row is the last binding; its listener is set like the others, and the activity
    // refers to the region text only through provinceTv.
    view = finder.findRequiredView(source, R.id.five_code_contract_add_select_province_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; listeners set by inject stay attached to the views,
   * which are not touched here.
   */
  public static void reset(FiveCodeContractAddActivity target) {
    target.pointNameTv = null;
    target.pointTypeTv = null;
    target.bondEt = null;
    target.superiorPointTv = null;
    target.substitutePadBondEt = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.detailRv = null;
    target.bankOfDepositEt = null;
    target.accountEt = null;
    target.accountNumbEt = null;
    target.imgRv = null;
    target.memoEt = null;
    target.finalMoneyTv = null;
    target.provinceTv = null;
    target.pointAddressEt = null;
    target.authTv = null;
    target.selectAuthLL = null;
  }
}
