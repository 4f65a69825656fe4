/*
 * Binds the views of one visit item row to the fields of VisitUnderlingAdapter.MyViewHolder, and
 * can clear them again. inject looks up each view by its resource id and casts it to the field's
 * type. reset nulls the same nine fields.
 */
package com.privovik.sts.function.visit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitUnderlingAdapter$MyViewHolder$$ViewInjector {
  /**
   * findRequiredView is given the field's name for its error message, so a layout missing any of
   * these ids fails here instead of leaving a null field. Each cast must match the view class that
   * the layout declares for that id.
   */
  public static void inject(ButterKnife.Finder finder, final VisitUnderlingAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_user_name, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_underling_item_label_rv, "field 'labelRv'");
    target.labelRv = (RecyclerView) view;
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
   * Drops the holder's references to all nine views that inject set, and leaves the holder's other
   * state untouched.
   */
  public static void reset(VisitUnderlingAdapter.MyViewHolder target) {
    target.userName = null;
    target.labelRv = null;
    target.imgRv = null;
    target.compeImgRv = null;
    target.textRv = null;
    target.address = null;
    target.time = null;
    target.along = null;
    target.pointName = null;
  }
}
