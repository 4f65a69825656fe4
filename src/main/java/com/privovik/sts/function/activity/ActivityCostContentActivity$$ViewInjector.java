/*
 * Binds the cost-budget screen's views by resource id into the activity's fields, and later clears
 * those fields. inject looks up each required view in source and casts it to its field's type. For
 * the two page buttons and the confirm view, it also attaches a click listener that passes the
 * clicked view to target.onViewClicked, where the view's id picks the action. reset sets the six
 * view fields back to null. inject must run after the layout is set, or the lookups cannot find
 * the ids.
 */
package com.privovik.sts.function.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.WrapContentHeightViewPager;

public class ActivityCostContentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityCostContentActivity target, Object source) {
    View view;
    // findRequiredView stops injection with an error naming this description when the id is not in
    // the layout, so each of these ids must exist in every layout this activity uses.
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_hint_tv, "field 'hint'");
    target.hint = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_viewPager, "field 'viewPager'");
    target.viewPager = (WrapContentHeightViewPager) view;
    // The left and right page buttons share the same callback as the confirm view, so one switch
    // on the view id in onViewClicked handles all three.
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_left_page_btn, "field 'leftPageBtn' and method 'onViewClicked'");
    target.leftPageBtn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_right_page_btn, "field 'rightPageBtn' and method 'onViewClicked'");
    target.rightPageBtn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_add_product_btn_iv, "field 'addProductBtn'");
    target.addProductBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    // The confirm view gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.activity_content_add_activity_confirm_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(ActivityCostContentActivity target) {
    target.hint = null;
    target.viewPager = null;
    target.leftPageBtn = null;
    target.rightPageBtn = null;
    target.addProductBtn = null;
    target.memoEt = null;
  }
}
