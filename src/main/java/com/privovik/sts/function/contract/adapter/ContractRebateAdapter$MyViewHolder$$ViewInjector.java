/*
 * Binds a ContractRebateAdapter.MyViewHolder to its rebate row layout. inject finds one ImageView
 * and five TextViews by resource id in source and assigns each to the matching holder field. reset
 * sets all six fields back to null.
 */
package com.privovik.sts.function.contract.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ContractRebateAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContractRebateAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so all
    // six ids must be present in the inflated row.
    view = finder.findRequiredView(source, R.id.return_img, "field 'mImg'");
    target.mImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.return_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_month, "field 'mMonth'");
    target.mMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_season, "field 'mSeason'");
    target.mSeason = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_half_a_year, "field 'mHalfAYear'");
    target.mHalfAYear = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_year, "field 'mYear'");
    target.mYear = (TextView) view;
  }

  /**
   * Clears every view reference set by inject, leaving the holder with null fields until it is
   * bound again.
   */
  public static void reset(ContractRebateAdapter.MyViewHolder target) {
    target.mImg = null;
    target.mName = null;
    target.mMonth = null;
    target.mSeason = null;
    target.mHalfAYear = null;
    target.mYear = null;
  }
}
