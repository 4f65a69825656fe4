/*
 * Connects a MainItemAdapter row holder to its layout. inject finds the single MainItemView by
 * resource id in the source and casts it into the holder, and reset sets that field back to null.
 */
package com.privovik.sts.function.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.function.main.view.MainItemView;

public class MainItemAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainItemAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_item_miv, "field 'mainItemView'");
    target.mainItemView = (MainItemView) view;
  }

  public static void reset(MainItemAdapter.MyViewHolder target) {
    target.mainItemView = null;
  }
}
