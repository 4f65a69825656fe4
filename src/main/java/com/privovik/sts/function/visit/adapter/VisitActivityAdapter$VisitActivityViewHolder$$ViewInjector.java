/*
 * Looks up the linear layout, image and three text views of a VisitActivityAdapter row by resource
 * id and stores them in the holder; reset sets all five fields to null again.
 */
package com.privovik.sts.function.visit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class VisitActivityAdapter$VisitActivityViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VisitActivityAdapter.VisitActivityViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field, instead of returning null, when an id
    // is missing from the row layout, so none of the casts below ever see null.
    view = finder.findRequiredView(source, R.id.visit_activity_adapter_linear, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.visit_activity_adapter_picture, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.visit_activity_adapter_t01, "field 'mActivityName'");
    target.mActivityName = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_activity_adapter_t02, "field 'mActivity'");
    target.mActivity = (TextView) view;
    view = finder.findRequiredView(source, R.id.visit_activity_adapter_t03, "field 'mActivityTime'");
    target.mActivityTime = (TextView) view;
  }

  public static void reset(VisitActivityAdapter.VisitActivityViewHolder target) {
    target.mLinearLayout = null;
    target.mImageView = null;
    target.mActivityName = null;
    target.mActivity = null;
    target.mActivityTime = null;
  }
}
