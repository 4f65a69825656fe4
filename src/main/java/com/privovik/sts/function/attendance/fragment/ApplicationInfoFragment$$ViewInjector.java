/*
 * Looks up the two required views of an ApplicationInfoFragment by id, casts them and stores them
 * in its mRv and mSp fields. reset sets both fields back to null.
 */
package com.privovik.sts.function.attendance.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ApplicationInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.attendance.fragment.ApplicationInfoFragment target, Object source) {
    View view;
    // The field description is passed so that a missing view can be reported by the field name it
    // was meant for.
    view = finder.findRequiredView(source, R.id.clock_info_fragment_rv, "field 'mRv'");
    target.mRv = (XRecyclerView) view;
    view = finder.findRequiredView(source, R.id.clock_info_fragment_sp, "field 'mSp'");
    target.mSp = (Spinner) view;
  }

  public static void reset(com.privovik.sts.function.attendance.fragment.ApplicationInfoFragment target) {
    target.mRv = null;
    target.mSp = null;
  }
}
