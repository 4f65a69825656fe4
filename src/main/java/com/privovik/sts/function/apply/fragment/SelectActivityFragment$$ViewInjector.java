/*
 * Binds SelectActivityFragment's recycler view field and routes clicks on the submit view to
 * onViewClicked. reset clears only the mRv field.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectActivityFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectActivityFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_bill_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    // The listener passes the clicked view through, so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.select_bill_fragment_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SelectActivityFragment target) {
    target.mRv = null;
  }
}
