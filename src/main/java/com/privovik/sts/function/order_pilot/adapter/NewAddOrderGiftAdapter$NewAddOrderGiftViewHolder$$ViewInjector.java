/*
 * Binds the seven views of a NewAddOrderGiftAdapter gift row holder by id: the clickable row
 * container, image, two title texts, the minus and plus containers and the quantity field. reset
 * sets all seven to null. The minus and plus ids are cast to LinearLayout, and the quantity id to
 * EditText, so the row layout must use those view types.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderGiftAdapter$NewAddOrderGiftViewHolder$$ViewInjector {
  /**
   * Each view is looked up by id in the source. A missing id fails with the quoted field name in
   * the message, and a view of another type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final NewAddOrderGiftAdapter.NewAddOrderGiftViewHolder target, Object source) {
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

  /**
   * Clears every bound view so the holder keeps no reference to the row layout.
   */
  public static void reset(NewAddOrderGiftAdapter.NewAddOrderGiftViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTitle = null;
    target.mTitle02 = null;
    target.mJian = null;
    target.mJia = null;
    target.mEditText = null;
  }
}
