/*
 * Binds the radio button, the two divider views and the subordinate button text of an organization
 * row to ScreenOrgAdapter.MyViewHolder fields. reset clears the four fields to null.
 */
package com.privovik.sts.function.dot.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ScreenOrgAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScreenOrgAdapter.MyViewHolder target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error quoting the field; the two divider
    // views are stored without a cast.
    view = finder.findRequiredView(source, R.id.org_item_name_rb, "field 'nameRb'");
    target.nameRb = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.org_item_center_line_v, "field 'centerLine'");
    target.centerLine = view;
    view = finder.findRequiredView(source, R.id.org_item_subordinate_btn_tv, "field 'subordinateBtn'");
    target.subordinateBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.org_item_bottom_line_v, "field 'bottomLine'");
    target.bottomLine = view;
  }

  public static void reset(ScreenOrgAdapter.MyViewHolder target) {
    target.nameRb = null;
    target.centerLine = null;
    target.subordinateBtn = null;
    target.bottomLine = null;
  }
}
