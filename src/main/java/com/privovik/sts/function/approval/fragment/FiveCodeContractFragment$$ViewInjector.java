/*
 * Binds and clears the list field of FiveCodeContractFragment: inject finds the required view with
 * id oa_management_recycle in source and casts it to XRecyclerView, and reset sets the field back
 * to null.
 */
package com.privovik.sts.function.approval.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FiveCodeContractFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.approval.fragment.FiveCodeContractFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oa_management_recycle, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
  }

  public static void reset(com.privovik.sts.function.approval.fragment.FiveCodeContractFragment target) {
    target.mRv = null;
  }
}
