/*
 * Binds ActivityImplementFragment to its layout. inject looks up views in source, stores the list
 * view in mRv and routes clicks on the button container to onViewClicked; reset clears mRv
 * afterwards.
 */
package com.privovik.sts.function.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityImplementFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.fragment.ActivityImplementFragment target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted description names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.activity_implement_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.activity_implement_fragment_btn_ll, "method 'onViewClicked'");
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

  public static void reset(com.privovik.sts.function.activity.fragment.ActivityImplementFragment target) {
    target.mRv = null;
  }
}
