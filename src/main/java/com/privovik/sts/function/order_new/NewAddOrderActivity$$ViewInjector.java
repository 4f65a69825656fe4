/*
 * Wires the views of NewAddOrderActivity. inject finds each id in source, casts the view to its
 * field's type and stores it on target. It also attaches click listeners to ten views, and all of
 * them forward to target.onViewClicked. Three of those clickable views are also kept in fields,
 * and the other seven only get listeners. reset nulls the twenty-three stored fields.
 */
package com.privovik.sts.function.order_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderActivity$$ViewInjector {
  /**
   * Every lookup is required: if source lacks an id, findRequiredView throws, and the quoted
   * description names the field or method that needed it. A view of the wrong class fails at its
   * cast.
   */
  public static void inject(ButterKnife.Finder finder, final NewAddOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title_image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = (ImageView) view;
    // The listener captures target, so the activity passed to inject handles the click.
    // onViewClicked receives the tapped view and must tell the senders apart by it, because all
    // ten share that one method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
    // mTitle takes its view from the a_cost_sp_text id, not from one with the
    // activity_new_add_order prefix.
    view = finder.findRequiredView(source, R.id.a_cost_sp_text, "field 'mTitle'");
    target.mTitle = (TextView) view;
    // Names and ids cross here: mText07 holds the pick_time view, while mOrderPickTime further
    // down holds the text07 view.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_pick_time, "field 'mText07'");
    target.mText07 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_Title, "field 'mOrderTitle'");
    target.mOrderTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_rv, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    // mLinear01 is both stored and clickable, unlike mLinear02 below, which is only stored.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear01, "field 'mLinear01' and method 'onViewClicked'");
    target.mLinear01 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
    // mLinear02 through mLinear07, apart from mLinearList, are stored without listeners.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear02, "field 'mLinear02'");
    target.mLinear02 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear_list, "field 'mLinearList' and method 'onViewClicked'");
    target.mLinearList = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear03, "field 'mLinear03'");
    target.mLinear03 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear04, "field 'mLinear04'");
    target.mLinear04 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear05, "field 'mLinear05'");
    target.mLinear05 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear06, "field 'mLinear06'");
    target.mLinear06 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_linear07, "field 'mLinear07'");
    target.mLinear07 = (LinearLayout) view;
    // The spinner is only stored, and no selection listener is attached here.
    view = finder.findRequiredView(source, R.id.sp, "field 'mSp'");
    target.mSp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv01, "field 'mTv01'");
    target.mTv01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv02, "field 'mTv02'");
    target.mTv02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text01, "field 'mText01'");
    target.mText01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text02, "field 'mText02'");
    target.mText02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text03, "field 'mText03'");
    target.mText03 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text04, "field 'mText04'");
    target.mText04 = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_text07, "field 'mOrderPickTime'");
    target.mOrderPickTime = (TextView) view;
    // The memo input is the only EditText; every other text field bound here is a TextView.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_memo, "field 'mEditText'");
    target.mEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_new_add_order_count, "field 'mText05'");
    target.mText05 = (TextView) view;
    // From here on, views are looked up only to attach listeners, and no field keeps them.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image07, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
    // Like the image views after it, this title-bar view only forwards its tap.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_Title_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image01, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image02, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image03, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_new_add_order_image04, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
    // The commit view is the last one wired, and like the others its tap reaches onViewClicked
    // with the view itself.
    view = finder.findRequiredView(source, R.id.activity_new_add_order_commit, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                            View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the stored fields, in the order inject set them. The seven listener-only views
   * have nothing to clear, and the listeners already set stay on their views after reset.
   */
  public static void reset(NewAddOrderActivity target) {
    target.mImage = null;
    target.mTitle = null;
    target.mText07 = null;
    target.mOrderTitle = null;
    target.mRecyclerView = null;
    target.mLinear01 = null;
    target.mLinear02 = null;
    target.mLinearList = null;
    target.mLinear03 = null;
    target.mLinear04 = null;
    target.mLinear05 = null;
    target.mLinear06 = null;
    target.mLinear07 = null;
    target.mSp = null;
    target.mTv01 = null;
    target.mTv02 = null;
    target.mText01 = null;
    target.mText02 = null;
    target.mText03 = null;
    target.mText04 = null;
    target.mOrderPickTime = null;
    target.mEditText = null;
    target.mText05 = null;
  }
}
