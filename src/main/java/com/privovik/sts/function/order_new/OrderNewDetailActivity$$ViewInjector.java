/*
 * Binds OrderNewDetailActivity's view fields to the views found by resource ID in source, and
 * wires two toolbar views to the activity's onViewClicked handler. Because every lookup uses
 * findRequiredView, inject must run after the layout has been set. The quoted description in each
 * lookup names the field in the error raised when a view is missing. reset nulls each field that
 * inject assigned, so the activity no longer holds those views.
 */
package com.privovik.sts.function.order_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Butter Knife view injector for OrderNewDetailActivity
public class OrderNewDetailActivity$$ViewInjector {
    /**
     * Each view is looked up in source and cast to the field's declared type. When the activity
     * calls ButterKnife.inject(this), source is the activity itself. Each cast assumes the
     * layout's view with that ID really is a TextView, RecyclerView, FrameLayout or ImageView.
     */
    public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_new.OrderNewDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_order_new_detail_title, "field 'mTitle'");
        //noinspection ResourceType
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_new_detail_title_money, "field 'mTitleMoney'");
        //noinspection ResourceType
        target.mTitleMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_new_detail_title_money_below, "field 'mTitleMoneyBelow'");
        //noinspection ResourceType
        target.mTitleMoneyBelow = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_new_detail_rv, "field 'mRecyclerView'");
        //noinspection ResourceType
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.activity_order_new_detail_text01, "field 'mText01'");
        //noinspection ResourceType
        target.mText01 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_new_detail_text02, "field 'mText02'");
        //noinspection ResourceType
        target.mText02 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_new_detail_text03, "field 'mText03'");
        //noinspection ResourceType
        target.mText03 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_new_detail_text04, "field 'mText04'");
        //noinspection ResourceType
        target.mText04 = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_order_new_detail_frame, "field 'frameLayout'");
        //noinspection ResourceType
        target.frameLayout = (FrameLayout) view;
        // toolbar_title_image both fills mImageView and gets a listener that forwards clicks to
        // onViewClicked. That method switches on the view ID to tell this view apart from
        // toolbar_titles.
        view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImageView' and method 'onViewClicked'");
        //noinspection ResourceType
        target.mImageView = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // mTextViewtitle has no click handler, so the cast result is assigned directly without
        // going through the view variable.
        target.mTextViewtitle = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'mTextViewtitle'");
        // This is the second listener that forwards to the same onViewClicked method. Each
        // listener passes on the clicked view, so the switch there can choose the action by its
        // ID.
        view = finder.findRequiredView(source, R.id.toolbar_titles, "field 'mTextViewtitleRite' and method 'onViewClicked'");
        //noinspection ResourceType
        target.mTextViewtitleRite = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
    }

    /**
     * Clears the same twelve fields that inject assigns. The click listeners set on the two
     * toolbar views are left on those views.
     */
    public static void reset(com.privovik.sts.function.order_new.OrderNewDetailActivity target) {
        target.mTitle = null;
        target.mTitleMoney = null;
        target.mTitleMoneyBelow = null;
        target.mRecyclerView = null;
        target.mText01 = null;
        target.mText02 = null;
        target.mText03 = null;
        target.mText04 = null;
        target.frameLayout = null;
        target.mImageView = null;
        target.mTextViewtitle = null;
        target.mTextViewtitleRite = null;
    }
}
