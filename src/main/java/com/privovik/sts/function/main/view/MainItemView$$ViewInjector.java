/*
 * Binds a MainItemView's five child views to its fields by resource id, and can clear them again.
 * inject can succeed only after the item layout has been inflated into the target view.
 */
package com.privovik.sts.function.main.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MainItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.main.view.MainItemView target, Object source) {
    View view;
    // If the id is missing from the layout, findRequiredView fails with an error that names the
    // field from its description string, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.main_item_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.main_item_num_left_tv, "field 'leftNum'");
    target.leftNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.main_item_num_right_tv, "field 'rightNum'");
    target.rightNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.main_item_progress_pb, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.main_item_proportion_tv, "field 'proportion'");
    target.proportion = (TextView) view;
  }

  public static void reset(com.privovik.sts.function.main.view.MainItemView target) {
    // After reset every bound field is null, so calling setData on the view before a fresh inject
    // throws NullPointerException.
    target.nameTv = null;
    target.leftNum = null;
    target.rightNum = null;
    target.progressBar = null;
    target.proportion = null;
  }
}
