/*
 * Binds the three views of one pop-window row to a MyViewHolder by looking each one up in source
 * by id, and reset clears them again. findRequiredView is given the field name to report if a view
 * is missing, so the row layout needs all three ids.
 */
package com.privovik.sts.function.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyPoPWindowAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ApplyPoPWindowAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_i_apply_icon, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.i_i_apply_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_i_apply_ll, "field 'mLl'");
    target.mLl = (LinearLayout) view;
  }

  public static void reset(ApplyPoPWindowAdapter.MyViewHolder target) {
    target.mIcon = null;
    target.mName = null;
    target.mLl = null;
  }
}
