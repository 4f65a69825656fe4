/*
 * Binds the nine views of one order item row to the fields of OrderListTwoAdaper's view holder,
 * and clears them again. inject fetches each view by id from source through the finder and casts
 * it to the field's type: a LinearLayout for the row, an ImageView for the badge, and TextViews
 * for the rest. reset sets all nine fields back to null, so the holder no longer keeps the views
 * reachable.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderListTwoAdaper$OrderListTwoViewHolder$$ViewInjector {
    /**
     * The lookups run in the holder's field order. findRequiredView reports the quoted field name
     * when an id is missing, so the inflated layout must contain all nine ids, including the two
     * visit_info ones.
     */
    public static void inject(ButterKnife.Finder finder, final OrderListTwoAdaper.OrderListTwoViewHolder target, Object source) {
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
    }

    /**
     * Nulls exactly the fields that inject assigned.
     */
    public static void reset(OrderListTwoAdaper.OrderListTwoViewHolder target) {
        target.mLinearLayout = null;
        target.mImageB = null;
        target.mImageTitle = null;
        target.mTextB = null;
        target.mTextBackB = null;
        target.mAddressB = null;
        target.mAddressMoney = null;
        target.info = null;
        target.startVisit = null;
    }
}
