/*
 * Binds the five TextView fields of ActivityDetailedAdapter.MyViewHolder to views found by
 * resource id in a source object, and sets them back to null in reset; the holder's bind code
 * reads these fields, so they must be filled first.
 */
package com.privovik.sts.function.activity_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityDetailedAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityDetailedAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when an id is missing from the inflated
    // layout, and the quoted field name is used in that error message.
    view = finder.findRequiredView(source, R.id.detailed_item_purpose_name_tv, "field 'purposeNameTv'");
    target.purposeNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.detailed_item_value_tv, "field 'valueTv'");
    target.valueTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.detailed_item_content_tv, "field 'contentTv'");
    target.contentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.detailed_item_memo_tv, "field 'memoTv'");
    target.memoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.detailed_item_right_top_hint_tv, "field 'rightTopHintTv'");
    target.rightTopHintTv = (TextView) view;
  }

  public static void reset(ActivityDetailedAdapter.MyViewHolder target) {
    target.purposeNameTv = null;
    target.valueTv = null;
    target.contentTv = null;
    target.memoTv = null;
    target.rightTopHintTv = null;
  }
}
