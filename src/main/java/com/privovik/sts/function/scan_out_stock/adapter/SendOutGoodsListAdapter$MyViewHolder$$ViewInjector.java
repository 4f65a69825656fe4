/*
 * Binds the seven views of a row in the send-out goods list to the holder's fields. Taps on the
 * action button and on the info layout both go to the holder's onViewClicked, which tells them
 * apart by view id. Every lookup is required, so a layout without one of these ids fails when the
 * holder is built. reset only clears the field references.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SendOutGoodsListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SendOutGoodsListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_out_goods_item_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.send_out_goods_item_info_tv, "field 'stockInfoTv'");
    target.stockInfoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.send_out_goods_item_btn_tv, "field 'btnTv' and method 'onViewClicked'");
    target.btnTv = (TextView) view;
    // The listener passes the tapped view itself so onViewClicked can switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.send_out_goods_item_qianshou_tv, "field 'qianshouTv'");
    target.qianshouTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.send_out_goods_item_info_customer_tv, "field 'customerTv'");
    target.customerTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.send_out_goods_item_info_address_tv, "field 'addressTv'");
    target.addressTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.send_out_goods_info_btn_ll, "field 'sendGoodsInfoLL' and method 'onViewClicked'");
    target.sendGoodsInfoLL = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SendOutGoodsListAdapter.MyViewHolder target) {
    target.mRv = null;
    target.stockInfoTv = null;
    target.btnTv = null;
    target.qianshouTv = null;
    target.customerTv = null;
    target.addressTv = null;
    target.sendGoodsInfoLL = null;
  }
}
