/*
 * Fills the six widget fields of a VisitAtmosphereDisplayViewHolder from its row view, and empties
 * them again. inject looks each view up by id within source, the row view handed over by the
 * holder's ButterKnife.inject call, and casts it to the field's type. reset nulls every field, so
 * the holder drops its references to the views.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitAtmosphereDisplayAdapter$VisitAtmosphereDisplayViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitAtmosphereDisplayAdapter.VisitAtmosphereDisplayViewHolder target, Object source) {
    View view;
    // The lookup fails if the row has no view with this id, and the quoted name tells which field
    // it was meant for. Each cast fails if the id belongs to a different widget type.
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

  public static void reset(VisitAtmosphereDisplayAdapter.VisitAtmosphereDisplayViewHolder target) {
    target.mLinearLayout = null;
    target.mImageViewDel = null;
    target.mProductName = null;
    target.mDisplayCut = null;
    target.mDisplayAdd = null;
    target.mDisplayEdit = null;
  }
}
