/*
 * Binds a FiveCodeListAdapter.OAViewHolder to its list-row layout. inject finds twelve views by id
 * inside source: the row container, the date text, the state badge image and its text, the title
 * and type texts, three action texts with the bar that contains them, and the authentication and
 * signing labels. Each view is cast to its field type. reset nulls the same twelve fields.
 */
package com.privovik.sts.function.approval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class FiveCodeListAdapter$OAViewHolder$$ViewInjector {
  /**
   * Every view is required, so a row layout missing any of these ids fails at inject instead of
   * leaving a field null for bindDat to dereference.
   */
  public static void inject(ButterKnife.Finder finder, final FiveCodeListAdapter.OAViewHolder target, Object source) {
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
    view = finder.findRequiredView(source, R.id.visit_info_item_authentication_label_tv, "field 'authenticationLabel'");
    target.authenticationLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_info_item_sign_label_tv, "field 'signLabel'");
    target.signLabel = (TextView) view;
  }

  /**
   * After reset the holder's view fields are null, so bindDat must not run on it until inject has
   * been called again.
   */
  public static void reset(FiveCodeListAdapter.OAViewHolder target) {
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
    target.authenticationLabel = null;
    target.signLabel = null;
  }
}
