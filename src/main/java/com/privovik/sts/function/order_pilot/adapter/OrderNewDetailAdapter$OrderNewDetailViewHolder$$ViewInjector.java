/*
 * Binds the twelve view fields of the order-detail row holder to the views of an inflated row, and
 * clears them again. inject looks up each view by its resource id through the finder and casts it
 * to the type of the field it fills, while reset sets every one of those fields back to null. The
 * holder's constructor reaches inject through ButterKnife.inject, so all fields are filled before
 * bindData first runs.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderNewDetailAdapter$OrderNewDetailViewHolder$$ViewInjector {
    /**
     * Each findRequiredView call fetches the view for one id from source; the quoted string names
     * the target field and goes into the error the finder raises if the row has no view with that
     * id. Each cast must match the layout: adapter_order_new_detail_number05 is read as a
     * LinearLayout, while the other number ids are TextViews.
     */
    public static void inject(ButterKnife.Finder finder, OrderNewDetailAdapter.OrderNewDetailViewHolder target, Object source) {
        View view = finder.findRequiredView(source, R.id.adapter_order_new_detail_linear, "field 'mLinearLayout'");
        target.mLinearLayout = (LinearLayout) view;
        View view2 = finder.findRequiredView(source, R.id.adapter_order_new_detail_image, "field 'mImageView'");
        target.mImageView = (ImageView) view2;
        View view3 = finder.findRequiredView(source, R.id.adapter_order_new_detail_time, "field 'mTime'");
        target.mTime = (TextView) view3;
        View view4 = finder.findRequiredView(source, R.id.adapter_order_new_detail_name, "field 'mName'");
        target.mName = (TextView) view4;
        View view5 = finder.findRequiredView(source, R.id.adapter_order_new_detail_name_below, "field 'mNameBelow'");
        target.mNameBelow = (TextView) view5;
        View view6 = finder.findRequiredView(source, R.id.adapter_order_new_detail_number, "field 'mNumber'");
        target.mNumber = (TextView) view6;
        View view7 = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_below, "field 'mNumberBelow'");
        target.mNumberBelow = (TextView) view7;
        View view8 = finder.findRequiredView(source, R.id.adapter_order_new_detail_number02, "field 'mNumber02'");
        target.mNumber02 = (TextView) view8;
        View view9 = finder.findRequiredView(source, R.id.adapter_order_new_detail_number_below02, "field 'mNumberBelow02'");
        target.mNumberBelow02 = (TextView) view9;
        View view10 = finder.findRequiredView(source, R.id.adapter_order_new_detail_number05, "field 'mNumberBelow05'");
        target.mNumberBelow05 = (LinearLayout) view10;
        View view11 = finder.findRequiredView(source, R.id.adapter_order_new_detail_money, "field 'mMoney'");
        target.mMoney = (TextView) view11;
        View view12 = finder.findRequiredView(source, R.id.adapter_order_new_detail_not_nub, "field 'mNotNub'");
        target.mNotNub = (TextView) view12;
    }

    /**
     * Drops every view reference the holder keeps; the fields stay null until inject runs again.
     */
    public static void reset(OrderNewDetailAdapter.OrderNewDetailViewHolder target) {
        target.mLinearLayout = null;
        target.mImageView = null;
        target.mTime = null;
        target.mName = null;
        target.mNameBelow = null;
        target.mNumber = null;
        target.mNumberBelow = null;
        target.mNumber02 = null;
        target.mNumberBelow02 = null;
        target.mNumberBelow05 = null;
        target.mMoney = null;
        target.mNotNub = null;
    }
}
