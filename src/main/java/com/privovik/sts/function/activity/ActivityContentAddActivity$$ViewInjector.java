/*
 * Binds the activity's views by resource ID, wires their click handlers, and clears those
 * references on reset. inject looks up seven views with findRequiredView, casts each to its
 * field's widget type, and assigns it to the target. Four of them get a listener that forwards the
 * clicked view to target.onViewClicked: both page buttons, the add-product button and the confirm
 * text. That method must therefore tell them apart by view ID. reset nulls the same seven fields.
 */
package com.privovik.sts.function.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.WrapContentHeightViewPager;

public class ActivityContentAddActivity$$ViewInjector {
  /**
   * Each lookup passes a string naming the field and, where relevant, the method, for ButterKnife
   * to use if the view is missing from source. The cast follows at once, so the layout must hold a
   * view of the matching type under each ID.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.ActivityContentAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_hint_tv, "field 'hint'");
    target.hint = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_viewPager, "field 'viewPager'");
    target.viewPager = (WrapContentHeightViewPager) view;
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_left_page_btn, "field 'leftPageBtn' and method 'onViewClicked'");
    target.leftPageBtn = (ImageView) view;
    // All four listeners share one handler, so onViewClicked receives the clicked view and
    // switches on its ID.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_right_page_btn, "field 'rightPageBtn' and method 'onViewClicked'");
    target.rightPageBtn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_product_btn_iv, "field 'addProductBtn' and method 'onViewClicked'");
    target.addProductBtn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the target's field references are cleared; the click listeners set in inject stay
   * attached to the views themselves.
   */
  public static void reset(com.privovik.sts.function.activity.ActivityContentAddActivity target) {
    target.hint = null;
    target.viewPager = null;
    target.leftPageBtn = null;
    target.rightPageBtn = null;
    target.addProductBtn = null;
    target.memoEt = null;
    target.confirmTv = null;
  }
}
