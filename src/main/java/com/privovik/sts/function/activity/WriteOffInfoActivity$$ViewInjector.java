/*
 * Binds the five view fields of WriteOffInfoActivity to views found by id in a source through a
 * ButterKnife finder, and clears them again. inject must run after the layout is set so every
 * required lookup finds its view. reset sets each of the same fields back to null.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WriteOffInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WriteOffInfoActivity target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name identifies which binding failed when the
    // id is absent from the source.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.write_off_info_list_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_bear_name_tv, "field 'bearNameTv'");
    target.bearNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_memo_tv, "field 'memoTv'");
    target.memoTv = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject filled, leaving the activity with no view references.
   */
  public static void reset(WriteOffInfoActivity target) {
    target.frameLayout = null;
    target.mRv = null;
    target.bearNameTv = null;
    target.imgRv = null;
    target.memoTv = null;
  }
}
