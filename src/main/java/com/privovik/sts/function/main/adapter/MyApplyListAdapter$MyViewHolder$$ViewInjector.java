/*
 * Connects a MyApplyListAdapter row holder to its layout. inject finds the name and message texts,
 * the clickable row container, the round badge and the state text by resource id in the source,
 * and casts each one into the holder's field. reset sets the same five fields back to null. Every
 * lookup is required, and its quoted field name is handed to the finder to describe the view it
 * needs.
 */
package com.privovik.sts.function.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.RoundView;

public class MyApplyListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyApplyListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_comm_tx_name, "field 'mTxName'");
    target.mTxName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_comm_tx_message, "field 'mTxMessage'");
    target.mTxMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_comm_ll, "field 'mLl'");
    target.mLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.custom_view_cv, "field 'customView'");
    target.customView = (RoundView) view;
    view = finder.findRequiredView(source, R.id.my_apply_list_state_tv, "field 'stateTv'");
    target.stateTv = (TextView) view;
  }

  public static void reset(MyApplyListAdapter.MyViewHolder target) {
    target.mTxName = null;
    target.mTxMessage = null;
    target.mLl = null;
    target.customView = null;
    target.stateTv = null;
  }
}
