/*
 * Wires the name and number text fields of a count row holder to views found by resource id,
 * failing with the quoted field name if one is missing; reset nulls both fields.
 */
package com.privovik.sts.function.dot.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/* Generated class from ButterKnife. Do not modify! */
public class DotTypeCountAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DotTypeCountAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dot_type_count_item_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.dot_type_count_item_numb, "field 'numb'");
    target.numb = (TextView) view;
  }

  public static void reset(DotTypeCountAdapter.MyViewHolder target) {
    target.name = null;
    target.numb = null;
  }
}
