/*
 * Wires the eight view fields of a customer point row holder to views found by resource id in the
 * given source, and later clears them. ButterKnife.inject in the holder's constructor arrives
 * here. findRequiredView fails with the quoted field name whenever an id is absent from the
 * inflated row, so inject never leaves a field null.
 */
package com.privovik.sts.function.dot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/* Generated class from ButterKnife. Do not modify! */
public class DotTypeListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DotTypeListAdapter.MyViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.visit_info_item_label_tv, "field 'labelTv'");
    target.labelTv = (TextView) view;
  }

  /**
   * Nulls all eight fields set by inject, so the holder no longer refers to the row's views.
   */
  public static void reset(DotTypeListAdapter.MyViewHolder target) {
    target.img = null;
    target.logo = null;
    target.name = null;
    target.job = null;
    target.info = null;
    target.startVisit = null;
    target.state = null;
    target.labelTv = null;
  }
}
