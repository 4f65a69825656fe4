/*
 * Binds a ContractProductAdapter.MyViewHolder to its row layout. inject finds the clickable row
 * container and the title, price, image and point-name views by id in source, and assigns each to
 * its holder field. reset clears all five fields to null.
 */
package com.privovik.sts.function.approval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ContractProductAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each view is cast to its field's declared type, so changing a view's type in the layout must
   * be matched in the holder.
   */
  public static void inject(ButterKnife.Finder finder, final ContractProductAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_title, "field 'textView01'");
    target.textView01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_money, "field 'textView02'");
    target.textView02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_product_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.adapter_order_add_point_name_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
  }

  public static void reset(ContractProductAdapter.MyViewHolder target) {
    target.mLinearLayout = null;
    target.textView01 = null;
    target.textView02 = null;
    target.mImageView = null;
    target.pointNameTv = null;
  }
}
