/*
 * Connects SelectActivityActivity's list field and routes clicks on the submit view to its onClick
 * method. reset clears only the list field, because the click listener is attached to the view
 * rather than stored on the activity.
 */
package com.privovik.sts.function.implement;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectActivityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectActivityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_select_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    // The anonymous listener captures target, which is why the parameter is final. Clicks forward
    // the clicked view unchanged.
    view = finder.findRequiredView(source, R.id.activity_select_submit_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(SelectActivityActivity target) {
    target.mRv = null;
  }
}
