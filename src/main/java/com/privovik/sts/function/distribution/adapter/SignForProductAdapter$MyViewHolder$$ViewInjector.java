/*
 * Binds the seven widgets of a product-row view holder to their views by resource id, and clears
 * them again. inject looks up each view through the ButterKnife finder and casts it to its field's
 * type, while reset nulls the same fields so the holder lets go of its views.
 */
package com.privovik.sts.function.distribution.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SignForProductAdapter$MyViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so the finder fails when an id is missing from source, and the
   * quoted description names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final SignForProductAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_for_product_name_tv, "field 'productNameTv'");
    target.productNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_for_need_send_tv, "field 'needSendTv'");
    target.needSendTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_for_subtract_iv, "field 'subtractIv'");
    target.subtractIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sign_for_numb_et, "field 'numbEt'");
    target.numbEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.sign_for_unit_tv, "field 'unitTv'");
    target.unitTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_for_add_iv, "field 'addIv'");
    target.addIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sign_for_bottom_v, "field 'bottomV'");
    // bottomV is declared as a plain View, so no cast is needed here.
    target.bottomV = view;
  }

  /**
   * Clears exactly the seven fields inject sets, in the same order.
   */
  public static void reset(SignForProductAdapter.MyViewHolder target) {
    target.productNameTv = null;
    target.needSendTv = null;
    target.subtractIv = null;
    target.numbEt = null;
    target.unitTv = null;
    target.addIv = null;
    target.bottomV = null;
  }
}
