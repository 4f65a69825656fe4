/*
 * Binds WriteOffModifyActivity's views once its layout is set. inject looks up each required view
 * by id in the source, casts it and stores it in the matching target field, then routes the
 * confirm button's clicks to the target's onViewClicked. reset sets those view fields back to
 * null.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class WriteOffModifyActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from the layout, and the quoted text names the
   * field or method that needed it in that error.
   */
  public static void inject(ButterKnife.Finder finder, final WriteOffModifyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_add_bear_name_tv, "field 'bearNameTv'");
    target.bearNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_content_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.write_off_add_confirm_tv, "method 'onViewClicked'");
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
   * Only the four view fields are cleared here; the click listener set in inject stays on the
   * confirm view.
   */
  public static void reset(WriteOffModifyActivity target) {
    target.bearNameTv = null;
    target.mRv = null;
    target.imgRv = null;
    target.memoEt = null;
  }
}
