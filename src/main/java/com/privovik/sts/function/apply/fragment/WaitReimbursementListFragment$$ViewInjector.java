/*
 * Binds the reimbursement list fragment's views: inject finds the required list, add-button layout
 * and filter Spinner by id and casts each into its field, and reset nulls all three.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WaitReimbursementListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.fragment.WaitReimbursementListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_list_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.apply_list_fragment_add_btn, "field 'addLL'");
    target.addLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.apply_list_fragment_screen_tv, "field 'screenTv'");
    // The view behind this id is cast to Spinner, so that layout element must be a Spinner or the
    // cast throws.
    target.screenTv = (Spinner) view;
  }

  public static void reset(com.privovik.sts.function.apply.fragment.WaitReimbursementListFragment target) {
    target.mRv = null;
    target.addLL = null;
    target.screenTv = null;
  }
}
