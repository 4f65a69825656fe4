/*
 * Binds the six views of one binding-list row from the item view into a
 * BindingListAdapter.MyViewHolder. Each lookup uses findRequiredView, so a row layout missing any
 * of these ids fails while the holder is being built. None of them gets a listener, because row
 * clicks are wired in the holder's bindData. reset nulls the same six fields and must list exactly
 * the fields inject sets.
 */
package com.privovik.sts.function.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BindingListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.main.adapter.BindingListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.binding_list_item_name_tv, "field 'itemNameTv'");
    target.itemNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.binding_list_item_user_phone_tv, "field 'userPhoneTv'");
    target.userPhoneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.binding_list_item_time_tv, "field 'timeTv'");
    target.timeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.binding_list_item_sign_state_tv, "field 'signStateTv'");
    target.signStateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.binding_list_item_label_tv, "field 'labelTv'");
    target.labelTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.binding_list_item_label_hot_iv, "field 'hotIv'");
    target.hotIv = (ImageView) view;
  }

  public static void reset(com.privovik.sts.function.main.adapter.BindingListAdapter.MyViewHolder target) {
    target.itemNameTv = null;
    target.userPhoneTv = null;
    target.timeTv = null;
    target.signStateTv = null;
    target.labelTv = null;
    target.hotIv = null;
  }
}
