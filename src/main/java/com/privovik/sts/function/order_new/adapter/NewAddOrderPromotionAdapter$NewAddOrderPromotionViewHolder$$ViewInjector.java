/*
 * Binds each view field of the promotion row holder to its view in the row layout by resource id,
 * and clears those fields again. The Finder looks up each id on the source object, and the string
 * passed with it names the field for the error raised when the view is absent. reset sets every
 * field back to null so the holder stops referring to the views.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderPromotionAdapter$NewAddOrderPromotionViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout lacking any of the seven ids fails here instead of
   * leaving a null field. The casts assume the layout declares each id with the matching widget
   * class: two text views, three linear layouts, an image view and an edit field.
   */
  public static void inject(ButterKnife.Finder finder, final NewAddOrderPromotionAdapter.NewAddOrderPromotionViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_product01, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_product02, "field 'mTitle02'");
    target.mTitle02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_jian, "field 'mJian'");
    target.mJian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_jia, "field 'mJia'");
    target.mJia = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_et, "field 'mEditText'");
    target.mEditText = (EditText) view;
  }

  public static void reset(NewAddOrderPromotionAdapter.NewAddOrderPromotionViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTitle = null;
    target.mTitle02 = null;
    target.mJian = null;
    target.mJia = null;
    target.mEditText = null;
  }
}
