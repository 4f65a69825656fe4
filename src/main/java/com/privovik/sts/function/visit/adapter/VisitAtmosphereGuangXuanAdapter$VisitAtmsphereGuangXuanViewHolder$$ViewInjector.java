/*
 * Copies the six views of a promotion row into the matching fields of the holder, and clears them
 * again on reset. The holder's ButterKnife.inject call reaches the inject method here, so all six
 * fields are null until the holder's constructor has run.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitAtmosphereGuangXuanAdapter$VisitAtmsphereGuangXuanViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitAtmosphereGuangXuanAdapter.VisitAtmsphereGuangXuanViewHolder target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is not in the row inflated
    // from visit_atmosphere_display_adapter. Each id looked up here must therefore exist in that
    // layout.
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_del, "field 'mImageViewDel'");
    target.mImageViewDel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_name, "field 'mProductName'");
    target.mProductName = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_cut, "field 'mDisplayCut'");
    target.mDisplayCut = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_add, "field 'mDisplayAdd'");
    target.mDisplayAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.visit_atmosphere_display_edit, "field 'mDisplayEdit'");
    target.mDisplayEdit = (EditText) view;
  }

  public static void reset(VisitAtmosphereGuangXuanAdapter.VisitAtmsphereGuangXuanViewHolder target) {
    // reset nulls every field that inject filled, so the holder no longer refers to the row's
    // views.
    target.mLinearLayout = null;
    target.mImageViewDel = null;
    target.mProductName = null;
    target.mDisplayCut = null;
    target.mDisplayAdd = null;
    target.mDisplayEdit = null;
  }
}
