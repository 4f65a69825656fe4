/*
 * Connects SetUpActivity to its layout. inject looks up each required view by resource id, stores
 * six of them in the activity's fields, and attaches click listeners that all forward to the
 * single onViewClicked method. reset clears those six fields again.
 */
package com.privovik.sts.function.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.RoundView;

public class SetUpActivity$$ViewInjector {
  /**
   * The target is final so the anonymous listeners below can capture it. The source is whatever
   * the Finder searches in, such as the activity's content view.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.set.SetUpActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, and the quoted text names the field or
    // method in that error. inject must therefore run after the layout holding these ids is set.
    view = finder.findRequiredView(source, R.id.set_up_activity_layout_tv_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.set_up_activity_layout_tv_login_name, "field 'mLoginName'");
    target.mLoginName = (TextView) view;
    view = finder.findRequiredView(source, R.id.set_up_activity_layout_duty_tv, "field 'mDuty'");
    target.mDuty = (TextView) view;
    view = finder.findRequiredView(source, R.id.set_up_activity_layout_function_rv, "field 'mFunctionNum'");
    target.mFunctionNum = (RoundView) view;
    view = finder.findRequiredView(source, R.id.set_up_scavenging_caching_rv, "field 'mCachNum'");
    target.mCachNum = (RoundView) view;
    // This view is both stored in a field and given a listener, because the same id is bound as a
    // field and as a click target.
    view = finder.findRequiredView(source, R.id.set_up_layout_download, "field 'mDownload' and method 'onViewClicked'");
    target.mDownload = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // From here on, views are only given listeners and are not kept in fields, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.set_up_change_password_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_up_login_set_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_up_scavenging_caching_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_up_back_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_up_activity_layout_duty, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_up_activity_layout_invoice, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.set_up_activity_layout_function, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are set to null. The click listeners stay attached to their views.
   */
  public static void reset(com.privovik.sts.function.set.SetUpActivity target) {
    target.mName = null;
    target.mLoginName = null;
    target.mDuty = null;
    target.mFunctionNum = null;
    target.mCachNum = null;
    target.mDownload = null;
  }
}
