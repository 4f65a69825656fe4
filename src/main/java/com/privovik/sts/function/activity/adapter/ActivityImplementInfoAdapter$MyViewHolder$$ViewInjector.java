/*
 * Binds the row views of ActivityImplementInfoAdapter.MyViewHolder. Each id is looked up with
 * findRequiredView, cast to the field's type and stored, and reset sets the same four fields back
 * to null. No click listeners are set.
 */
package com.privovik.sts.function.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityImplementInfoAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityImplementInfoAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_implement_info_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_info_num_tv, "field 'numTv'");
    target.numTv = (TextView) view;
    // The view must be a RecyclerView, or the cast fails; it holds the row's nested attachment
    // list.
    view = finder.findRequiredView(source, R.id.activity_implement_info_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_info_line_v, "field 'line'");
    target.line = view;
  }

  public static void reset(ActivityImplementInfoAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.numTv = null;
    target.mRv = null;
    target.line = null;
  }
}
