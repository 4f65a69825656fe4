/*
 * Binds the three views of a ViewHolderA row by resource id and clears them again. inject looks up
 * the time text, the money text and the nested list in the source through the ButterKnife finder
 * and casts each into the holder's field; reset sets those fields back to null.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReportMoneyBackAdapter$ViewHolderA$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ReportMoneyBackAdapter.ViewHolderA target, Object source) {
    View view;
    // Each lookup requires the id to exist in the source, and the quoted name labels the field in
    // the error raised when it is absent.
    view = finder.findRequiredView(source, R.id.activity_report_money_back_item_time, "field 'mTimeText'");
    target.mTimeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_item_back, "field 'mMoneyText'");
    target.mMoneyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_report_money_back_item_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(ReportMoneyBackAdapter.ViewHolderA target) {
    target.mTimeText = null;
    target.mMoneyText = null;
    target.recyclerView = null;
  }
}
