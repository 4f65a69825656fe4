/*
 * Connects SelectTypeActivity's RecyclerView field from the given source with a required lookup,
 * and sets it back to null in reset.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SelectTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_implement_type_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
  }

  public static void reset(SelectTypeActivity target) {
    target.mRv = null;
  }
}
