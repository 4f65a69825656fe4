/*
 * Binds WriteOffPointSelectActivity's list. inject finds the required RecyclerView by id and
 * stores it in mRv, and reset sets mRv back to null.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class WriteOffPointSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WriteOffPointSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_point_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
  }

  public static void reset(WriteOffPointSelectActivity target) {
    target.mRv = null;
  }
}
