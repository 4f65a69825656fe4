/*
 * Binds ActivityListActivity's annotated fields to the views found by resource id in the given
 * source. It also attaches click listeners to the add button and the date container, and both
 * forward to the activity's single onViewClicked handler, which tells them apart by view id. Every
 * lookup is required, so inject must run after the layout is set; reset later clears the field
 * references.
 */
package com.privovik.sts.function.activity_new;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_list_year, "field 'year'");
    target.year = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_number_one, "field 'numbOneTv'");
    target.numbOneTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_number_two, "field 'numbTwoTv'");
    target.numbTwoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_list_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_list_screen_sp, "field 'screenSp'");
    target.screenSp = (Spinner) view;
    // This one lookup serves two bindings: the view fills addBtnTv and also gets a click listener.
    view = finder.findRequiredView(source, R.id.activity_list_add_btn, "field 'addBtnTv' and method 'onViewClicked'");
    target.addBtnTv = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {

        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The date container has no field and is looked up only to attach its listener.
    view = finder.findRequiredView(source, R.id.activity_list_date_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {

        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay on the views.
   */
  public static void reset(ActivityListActivity target) {
    target.year = null;
    target.numbOneTv = null;
    target.numbTwoTv = null;
    target.mRv = null;
    target.screenSp = null;
    target.addBtnTv = null;
  }
}
