/*
 * Binds the five views of a reimbursement row to the fields of
 * ReimbursementListAdapter.MyViewHolder and clears them again.
 */
package com.privovik.sts.function.scan_out_stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReimbursementListAdapter$MyViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is missing; these ids are the
   * ones in the order row layout that the adapter inflates.
   */
  public static void inject(ButterKnife.Finder finder, final ReimbursementListAdapter.MyViewHolder target, Object source) {
    View view;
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

  /**
   * Nulls the five fields so the holder drops the views.
   */
  public static void reset(ReimbursementListAdapter.MyViewHolder target) {
    target.stateTv = null;
    target.titleTv = null;
    target.dateTv = null;
    target.contentTv = null;
    target.bottomV = null;
  }
}
