/*
 * Connects a MaterielCollarActivity to its layout. Three views are looked up by id and cast into
 * productRv, sourceOfGoods and sourceOffGoodsBtn. The source button and the confirm text both get
 * click listeners that forward to onViewClicked. reset nulls the three fields but leaves both
 * listeners attached.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MaterielCollarActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.MaterielCollarActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.materiel_collar_product_rv, "field 'productRv'");
    target.productRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.materiel_collar_source_of_goods_tv, "field 'sourceOfGoods'");
    target.sourceOfGoods = (TextView) view;
    // One lookup both stores the source button in its field and wires its clicks, as the
    // description string names both uses.
    view = finder.findRequiredView(source, R.id.materiel_collar_source_of_goods_btn, "field 'sourceOffGoodsBtn' and method 'onViewClicked'");
    target.sourceOffGoodsBtn = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is only wired for clicks and is never kept in a field.
    view = finder.findRequiredView(source, R.id.materiel_collar_confirm_tv, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  public static void reset(com.privovik.sts.function.activity.MaterielCollarActivity target) {
    target.productRv = null;
    target.sourceOfGoods = null;
    target.sourceOffGoodsBtn = null;
  }
}
