/*
 * Binds the three text views of a water-bill row to the holder's fields, looking each one up by id
 * in the given source, and reset clears them again.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CollarWaterBillAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout that lacks any of these ids fails here and does not
   * leave a null field.
   */
  public static void inject(ButterKnife.Finder finder, final CollarWaterBillAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collar_water_bill_time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.collar_water_bill_type_and_name_tv, "field 'typeName'");
    target.typeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.collar_water_bill_number_tv, "field 'number'");
    target.number = (TextView) view;
  }

  public static void reset(CollarWaterBillAdapter.MyViewHolder target) {
    target.time = null;
    target.typeName = null;
    target.number = null;
  }
}
