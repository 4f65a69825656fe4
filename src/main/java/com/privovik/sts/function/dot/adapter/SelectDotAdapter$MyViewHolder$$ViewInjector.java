/*
 * Binds the nine views of one list row to the fields of SelectDotAdapter.MyViewHolder.
 * ButterKnife.inject, called in the holder's constructor, locates this class by its name and runs
 * inject, which finds each view by resource id in the source, casts it and stores it in the
 * matching holder field. reset sets the same nine fields back to null.
 */
package com.privovik.sts.function.dot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SelectDotAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each cast assumes the layout gives that id the matching widget type; an id found on another
   * kind of view would throw ClassCastException here, and the quoted field text names the field
   * when a required view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final SelectDotAdapter.MyViewHolder target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.visit_info_item_state_tv, "field 'state'");
    target.state = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_authentication_label_tv, "field 'authenticationLabel'");
    target.authenticationLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_sign_label_tv, "field 'signLabel'");
    target.signLabel = (TextView) view;
  }

  /**
   * Clears exactly the fields inject sets, so a field added to the holder has to be added to both
   * methods.
   */
  public static void reset(SelectDotAdapter.MyViewHolder target) {
    target.img = null;
    target.logo = null;
    target.name = null;
    target.job = null;
    target.info = null;
    target.startVisit = null;
    target.state = null;
    target.authenticationLabel = null;
    target.signLabel = null;
  }
}
