/*
 * Binds the view fields of RestaurantCaseAddActivity and sends clicks on its tappable views to
 * that activity. inject looks up each id in source, casts the view to the field's type, and stores
 * it on the target. Eleven of the views get a listener that only forwards to target.onClick(View),
 * which picks the action by view id. inject must run after the activity's layout is set, or the
 * lookups fail. reset clears the thirteen fields but leaves the listeners on the views.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Has no state of its own: both static methods act only on the target they are given.
 */
public class RestaurantCaseAddActivity$$ViewInjector {
  /**
   * source is where the views are searched and finder knows how to search it. Each of the
   * seventeen lookups fails with its quoted description if the id is missing, so the layout must
   * contain every id listed here. The target's fields must not be private because they are
   * assigned directly.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.implement.RestaurantCaseAddActivity target, Object source) {
    // One local is reused for every lookup, so each view is stored or given its listener before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.restaurant_case_add_activity_dot_name_tv, "field 'dotNameTv'");
    // The cast uses the field's declared type, so a view of an unrelated class at this id throws
    // ClassCastException here.
    target.dotNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_add_start_time_tv, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = (TextView) view;
    // The anonymous listener captures target, which is why the parameter is final. It passes the
    // clicked view on unchanged, so all click-bound views share one handler that dispatches by
    // getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.restaurant_case_add_refresh_start_time_iv, "field 'refreshStartTimeIv' and method 'onClick'");
    target.refreshStartTimeIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.restaurant_case_add_person_count_et, "field 'personCountEt'");
    target.personCountEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_add_activity_name_tv, "field 'activityNameTv'");
    target.activityNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_add_judge_product_rv, "field 'judgeProductRv'");
    target.judgeProductRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_add_judge_add_product_ll, "field 'addJudgeProductLL' and method 'onClick'");
    target.addJudgeProductLL = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.restaurant_case_add_sale_product_rv, "field 'saleProductRv'");
    target.saleProductRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_add_gift_product_rv, "field 'giftProductRv'");
    target.giftProductRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.restaurant_case_add_gift_add_product_ll, "field 'addGiftProductLL' and method 'onClick'");
    target.addGiftProductLL = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.restaurant_case_add_end_time_tv, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.restaurant_case_add_refresh_end_time_iv, "field 'refreshEndTimeIv' and method 'onClick'");
    target.refreshEndTimeIv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.restaurant_case_add_save_draft_tv, "field 'saveDraftTv' and method 'onClick'");
    target.saveDraftTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on, views are bound only for clicks. The activity keeps no field for them, so each
    // is found, given the forwarding listener, and then dropped.
    view = finder.findRequiredView(source, R.id.restaurant_case_add_select_activity_dot_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.restaurant_case_add_select_activity_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.restaurant_case_add_sale_add_product_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.restaurant_case_add_submit_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the thirteen field references so the activity no longer holds its views. The four
   * click-only views have no field to clear, and listeners set by inject stay on the views.
   */
  public static void reset(com.privovik.sts.function.implement.RestaurantCaseAddActivity target) {
    target.dotNameTv = null;
    target.startTimeTv = null;
    target.refreshStartTimeIv = null;
    target.personCountEt = null;
    target.activityNameTv = null;
    target.judgeProductRv = null;
    target.addJudgeProductLL = null;
    target.saleProductRv = null;
    target.giftProductRv = null;
    target.addGiftProductLL = null;
    target.endTimeTv = null;
    target.refreshEndTimeIv = null;
    target.saveDraftTv = null;
  }
}
