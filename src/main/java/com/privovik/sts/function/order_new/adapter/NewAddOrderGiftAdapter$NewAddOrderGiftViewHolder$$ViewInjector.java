/*
 * Binds the gift-row views of NewAddOrderGiftAdapter's view holder to its fields, and reset clears
 * them.
 */
package com.privovik.sts.function.order_new.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderGiftAdapter$NewAddOrderGiftViewHolder$$ViewInjector {
  /**
   * Each required lookup is searched for inside source, the row's item view passed by the holder's
   * constructor. A missing id fails the row at creation, naming the field in the error.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.order_new.adapter.NewAddOrderGiftAdapter.NewAddOrderGiftViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order, "field 'mLinearLayout'");
    target.mLinearLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_image, "field 'mImageView'");
    target.mImageView = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_product01, "field 'mTitle'");
    target.mTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_product02, "field 'mTitle02'");
    target.mTitle02 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_jian, "field 'mJian'");
    target.mJian = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_jia, "field 'mJia'");
    target.mJia = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_new_add_order_et, "field 'mEditText'");
    target.mEditText = (android.widget.EditText) view;
  }
  /**
   * Nulls every view field inject assigned; this holder has no click bindings to undo.
   */
  public static void reset(com.privovik.sts.function.order_new.adapter.NewAddOrderGiftAdapter.NewAddOrderGiftViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mTitle = null;
    target.mTitle02 = null;
    target.mJian = null;
    target.mJia = null;
    target.mEditText = null;
  }
}
