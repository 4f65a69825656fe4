/*
 * Binds the eight widgets of a return-scan list row onto a ReturnScanListAdapter.MyViewHolder, and
 * clears them again. The holder's constructor calls ButterKnife.inject, so every field is set
 * before bindData runs; reset nulls the same eight fields.
 */
package com.privovik.sts.function.scan_return.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * ReturnScanListAdapter$MyViewHolder$$ViewInjector
 */
public class ReturnScanListAdapter$MyViewHolder$$ViewInjector {
    /**
     * Each lookup resolves one id inside source, the inflated row view, and casts the result to
     * the field's type. A missing id stops injection with the quoted field name, and a widget of
     * another type fails at the cast, so the layout and the holder's field types must agree.
     */
    public static void inject(ButterKnife.Finder finder, final ReturnScanListAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.return_scan_adapter_time_tv, "field 'timeTv'");
        target.timeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.return_scan_adapter_point_name_tv, "field 'pointNameTv'");
        target.pointNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.return_scan_adapter_order_type_tv, "field 'orderTypeTv'");
        target.orderTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.return_scan_adapter_total_tv, "field 'totalTv'");
        target.totalTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.return_scan_adapter_product_info_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.return_scan_adapter_user_name_tv, "field 'userNameTv'");
        target.userNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.return_scan_adapter_stock_tv, "field 'stockNameTv'");
        target.stockNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.return_scan_adapter_reason_tv, "field 'reasonTv'");
        target.reasonTv = (TextView) view;
    }

    /**
     * Nulls every field that inject set, so the holder keeps no references to the row's views.
     */
    public static void reset(ReturnScanListAdapter.MyViewHolder target) {
        target.timeTv = null;
        target.pointNameTv = null;
        target.orderTypeTv = null;
        target.totalTv = null;
        target.mRv = null;
        target.userNameTv = null;
        target.stockNameTv = null;
        target.reasonTv = null;
    }
}
