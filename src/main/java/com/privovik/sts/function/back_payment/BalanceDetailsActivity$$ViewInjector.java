/*
 * Binds the views of a BalanceDetailsActivity to its fields, wires two click handlers and later
 * clears those fields. inject looks up each id in the source through the finder, casts the view to
 * the field's widget type and stores it on the target. The toolbar image and the right-hand
 * toolbar text both forward their clicks to target.onViewClicked, which tells them apart by view
 * id. reset nulls every field that inject assigned, so any field read after reset sees null.
 */
package com.privovik.sts.function.back_payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BalanceDetailsActivity$$ViewInjector {
  /**
   * Looks up the views in the order listed. findRequiredView throws when an id is absent from the
   * source and names the field or method from its last argument in the error, so the layout must
   * contain all seventeen ids.
   */
  public static void inject(ButterKnife.Finder finder, final BalanceDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_date, "field 'mTextData'");
    target.mTextData = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_text01, "field 'mText01'");
    target.mText01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_text02, "field 'mText02'");
    target.mText02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_text03, "field 'mText03'");
    target.mText03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_text04, "field 'mText04'");
    target.mText04 = (TextView) view;
    // Ids and field suffixes cross over here, matching the field annotations: recycle02 fills
    // mRecyclerView and recycle fills mRecyclerView02.
    view = finder.findRequiredView(source, R.id.activity_balance_details_recycle02, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_recycle, "field 'mRecyclerView02'");
    target.mRecyclerView02 = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_linear, "field 'mLinearLayout01'");
    target.mLinearLayout01 = (LinearLayout) view;
    // Also crossed: layout01 fills mLinearLayout03 and layout02 fills mLinearLayout04, while
    // linear and linear02 fill mLinearLayout01 and mLinearLayout02.
    view = finder.findRequiredView(source, R.id.activity_balance_details_layout01, "field 'mLinearLayout03'");
    target.mLinearLayout03 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_layout02, "field 'mLinearLayout04'");
    target.mLinearLayout04 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_button01, "field 'mButton01'");
    target.mButton01 = (Button) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_button02, "field 'mButton02'");
    target.mButton02 = (Button) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_linear02, "field 'mLinearLayout02'");
    target.mLinearLayout02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_balance_details_text, "field 'mTextView'");
    target.mTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = (ImageView) view;
    // Both listeners call the same onViewClicked with the clicked view, and that method switches
    // on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTextViewtitle'");
    target.mTextViewtitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar_titles, "field 'mTextViewtitleRite' and method 'onViewClicked'");
    target.mTextViewtitleRite = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }
  /**
   * Nulls each of the seventeen fields inject assigned, dropping the activity's references to its
   * views.
   */
  public static void reset(BalanceDetailsActivity target) {
    target.mTextData = null;
    target.mText01 = null;
    target.mText02 = null;
    target.mText03 = null;
    target.mText04 = null;
    target.mRecyclerView = null;
    target.mRecyclerView02 = null;
    target.mLinearLayout01 = null;
    target.mLinearLayout03 = null;
    target.mLinearLayout04 = null;
    target.mButton01 = null;
    target.mButton02 = null;
    target.mLinearLayout02 = null;
    target.mTextView = null;
    target.mImageView = null;
    target.mTextViewtitle = null;
    target.mTextViewtitleRite = null;
  }
}
