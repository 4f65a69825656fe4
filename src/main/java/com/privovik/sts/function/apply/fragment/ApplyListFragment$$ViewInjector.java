/*
 * Binds the application-list fragment to its layout. The recycler and the filter spinner go into
 * its fields, and the add button's clicks are forwarded to onViewClicked. reset clears the two
 * fields after the view is destroyed.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class ApplyListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.fragment.ApplyListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_list_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.apply_list_fragment_screen_tv, "field 'screenTv'");
    target.screenTv = (Spinner) view;
    // The add button is not kept in a field; it is reached only through this listener.
    view = finder.findRequiredView(source, R.id.apply_list_fragment_add_btn, "method 'onViewClicked'");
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

  public static void reset(com.privovik.sts.function.apply.fragment.ApplyListFragment target) {
    target.mRv = null;
    target.screenTv = null;
  }
}
