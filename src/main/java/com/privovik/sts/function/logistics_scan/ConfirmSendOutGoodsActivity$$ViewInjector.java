/*
 * Binds the send-out confirmation screen's six text views and product list by view id and hooks
 * its discard, continue and confirm views to the activity's onClick. Every lookup is required, so
 * a layout lacking any of these ids fails injection. The three buttons get no field; the activity
 * tells them apart by view id.
 */
package com.privovik.sts.function.logistics_scan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ConfirmSendOutGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConfirmSendOutGoodsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_express_name_tv, "field 'expressNameTv'");
    target.expressNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_express_code_tv, "field 'expressCodeTv'");
    target.expressCodeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_phone_tv, "field 'phoneTv'");
    target.phoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_order_code_tv, "field 'orderCodeTv'");
    target.orderCodeTv = (TextView) view;
    // Each click listener passes the clicked view through, which is what lets one onClick switch
    // on its id.
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_discard_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_continue_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_send_out_goods_confirm_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the bound fields; the three click listeners remain attached.
   */
  public static void reset(ConfirmSendOutGoodsActivity target) {
    target.expressNameTv = null;
    target.expressCodeTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.mRv = null;
    target.orderCodeTv = null;
  }
}
