/*
 * Binds and clears the list field of OAContractFragment: inject finds the required view with id
 * oa_management_recycle in source and casts it to XRecyclerView, and reset sets the field back to
 * null.
 */
package com.privovik.sts.function.approval.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OAContractFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.approval.fragment.OAContractFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oa_management_recycle, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.approval.fragment.OAContractFragment target) {
    target.mRecyclerView = null;
  }
}
