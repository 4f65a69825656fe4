/*
 * Binds the write-off screen's views into an ActivityWriteOffAddActivity. inject finds each
 * required view by resource id in source through the finder, casts it into the matching field and
 * routes clicks on the confirm view to onViewClicked. reset sets the four view fields back to
 * null. inject must run before the activity reads those fields.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityWriteOffAddActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityWriteOffAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_off_add_bear_name_tv, "field 'bearNameTv'");
    target.bearNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_content_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_img_rv, "field 'imgRv'");
    target.imgRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    // The confirm view is not kept in a field; only its click listener is set, and the listener
    // passes the clicked view on so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.write_off_add_confirm_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ActivityWriteOffAddActivity target) {
    target.bearNameTv = null;
    target.mRv = null;
    target.imgRv = null;
    target.memoEt = null;
  }
}
