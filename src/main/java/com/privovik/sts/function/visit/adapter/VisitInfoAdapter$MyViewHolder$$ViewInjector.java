/*
 * Binds the six view fields of VisitInfoAdapter's row holder to the views with matching ids in the
 * inflated row, and clears them again. inject looks up each id through the Finder and casts the
 * result to the field's type; reset sets every field back to null so the holder no longer
 * references the row's views.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitInfoAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitInfoAdapter.MyViewHolder target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is not found, and the quoted field text
    // goes into that error message; the cast on the next line fails if the layout's view is not an
    // ImageView.
    view = finder.findRequiredView(source, R.id.visit_info_item_logo_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_logo_tv, "field 'logo'");
    target.logo = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_point_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_job, "field 'job'");
    target.job = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_info_tv, "field 'info'");
    target.info = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_start_tv, "field 'startVisit'");
    target.startVisit = (TextView) view;
  }

  /**
   * Nulls the same six fields that inject sets, so the two methods must be kept in step when a
   * field is added.
   */
  public static void reset(VisitInfoAdapter.MyViewHolder target) {
    target.img = null;
    target.logo = null;
    target.name = null;
    target.job = null;
    target.info = null;
    target.startVisit = null;
  }
}
