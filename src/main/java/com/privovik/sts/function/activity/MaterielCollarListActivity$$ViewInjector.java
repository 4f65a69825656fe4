/*
 * Binds MaterielCollarListActivity's single XRecyclerView field from the materiel_collar_list_rv
 * id and nulls it on reset; the lookup is required, so a missing id makes inject throw.
 */
package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MaterielCollarListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MaterielCollarListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.materiel_collar_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(MaterielCollarListActivity target) {
    target.mRv = null;
  }
}
