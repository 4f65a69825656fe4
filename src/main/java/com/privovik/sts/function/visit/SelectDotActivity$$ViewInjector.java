/*
 * Binds SelectDotActivity's list and confirm views to its fields and forwards clicks on the
 * confirm view to onViewClicked; reset sets both fields back to null.
 */
package com.privovik.sts.function.visit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectDotActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.visit.SelectDotActivity target, Object source) {
    View view;
    // Each lookup passes text naming the field, and the method where there is one, so that a
    // missing required view can be reported.
    view = finder.findRequiredView(source, R.id.select_dot_xrv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.select_dot_confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = (TextView) view;
    // The clicked view itself is passed on, so onViewClicked can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.privovik.sts.function.visit.SelectDotActivity target) {
    target.mRv = null;
    target.confirm = null;
  }
}
