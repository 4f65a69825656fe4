/*
 * Binds the row views of a ReimbursementInfoDetailAdapter.MyViewHolder to the seven ids in its row
 * layout. inject finds each required view in source, casts it to the field's type and stores it.
 * reset sets every field back to null so the holder drops its view references.
 */
package com.privovik.sts.function.apply.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReimbursementInfoDetailAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.adapter.ReimbursementInfoDetailAdapter.MyViewHolder target, Object source) {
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
    // memoTv is found and cast in a single statement rather than through the view variable; the
    // stored result is the same.
    target.memoTv = (TextView) finder.findRequiredView(source, R.id.apply_add_info_item_memo_tv, "field 'memoTv'");
    view = finder.findRequiredView(source, R.id.wait_reimbursement_hint_tv, "field 'waitHintTv'");
    target.waitHintTv = (TextView) view;
  }

  public static void reset(com.privovik.sts.function.apply.adapter.ReimbursementInfoDetailAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.moneyOrNumberTv = null;
    target.editText = null;
    target.hintTv = null;
    target.bottomV = null;
    target.memoTv = null;
    target.waitHintTv = null;
  }
}
