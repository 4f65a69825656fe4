/*
 * Binds the views of the write-off detail screen onto the matching fields of
 * ActivityWriteOffInfoActivity, and clears them again. inject looks up each required view by its
 * resource id in source through the ButterKnife finder and casts it to the field's type. reset
 * nulls the same seven fields.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityWriteOffInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityWriteOffInfoActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout;
    // the quoted field name is used only in that failure message.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.write_off_info_product_rv, "field 'productRv'");
    target.productRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_cost_rv, "field 'costRv'");
    target.costRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_org_name_tv, "field 'org_name'");
    target.org_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_memo_tv, "field 'memoTv'");
    target.memoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_point_name_tv, "field 'pointName'");
    target.pointName = (TextView) view;
  }

  /**
   * Nulls every field that inject set, dropping the references to the views.
   */
  public static void reset(ActivityWriteOffInfoActivity target) {
    target.frameLayout = null;
    target.productRv = null;
    target.costRv = null;
    target.time = null;
    target.org_name = null;
    target.memoTv = null;
    target.pointName = null;
  }
}
