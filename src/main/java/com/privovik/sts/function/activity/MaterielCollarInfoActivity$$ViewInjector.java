/*
 * Binds the four views of the detail screen onto MaterielCollarInfoActivity's fields and clears
 * them again. inject looks up each view by id through the finder and casts it to the field's type,
 * and reset nulls the same four fields.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MaterielCollarInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MaterielCollarInfoActivity target, Object source) {
    View view;
    // findRequiredView gets the field name for its error text, and every lookup here is required,
    // so a layout missing any of these ids makes inject throw.
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.materiel_collar_info_source_goods_name_tv, "field 'sourceGoods'");
    target.sourceGoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.materiel_collar_info_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.materiel_collar_info_source_goods_ll, "field 'sourceGoodsLL'");
    target.sourceGoodsLL = (LinearLayout) view;
  }

  public static void reset(MaterielCollarInfoActivity target) {
    target.frameLayout = null;
    target.sourceGoods = null;
    target.mRv = null;
    target.sourceGoodsLL = null;
  }
}
