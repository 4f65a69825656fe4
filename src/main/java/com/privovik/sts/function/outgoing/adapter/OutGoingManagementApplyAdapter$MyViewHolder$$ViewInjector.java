/*
 * Fills the line, customer and time fields of an OutGoingManagementApplyAdapter row holder by view
 * id, reporting the quoted field name if an id is missing; reset sets all three to null.
 */
package com.privovik.sts.function.outgoing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OutGoingManagementApplyAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.outgoing.adapter.OutGoingManagementApplyAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.out_going_item_customer, "field 'custTomer'");
    target.custTomer = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_going_item_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.out_going_bottom_line, "field 'line'");
    // As in the other row binder, the divider is stored as a plain View with no cast.
    target.line = view;
  }
  public static void reset(com.privovik.sts.function.outgoing.adapter.OutGoingManagementApplyAdapter.MyViewHolder target) {
    target.custTomer = null;
    target.time = null;
    target.line = null;
  }
}
