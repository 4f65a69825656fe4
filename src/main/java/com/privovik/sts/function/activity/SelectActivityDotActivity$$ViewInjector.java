package com.privovik.sts.function.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds mRv and routes clicks on the confirm view to onViewClicked.
 */
public class SelectActivityDotActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.SelectActivityDotActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_activity_dot_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    // The confirm view is also required; a layout without it fails here.
    view = finder.findRequiredView(source, R.id.select_activity_dot_confirm_tv, "method 'onViewClicked'");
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

  public static void reset(com.privovik.sts.function.activity.SelectActivityDotActivity target) {
    // Clears only mRv. The listener stays on the confirm view.
    target.mRv = null;
  }
}
