/*
 * Looks up the row's LinearLayout, two TextViews and ImageView by id on the source and stores them
 * in VisitPromotionViewHolder's fields. Every lookup is required, so a missing id stops injection
 * with an error naming the field. reset nulls all four fields so the holder no longer refers to
 * the row's views.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitPromotionAdapter$VisitPromotionViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitPromotionAdapter.VisitPromotionViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_title, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_money, "field 'textView02'");
    target.textView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
  }

  public static void reset(VisitPromotionAdapter.VisitPromotionViewHolder target) {
    target.mLinearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
    target.mImageView = null;
  }
}
