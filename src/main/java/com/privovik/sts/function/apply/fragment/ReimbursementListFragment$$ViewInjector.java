/*
 * Binds the reimbursement list fragment's recycler view, label and filter spinner to its fields,
 * and sends clicks on the add button to onViewClicked. Every lookup is required, so a missing id
 * fails during inject. reset nulls the three fields but not the button listener.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReimbursementListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReimbursementListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_list_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.apply_list_fragment_ad_text, "field 'addText'");
    target.addText = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_list_fragment_screen_tv, "field 'screenTv'");
    target.screenTv = (Spinner) view;
    // The add button is bound only as a click target, with no field of its own.
    view = finder.findRequiredView(source, R.id.apply_list_fragment_add_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ReimbursementListFragment target) {
    target.mRv = null;
    target.addText = null;
    target.screenTv = null;
  }
}
