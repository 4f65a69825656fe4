/*
 * Copies views from the layout into the fields of an OrderDeliveryListDetailsActivity and clears
 * them again. ButterKnife.inject(target) finds this class by its name and calls inject, so the
 * field names and view ids here must stay in step with the @InjectView annotations on the
 * activity.
 */
package com.privovik.sts.function.order_pilot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderDeliveryListDetailsActivity$$ViewInjector
{
    /**
     * Looks up each id in source and casts it to the field's type. findRequiredView fails with the
     * quoted field description if an id is missing, and a wrong widget type fails at the cast, so
     * the layout must hold all seven ids.
     */
    public static void inject(ButterKnife.Finder finder, final OrderDeliveryListDetailsActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.activity_order_delivery_list_detail_title, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_delivery_list_detail_title_money, "field 'mTitleMoney'");
        target.mTitleMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_delivery_list_detail_rv, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.activity_order_delivery_list_detail_text01, "field 'mText01'");
        target.mText01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_delivery_list_detail_text02, "field 'mText02'");
        target.mText02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_delivery_list_detail_text03, "field 'mText03'");
        target.mText03 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_delivery_list_detail_text04, "field 'mText04'");
        target.mText04 = (TextView) view;
    }
    
    /**
     * Nulls all seven fields so the activity no longer holds its views; the fields must not be
     * used again until inject runs.
     */
    public static void reset(OrderDeliveryListDetailsActivity target)
    {
        target.mTitle = null;
        target.mTitleMoney = null;
        target.mRecyclerView = null;
        target.mText01 = null;
        target.mText02 = null;
        target.mText03 = null;
        target.mText04 = null;
    }
}
