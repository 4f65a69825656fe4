/*
 * Binds an ApplyAdapter row holder's icon, name and clickable layout from a source view by id.
 * Each lookup fails with its description when the id is missing. reset sets all three fields back
 * to null.
 */
package com.privovik.sts.function.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ApplyAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_apply_icon, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.i_apply_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_apply_ll, "field 'mLL'");
    target.mLL = (LinearLayout) view;
  }

  public static void reset(ApplyAdapter.MyViewHolder target) {
    target.mIcon = null;
    target.mName = null;
    target.mLL = null;
  }
}
