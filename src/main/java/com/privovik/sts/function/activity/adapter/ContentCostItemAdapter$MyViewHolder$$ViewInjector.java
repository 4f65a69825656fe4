/*
 * Binds the image, the name text and the amount edit field of a cost row to the holder's fields by
 * id from the given source; reset sets all three back to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ContentCostItemAdapter$MyViewHolder$$ViewInjector {
  /**
   * Every view is looked up as required, so a layout missing any of these ids fails at binding
   * time.
   */
  public static void inject(ButterKnife.Finder finder, final ContentCostItemAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_content_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.product_content_name_tv, "field 'productName'");
    target.productName = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_product_item_edit, "field 'numEt'");
    target.numEt = (EditText) view;
  }

  public static void reset(ContentCostItemAdapter.MyViewHolder target) {
    target.img = null;
    target.productName = null;
    target.numEt = null;
  }
}
