/*
 * Connects ApplyAddNewActivity's view fields to the views in its layout and routes clicks back to
 * it. inject looks up each view id in source through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on target. The add-row button and eight other click areas
 * get listeners that all forward to target.onViewClicked, which tells them apart by view id. reset
 * nulls every view field that inject stored but leaves the listeners on the views. inject has to
 * run before the activity touches any of these fields, so onCreate calls ButterKnife.inject right
 * after setContentView.
 */
package com.privovik.sts.function.apply;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyAddNewActivity$$ViewInjector {
  /**
   * Binds in layout order. If the layout lacks any of these ids, findRequiredView fails instead of
   * leaving a field null, so ids added to or removed from the layout must be matched here.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.ApplyAddNewActivity target, Object source) {
    View view;
    // The description string only names the target in the error raised when the id is absent. It
    // plays no part in finding the view.
    view = finder.findRequiredView(source, R.id.apply_add_new_title_et, "field 'titleEt'");
    // The cast must match the view class in the layout, or a ClassCastException is thrown here at
    // bind time.
    target.titleEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_select_org_tv, "field 'orgTv'");
    target.orgTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_rg, "field 'radioGroup'");
    target.radioGroup = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_bill_name_tv, "field 'billNameTv'");
    target.billNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_enter_warehouse_ll, "field 'enterWarehouseLL'");
    target.enterWarehouseLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_warehouse_name_tv, "field 'warehouseNameTv'");
    target.warehouseNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_info_rv, "field 'mRv'");
    target.mRv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_add_send_stock_ll, "field 'sendStockLL'");
    target.sendStockLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_add_send_stock_name_tv, "field 'sendStockNameTv'");
    target.sendStockNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_pay_type_ll, "field 'payTypeLL'");
    target.payTypeLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_pay_type_name_tv, "field 'payTypeNameTv'");
    target.payTypeNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_cooperative_unit_ll, "field 'cooperativeUnitLL'");
    target.cooperativeUnitLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_cooperative_unit_name_tv, "field 'cooperativeUnitNameTv'");
    target.cooperativeUnitNameTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_img_rv, "field 'imgRv'");
    target.imgRv = (com.privovik.sts.view.FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_memo_et, "field 'memoEt'");
    target.memoEt = (android.widget.EditText) view;
    // This view is used twice. It is stored as addInfoBtnLL so the activity can hide it, and it
    // also gets a click listener; the description names both uses so a missing id reports both.
    view = finder.findRequiredView(source, R.id.apply_add_new_add_cost_btn_ll, "field 'addInfoBtnLL' and method 'onViewClicked'");
    target.addInfoBtnLL = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Every listener forwards to the same onViewClicked, which switches on p0's id. A new
          // click area therefore needs a case there as well as a binding here.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_add_new_yes_rb, "field 'yesRb'");
    target.yesRb = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_no_rb, "field 'noRb'");
    target.noRb = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_product_type_tv, "field 'productTypeTv'");
    target.productTypeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_product_type_ll, "field 'productTypeLL'");
    target.productTypeLL = (android.widget.LinearLayout) view;
    // From here on the views are only click targets and no field keeps them, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.apply_add_new_select_org_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_add_new_select_bill_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_add_new_warehouse_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_add_new_add_send_stock_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_add_new_pay_type_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_add_new_cooperative_unit_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_add_new_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_add_new_select_product_type_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Drops the activity's view references. The click listeners set in inject stay attached to the
   * views and still point at target.
   */
  public static void reset(com.privovik.sts.function.apply.ApplyAddNewActivity target) {
    target.titleEt = null;
    target.orgTv = null;
    target.radioGroup = null;
    target.billNameTv = null;
    target.enterWarehouseLL = null;
    target.warehouseNameTv = null;
    target.mRv = null;
    target.sendStockLL = null;
    target.sendStockNameTv = null;
    target.payTypeLL = null;
    target.payTypeNameTv = null;
    target.cooperativeUnitLL = null;
    target.cooperativeUnitNameTv = null;
    target.imgRv = null;
    target.memoEt = null;
    target.addInfoBtnLL = null;
    target.yesRb = null;
    target.noRb = null;
    target.productTypeTv = null;
    target.productTypeLL = null;
  }
}
