/*
 * Binds the six views of one order row into an OrderShowAdapter.MyViewHolder and clears them
 * again: inject looks up each id in source, casts the view and stores it in the matching holder
 * field, and reset nulls the same six fields.
 */
package com.privovik.sts.function.order.show;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class OrderShowAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so a row layout missing any of these ids fails here rather than later
   * during binding, and a view of another class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final OrderShowAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_show_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.i_show_code, "field 'mCode'");
    target.mCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_flow, "field 'mFlow'");
    target.mFlow = (TextView) view;
  }

  public static void reset(OrderShowAdapter.MyViewHolder target) {
    target.mName = null;
    target.mRv = null;
    target.mCode = null;
    target.mTime = null;
    target.mMoney = null;
    target.mFlow = null;
  }
}
