/*
 * Binds the four child views of one commission list row into CommissionAdapter.MyViewHolder fields
 * and clears them again, matching the @InjectView ids declared on that holder.
 */
package com.privovik.sts.function.commission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.RoundView;

public class CommissionAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each findRequiredView looks the id up under source and fails, naming the quoted field, when it
   * is absent, so a row layout missing any of these ids cannot build a holder; each cast assumes
   * the widget type listed.
   */
  public static void inject(ButterKnife.Finder finder, final CommissionAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_comm_tx_name, "field 'mTxName'");
    target.mTxName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_comm_tx_message, "field 'mTxMessage'");
    target.mTxMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_comm_ll, "field 'mLl'");
    target.mLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.custom_view_cv, "field 'customView'");
    target.customView = (RoundView) view;
  }

  /**
   * Nulls the same four fields that inject set.
   */
  public static void reset(CommissionAdapter.MyViewHolder target) {
    target.mTxName = null;
    target.mTxMessage = null;
    target.mLl = null;
    target.customView = null;
  }
}
