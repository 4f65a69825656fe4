/*
 * ButterKnife-style binder for ApplyListAdapter.MyViewHolder. It looks up each of the five row
 * views by resource id and stores it in the matching holder field, and reset sets every field back
 * to null.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyListAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails when a view with this id is missing, and the quoted field name is
    // used in that error.
    view = finder.findRequiredView(source, R.id.list_item_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_date_tv, "field 'dateTv'");
    target.dateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
  }

  public static void reset(ApplyListAdapter.MyViewHolder target) {
    target.stateTv = null;
    target.titleTv = null;
    target.dateTv = null;
    target.contentTv = null;
    target.bottomV = null;
  }
}
