/*
 * Binds the seven view fields of the delivery details activity to views found by id in a layout
 * source, and clears them again. inject looks up each id with findRequiredView and casts the
 * result to the field's type. reset nulls the same fields. inject has to run after the layout has
 * been set, or the lookups fail.
 */
package com.privovik.sts.function.order_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderDeliveryListDetailsActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the target field, which ButterKnife uses in its error
   * message if the id is absent. A view of another type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_new.OrderDeliveryListDetailsActivity target, Object source) {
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
   * This nulls exactly the seven fields that inject sets, so the activity keeps no references to
   * its views.
   */
  public static void reset(com.privovik.sts.function.order_new.OrderDeliveryListDetailsActivity target) {
    target.mTitle = null;
    target.mTitleMoney = null;
    target.mRecyclerView = null;
    target.mText01 = null;
    target.mText02 = null;
    target.mText03 = null;
    target.mText04 = null;
  }
}
