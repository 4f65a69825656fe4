/*
 * Binds the twelve view fields of NotRestaurantCaseDetailActivity to views in its layout, and
 * clears them again. inject finds each resource id through the Finder in source and casts the
 * result to the field's type. reset sets all twelve back to null. inject needs the layout already
 * set as content; reset undoes it.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NotRestaurantCaseDetailActivity$$ViewInjector {
  /**
   * NotRestaurantCaseDetailActivity calls ButterKnife.inject(this) right after setContentView, so
   * these ids are present when this runs.
   */
  public static void inject(ButterKnife.Finder finder, final NotRestaurantCaseDetailActivity target, Object source) {
    View view;
    // Every lookup is required. A missing id stops injection with an error naming the quoted
    // field, and a view of another class fails at the cast that follows.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_address_type_tv, "field 'addressTypeTv'");
    target.addressTypeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_address_name_ll, "field 'addressLL'");
    target.addressLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_address_title_tv, "field 'addressTitleTv'");
    target.addressTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_address_name_tv, "field 'addressNameTv'");
    target.addressNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_person_count_tv, "field 'personCountTv'");
    target.personCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_activity_tv, "field 'activityNameTv'");
    target.activityNameTv = (TextView) view;
    // Three RecyclerViews are bound here: judge, sale and gift products. The activity fills them
    // later from the same response.
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_judge_product_rv, "field 'judgeProductRv'");
    target.judgeProductRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_sale_product_rv, "field 'saleProductRv'");
    target.saleProductRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_gift_product_rv, "field 'giftProductRv'");
    target.giftProductRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.not_restaurant_case_detail_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
  }

  /**
   * Reverses inject. Until inject runs again, none of these fields may be used.
   */
  public static void reset(NotRestaurantCaseDetailActivity target) {
    target.frameLayout = null;
    target.addressTypeTv = null;
    target.addressLL = null;
    target.addressTitleTv = null;
    target.addressNameTv = null;
    target.startTimeTv = null;
    target.personCountTv = null;
    target.activityNameTv = null;
    target.judgeProductRv = null;
    target.saleProductRv = null;
    target.giftProductRv = null;
    target.endTimeTv = null;
  }
}
