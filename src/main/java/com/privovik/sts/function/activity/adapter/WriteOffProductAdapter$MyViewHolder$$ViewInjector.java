/*
 * Fills the four view fields of a row in the write-off product list by id: the name label, the
 * quantity view, the divider line and the planned-number label. reset sets them all to null.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WriteOffProductAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WriteOffProductAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_product_item_name_tv, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_product_item_et, "field 'editText'");
    // The quantity view is cast only as TextView, which matches the type the holder declares.
    target.editText = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_product_item_line_v, "field 'line'");
    target.line = (View) view;
    view = finder.findRequiredView(source, R.id.write_off_product_item_plan_number_tv, "field 'planNumber'");
    target.planNumber = (TextView) view;
  }

  public static void reset(WriteOffProductAdapter.MyViewHolder target) {
    target.name = null;
    target.editText = null;
    target.line = null;
    target.planNumber = null;
  }
}
