/*
 * Binds the three TextViews of a ProcessRecordAdapter.MyViewHolder to their row views by id, and
 * reset sets them back to null; inject must run before the holder's fields are read.
 */
package com.privovik.sts.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ProcessRecordAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout that lacks any one of the three ids fails here rather
   * than later.
   */
  public static void inject(ButterKnife.Finder finder, final ProcessRecordAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_order_item_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_item_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_order_item_sign, "field 'mSign'");
    target.mSign = (TextView) view;
  }

  public static void reset(ProcessRecordAdapter.MyViewHolder target) {
    target.mName = null;
    target.mTime = null;
    target.mSign = null;
  }
}
