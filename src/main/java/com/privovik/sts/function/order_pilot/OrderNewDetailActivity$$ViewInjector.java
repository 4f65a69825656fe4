/*
 * Binds the view fields of an OrderNewDetailActivity to views found in a source by layout id, and
 * routes clicks on two toolbar views to the activity's onViewClicked. Because every lookup is
 * required, inject must run after the activity's layout has been set. reset clears the same
 * fourteen fields so that the activity stops holding the views.
 */
package com.privovik.sts.function.order_pilot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderNewDetailActivity$$ViewInjector {
  /**
   * Each step looks up one id and casts the view to the field's type. A view of another class
   * fails at the cast with a ClassCastException, and findRequiredView fails when the id is
   * missing, using the quoted description to name the field in the message.
   */
  public static void inject(ButterKnife.Finder finder, final OrderNewDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_title_money, "field 'mTitleMoney'");
    target.mTitleMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_title_money_below, "field 'mTitleMoneyBelow'");
    target.mTitleMoneyBelow = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_rv, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_text01, "field 'mText01'");
    target.mText01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_text02, "field 'mText02'");
    target.mText02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_text03, "field 'mText03'");
    target.mText03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_text05, "field 'mText05'");
    target.mText05 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_text04, "field 'mText04'");
    target.mText04 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_text10, "field 'typeTv'");
    target.typeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_order_new_detail_frame, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    // The toolbar image and the right-hand title share one handler; onViewClicked tells them apart
    // by the view's id, so both listeners pass the clicked view through unchanged.
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTextViewtitle'");
    target.mTextViewtitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_titles, "field 'mTextViewtitleRite' and method 'onViewClicked'");
    target.mTextViewtitleRite = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets every field that inject assigned back to null; the click listeners stay attached to the
   * views themselves.
   */
  public static void reset(OrderNewDetailActivity target) {
    target.mTitle = null;
    target.mTitleMoney = null;
    target.mTitleMoneyBelow = null;
    target.mRecyclerView = null;
    target.mText01 = null;
    target.mText02 = null;
    target.mText03 = null;
    target.mText05 = null;
    target.mText04 = null;
    target.typeTv = null;
    target.frameLayout = null;
    target.mImageView = null;
    target.mTextViewtitle = null;
    target.mTextViewtitleRite = null;
  }
}
