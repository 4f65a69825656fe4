/*
 * Binds the six child views of a row to the matching fields of ApplyInfoItemAdapter.MyViewHolder,
 * and clears them again. inject looks up each view by its resource id through the finder and casts
 * it to the field's type. reset sets every one of those fields back to null.
 */
package com.privovik.sts.function.apply.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyInfoItemAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field. The string names that field in the failure message.
   */
  public static void inject(ButterKnife.Finder finder, final ApplyInfoItemAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_add_info_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_info_item_money_or_number_tv, "field 'moneyOrNumberTv'");
    target.moneyOrNumberTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_info_item_et, "field 'editText'");
    target.editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.apply_add_info_item_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_add_info_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
    view = finder.findRequiredView(source, R.id.apply_add_info_item_memo_tv, "field 'memoTv'");
    target.memoTv = (TextView) view;
  }

  public static void reset(ApplyInfoItemAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.moneyOrNumberTv = null;
    target.editText = null;
    target.hintTv = null;
    target.bottomV = null;
    target.memoTv = null;
  }
}
