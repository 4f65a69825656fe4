/*
 * Wires the nine view fields of a visit activity list row holder to views in its inflated row, and
 * clears them again. inject looks up each layout id through the ButterKnife Finder on the source
 * and casts the found view to the field's type, so a view of another type at that id fails with a
 * ClassCastException. reset sets the same nine fields back to null so the holder stops referring
 * to the row's views.
 */
package com.privovik.sts.function.visit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitActivityListAdapter$VisitActivityListViewHolder$$ViewInjector {
  /**
   * Each lookup is required: a missing id makes the Finder fail with the quoted field name, and
   * the lookups stop there, leaving the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final VisitActivityListAdapter.VisitActivityListViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.visit_activity_list_adapter_recycle, "field 'mRecycler'");
    target.mRecycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_back_one_add_picture, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.visit_activity_list_adapter_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_activity_list_adapter_cut, "field 'mLinearDel'");
    target.mLinearDel = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.visit_activity_list_adapter_edit, "field 'mEdit'");
    target.mEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.visit_activity_list_adapter_add, "field 'mLinearAdd'");
    target.mLinearAdd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.visit_activity_list_adapter, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.visit_activity_list_adapter_add_picture, "field 'mAdd'");
    target.mAdd = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_activity_list_adapter_add_picture2, "field 'mAdd02'");
    target.mAdd02 = (TextView) view;
  }

  public static void reset(VisitActivityListAdapter.VisitActivityListViewHolder target) {
    target.mRecycler = null;
    target.mImageView = null;
    target.mName = null;
    target.mLinearDel = null;
    target.mEdit = null;
    target.mLinearAdd = null;
    target.mRecyclerView = null;
    target.mAdd = null;
    target.mAdd02 = null;
  }
}
