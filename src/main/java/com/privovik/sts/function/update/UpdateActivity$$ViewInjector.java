/*
 * Binds the three view fields of UpdateActivity to views looked up by id in source, where
 * ButterKnife's findRequiredView fails if a view is missing, and reset sets those fields back to
 * null.
 */
package com.privovik.sts.function.update;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class UpdateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpdateActivity target, Object source) {
    View findById;

    findById = finder.findRequiredView(source, R.id.ds, "field 'mDs'");
    target.mDs = (TextView) findById;
    findById = finder.findRequiredView(source, R.id.pbar, "field 'mPbar'");
    target.mPbar = (ProgressBar) findById;
    findById = finder.findRequiredView(source, R.id.update, "field 'mUpdate'");
    target.mUpdate = (TextView) findById;
  }

  /**
   * Clears exactly the fields that inject sets, so the two methods must change together when a
   * view is added or removed.
   */
  public static void reset(UpdateActivity target) {
    target.mDs = null;
    target.mPbar = null;
    target.mUpdate = null;
  }
}
