/*
 * Binds the ten view fields of ReimbursementInfoActivity to views found by resource id: the bottom
 * frame, the text views, the detail list and the image layout. reset sets each of them back to
 * null. inject needs the layout already set, since every lookup is required.
 */
package com.privovik.sts.function.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.FlowTagLayout;

public class ReimbursementInfoActivity$$ViewInjector {
  /**
   * Each required lookup throws if its id is missing, naming the field in the message. Each cast
   * expects the widget type the field declares.
   */
  public static void inject(ButterKnife.Finder finder, final ReimbursementInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_title_name_tv, "field 'titleNameTv'");
    target.titleNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_title_code_tv, "field 'titleCodeTv'");
    target.titleCodeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_bear_name_tv, "field 'bearNameTv'");
    target.bearNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_bill_tv, "field 'billNameTv'");
    target.billNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_supplier_tv, "field 'supplierTv'");
    target.supplierTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_detail_rv, "field 'detailRv'");
    target.detailRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_img_rv, "field 'imgRv'");
    // The image area is a FlowTagLayout, so the view under reimbursement_info_img_rv must be one,
    // or the cast throws ClassCastException.
    target.imgRv = (FlowTagLayout) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_memo_tv, "field 'memoTv'");
    target.memoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.reimbursement_info_product_type_tv, "field 'productTypeTv'");
    target.productTypeTv = (TextView) view;
  }

  /**
   * Drops all ten view references. Code that touches these fields afterwards would get null.
   */
  public static void reset(ReimbursementInfoActivity target) {
    target.frameLayout = null;
    target.titleNameTv = null;
    target.titleCodeTv = null;
    target.bearNameTv = null;
    target.billNameTv = null;
    target.supplierTv = null;
    target.detailRv = null;
    target.imgRv = null;
    target.memoTv = null;
    target.productTypeTv = null;
  }
}
