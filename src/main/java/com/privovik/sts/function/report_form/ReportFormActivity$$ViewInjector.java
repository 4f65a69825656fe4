/*
 * Wires ReportFormActivity to its layout: inject finds four required views by id and casts them
 * into the activity's fields. It also gives the date label, the screen label and the back image
 * click listeners that all forward to the activity's single onClick, which tells them apart by
 * view id.
 */
package com.privovik.sts.function.report_form;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReportFormActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReportFormActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.report_form_select_date_tv, "field 'dateTv' and method 'onClick'");
    target.dateTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.report_form_screen_tv, "field 'screenTv' and method 'onClick'");
    target.screenTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.report_form_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.report_form_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) view;
    // The back image is looked up only to attach its click listener and has no field.
    view = finder.findRequiredView(source, R.id.report_form_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the four view fields; the click listeners set in inject stay on the views.
   */
  public static void reset(ReportFormActivity target) {
    target.dateTv = null;
    target.screenTv = null;
    target.mRv = null;
    target.refreshLayout = null;
  }
}
