/*
 * Binds the four views of a point-list row to the holder's fields by resource id, and clears them
 * again on reset.
 */
package com.privovik.sts.function.screentone_manage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class PointListAdapter$MyViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when the id is not found under source, using the field string in its
   * message; each found view is then cast to the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final PointListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_point_list_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_point_list_site, "field 'mSite'");
    target.mSite = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_point_list_share, "field 'mShare'");
    target.mShare = (Button) view;
    view = finder.findRequiredView(source, R.id.i_point_list_ll, "field 'mLl'");
    target.mLl = (RelativeLayout) view;
  }

  /**
   * Nulls every bound field so the holder keeps no view references afterwards.
   */
  public static void reset(PointListAdapter.MyViewHolder target) {
    target.mName = null;
    target.mSite = null;
    target.mShare = null;
    target.mLl = null;
  }
}
