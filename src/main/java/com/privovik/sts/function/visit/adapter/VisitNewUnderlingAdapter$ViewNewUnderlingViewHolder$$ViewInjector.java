/*
 * Binds a row holder's ten view fields to views found by id in the inflated row, and clears them
 * again. inject asks the finder for each required view, casts it to the field's type and assigns
 * it. reset sets the same ten fields to null, so it is meant to run after inject once the views
 * are released.
 */
package com.privovik.sts.function.visit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitNewUnderlingAdapter$ViewNewUnderlingViewHolder$$ViewInjector {
  /**
   * Each lookup passes a field description that the finder can use in its error when the id is
   * missing from source. The casts assume the layout's views with those ids are of the matching
   * TextView or RecyclerView type.
   */
  public static void inject(ButterKnife.Finder finder, final VisitNewUnderlingAdapter.ViewNewUnderlingViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_user_name, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_label_rv, "field 'labelRv'");
    target.labelRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_label_below_textview, "field 'mLablel'");
    target.mLablel = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_img_compe_rv, "field 'compeImgRv'");
    target.compeImgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_text_rv, "field 'textRv'");
    target.textRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_address, "field 'address'");
    target.address = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_along_tv, "field 'along'");
    target.along = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_point_name_tv, "field 'pointName'");
    target.pointName = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject set, in the same order.
   */
  public static void reset(VisitNewUnderlingAdapter.ViewNewUnderlingViewHolder target) {
    target.userName = null;
    target.labelRv = null;
    target.mLablel = null;
    target.imgRv = null;
    target.compeImgRv = null;
    target.textRv = null;
    target.address = null;
    target.time = null;
    target.along = null;
    target.pointName = null;
  }
}
