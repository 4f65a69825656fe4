/*
 * Binds the name text and divider of a user row onto SelectUserAdapter.MyViewHolder, via
 * ButterKnife.inject in the holder's constructor, and nulls both in reset.
 */
package com.privovik.sts.function.distribution.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectUserAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectUserAdapter.MyViewHolder target, Object source) {
    View view;
    // A missing id fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.select_user_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_user_item_bottom_v, "field 'bottomV'");
    target.bottomV = view;
  }

  public static void reset(SelectUserAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.bottomV = null;
  }
}
