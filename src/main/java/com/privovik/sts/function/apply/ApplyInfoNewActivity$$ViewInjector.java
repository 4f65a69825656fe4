/*
 * Binds every view field of ApplyInfoNewActivity to the view with its layout id, and clears those
 * fields again. inject looks each id up through the Finder in the given source and casts the
 * result to the field's declared type. reset sets the same twenty fields back to null. inject has
 * to run after the layout holding these ids is in place, and both methods must cover the same
 * fields so none keeps a stale view.
 */
package com.privovik.sts.function.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.FlowTagLayout;

public class ApplyInfoNewActivity$$ViewInjector {
  /**
   * source is the object the Finder searches, the activity itself when called through
   * ButterKnife.inject(this). findRequiredView fails with an error that includes the quoted field
   * description when the id is absent. The cast throws ClassCastException if the layout puts a
   * different view type under that id. One local variable is reused for each lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.ApplyInfoNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_info_title_name_tv, "field 'titleNameTv'");
    target.titleNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_info_bear_org_point_tv, "field 'bearOrgTv'");
    target.bearOrgTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_info_is_reimbursement_tv, "field 'isReimbursement'");
    target.isReimbursement = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_select_bill_ll, "field 'billInfoBtnLL'");
    target.billInfoBtnLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_info_bill_tv, "field 'billTv'");
    target.billTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_info_new_tiaozhuan_iv, "field 'billIV'");
    target.billIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_enter_warehouse_ll, "field 'enterWarehouseLL'");
    target.enterWarehouseLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_info_warehouse_tv, "field 'warehouseTv'");
    target.warehouseTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_info_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_add_send_stock_ll, "field 'sendStockLL'");
    target.sendStockLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_info_send_stock_tv, "field 'sendStockTv'");
    target.sendStockTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_pay_type_ll, "field 'payTypeLL'");
    target.payTypeLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_info_payment_type_tv, "field 'paymentTypeTv'");
    target.paymentTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_new_cooperative_unit_ll, "field 'cooperativeUnitLL'");
    target.cooperativeUnitLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_info_cooperative_unit_tv, "field 'cooperativeUnitTv'");
    target.cooperativeUnitTv = (TextView) view;
    // Although the field is named like a RecyclerView, the cast is to FlowTagLayout, so the layout
    // must declare that custom view under this id.
    view = finder.findRequiredView(source, R.id.apply_add_new_img_rv, "field 'imgRv'");
    target.imgRv = (FlowTagLayout) view;
    // This id is also the container that the activity adds a FlowBottomFragment into, so the field
    // and that fragment share the same view.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.apply_info_new_memo_tv, "field 'memoTv'");
    target.memoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_info_title_code_tv, "field 'applyCode'");
    target.applyCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_info_product_type_tv, "field 'productTypeTv'");
    target.productTypeTv = (TextView) view;
  }

  /**
   * Nulling all twenty fields drops the activity's references to its views. The order does not
   * matter because each line is independent.
   */
  public static void reset(com.privovik.sts.function.apply.ApplyInfoNewActivity target) {
    target.titleNameTv = null;
    target.bearOrgTv = null;
    target.isReimbursement = null;
    target.billInfoBtnLL = null;
    target.billTv = null;
    target.billIV = null;
    target.enterWarehouseLL = null;
    target.warehouseTv = null;
    target.mRv = null;
    target.sendStockLL = null;
    target.sendStockTv = null;
    target.payTypeLL = null;
    target.paymentTypeTv = null;
    target.cooperativeUnitLL = null;
    target.cooperativeUnitTv = null;
    target.imgRv = null;
    target.frameLayout = null;
    target.memoTv = null;
    target.applyCode = null;
    target.productTypeTv = null;
  }
}
