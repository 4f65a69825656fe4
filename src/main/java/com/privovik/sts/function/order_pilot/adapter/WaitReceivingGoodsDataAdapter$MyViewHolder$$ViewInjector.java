/*
 * Binds the two views of a date-group row to WaitReceivingGoodsDataAdapter.MyViewHolder: inject
 * looks up the date text and the nested RecyclerView by id in the source and casts them into the
 * holder's fields, and reset sets both fields back to null.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class  WaitReceivingGoodsDataAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WaitReceivingGoodsDataAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_time, "field 'timeTv'");
        target.timeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.adapter_order_list_recycle, "field 'mRv'");
        target.mRv = (RecyclerView) view;
    }

    public static void reset(WaitReceivingGoodsDataAdapter.MyViewHolder target) {
        target.timeTv = null;
        target.mRv = null;
    }
}
