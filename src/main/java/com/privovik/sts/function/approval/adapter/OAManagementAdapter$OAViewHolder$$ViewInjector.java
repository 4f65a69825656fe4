/*
 * Binds the ten row views of an OAManagementAdapter.OAViewHolder from a layout and clears them
 * again. inject looks up each view by its resource id through the ButterKnife finder, casts it to
 * the widget type declared on the holder, and stores it in the matching field. reset sets the same
 * ten fields back to null.
 */
package com.privovik.sts.function.approval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OAManagementAdapter$OAViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call passes a description string that names the holder field in the
   * error raised when the id is missing from source. The casts assume each view in the layout has
   * the widget type declared on its field.
   */
  public static void inject(ButterKnife.Finder finder, final OAManagementAdapter.OAViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oa_management_adapte_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.oa_management_adapte_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_logo_img, "field 'img'");
    target.img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_logo_tv, "field 'logo'");
    target.logo = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_point_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_job, "field 'job'");
    target.job = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_text1, "field 'mTextView'");
    target.mTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_text2, "field 'mTextView2'");
    target.mTextView2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_liner, "field 'mLinear'");
    target.mLinear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_text3, "field 'mTextView3'");
    target.mTextView3 = (TextView) view;
  }

  /**
   * Clears every field that inject set, so the holder stops referencing the row's views.
   */
  public static void reset(OAManagementAdapter.OAViewHolder target) {
    target.mLinearLayout = null;
    target.mTime = null;
    target.img = null;
    target.logo = null;
    target.name = null;
    target.job = null;
    target.mTextView = null;
    target.mTextView2 = null;
    target.mLinear = null;
    target.mTextView3 = null;
  }
}
