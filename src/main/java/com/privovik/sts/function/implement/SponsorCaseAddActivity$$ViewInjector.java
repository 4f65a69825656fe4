/*
 * Binds the activity's views by resource id onto its fields, and sends clicks on four views to the
 * activity's single onClick method. reset clears the four field references again.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SponsorCaseAddActivity$$ViewInjector {
  /**
   * Each lookup reuses the one view variable. The save view both fills saveTv and gets a click
   * listener. The last three views only get a listener and are stored in no field.
   */
  public static void inject(ButterKnife.Finder finder, final SponsorCaseAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sponsor_case_add_product_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sponsor_case_add_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sponsor_case_add_memo_et, "field 'memoTv'");
    target.memoTv = (EditText) view;
    view = finder.findRequiredView(source, R.id.sponsor_case_add_save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = (TextView) view;
    // Every listener passes the clicked view on unchanged, so target.onClick has to tell the four
    // sources apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sponsor_case_add_select_product_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sponsor_case_add_submit_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sponsor_case_add_go_info_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Only the four field references are nulled; the click listeners stay attached to their views.
   */
  public static void reset(SponsorCaseAddActivity target) {
    target.mRv = null;
    target.imgRv = null;
    target.memoTv = null;
    target.saveTv = null;
  }
}
