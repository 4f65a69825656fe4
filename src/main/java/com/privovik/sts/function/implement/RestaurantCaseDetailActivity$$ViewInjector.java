/*
 * Connects the nine annotated view fields of RestaurantCaseDetailActivity to views found in the
 * given source, and clears them again. inject has to run after the layout holding these ids
 * exists, because every lookup is a required one. reset puts the same fields back to null so the
 * activity no longer holds the views.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class RestaurantCaseDetailActivity$$ViewInjector {
  /**
   * Each id is looked up through the finder with a required lookup, and the result is cast to the
   * field's declared type. The last argument names the field in any failure message. A view of a
   * different class at an id would fail its cast.
   */
  public static void inject(ButterKnife.Finder finder, final RestaurantCaseDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_detail_dot_name_tv, "field 'dotNameTv'");
    target.dotNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_detail_start_time_tv, "field 'startTimeTv'");
    target.startTimeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_detail_person_count_tv, "field 'personCountTv'");
    target.personCountTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_detail_activity_tv, "field 'activityNameTv'");
    target.activityNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_detail_judge_product_rv, "field 'judgeProductRv'");
    target.judgeProductRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_detail_sale_product_rv, "field 'saleProductRv'");
    target.saleProductRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_detail_gift_product_rv, "field 'giftProductRv'");
    target.giftProductRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_detail_end_time_tv, "field 'endTimeTv'");
    target.endTimeTv = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject sets, so the two lists have to be changed together when a
   * field is added or removed.
   */
  public static void reset(RestaurantCaseDetailActivity target) {
    target.frameLayout = null;
    target.dotNameTv = null;
    target.startTimeTv = null;
    target.personCountTv = null;
    target.activityNameTv = null;
    target.judgeProductRv = null;
    target.saleProductRv = null;
    target.giftProductRv = null;
    target.endTimeTv = null;
  }
}
