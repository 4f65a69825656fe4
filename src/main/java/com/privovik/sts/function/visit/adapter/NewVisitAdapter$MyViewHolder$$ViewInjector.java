/*
 * Looks up the four views of a NewVisitAdapter row by resource id and stores each in the holder's
 * field; reset sets every field back to null.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewVisitAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewVisitAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field, instead of returning null, when the
    // id is absent from the row layout, so each cast below gets a real view.
    view = finder.findRequiredView(source, R.id.new_image_add_rl, "field 'addRL'");
    target.addRL = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.new_image_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.new_image_asterisk_iv, "field 'asterisk'");
    target.asterisk = (ImageView) view;
    view = finder.findRequiredView(source, R.id.new_image_iv, "field 'iv'");
    target.iv = (ImageView) view;
  }

  public static void reset(NewVisitAdapter.MyViewHolder target) {
    target.addRL = null;
    target.hintTv = null;
    target.asterisk = null;
    target.iv = null;
  }
}
