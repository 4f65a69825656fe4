/*
 * Fills the ten view fields of WaitReceivingGoodsListAdapter.MyViewHolder from one inflated item
 * layout, and can clear them again.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class  WaitReceivingGoodsListAdapter$MyViewHolder$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, which fails with the quoted field name in its message if
     * the id is absent from the source. The layout behind this holder must therefore contain all
     * ten ids, including the two visit_info_item ones and the address image id. Every view is cast
     * straight to the field's type, so an id whose view has another class fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final WaitReceivingGoodsListAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_two, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_two_logo_img, "field 'mImageB'");
        target.mImageB = (ImageView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_two_logo_tv, "field 'mImageTitle'");
        target.mImageTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_two_reseller, "field 'mTextB'");
        target.mTextB = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_two_title, "field 'mTextBackB'");
        target.mTextBackB = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_two_money01, "field 'mAddressB'");
        target.mAddressB = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_two_money02, "field 'mAddressMoney'");
        target.mAddressMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_info_item_info_tv, "field 'info'");
        target.info = (TextView) view;
        view = finder.findRequiredView(source, R.id.visit_info_item_start_tv, "field 'startVisit'");
        target.startVisit = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_address_img_iv, "field 'addressIv'");
        target.addressIv = (ImageView) view;
    }

    /**
     * Drops every view reference so the holder no longer points into the old layout; the fields
     * stay null until inject runs again.
     */
    public static void reset(WaitReceivingGoodsListAdapter.MyViewHolder target) {
        target.mLinearLayout = null;
        target.mImageB = null;
        target.mImageTitle = null;
        target.mTextB = null;
        target.mTextBackB = null;
        target.mAddressB = null;
        target.mAddressMoney = null;
        target.info = null;
        target.startVisit = null;
        target.addressIv = null;
    }
}
