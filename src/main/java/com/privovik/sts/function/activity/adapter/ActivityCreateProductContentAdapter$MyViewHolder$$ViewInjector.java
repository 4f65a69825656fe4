/*
 * Binds the product name and count text views of an ActivityCreateProductContentAdapter row
 * holder: inject looks each up by id in the source and stores it, and reset clears both fields.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityCreateProductContentAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityCreateProductContentAdapter.MyViewHolder target, Object source) {
    View view;
    // The quoted field name goes into the error raised when the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.activity_create_product_content_name_tv, "field 'productName'");
    target.productName = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_create_product_content_number_tv, "field 'productNumber'");
    target.productNumber = (TextView) view;
  }

  public static void reset(ActivityCreateProductContentAdapter.MyViewHolder target) {
    target.productName = null;
    target.productNumber = null;
  }
}
