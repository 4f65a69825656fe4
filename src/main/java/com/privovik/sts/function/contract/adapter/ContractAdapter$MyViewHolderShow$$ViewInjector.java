package com.privovik.sts.function.contract.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Binds the six views of a contract row to the holder's fields. inject finds each id in source and
 * casts it, giving one ImageView and five TextViews, and reset sets them back to null.
 * findRequiredView throws if the row layout lacks any id and names the missing field in its
 * message, so contart_list_i must define all six.
 */
public class ContractAdapter$MyViewHolderShow$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContractAdapter.MyViewHolderShow target, Object source) {
    View view;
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

  public static void reset(ContractAdapter.MyViewHolderShow target) {
    target.mImg = null;
    target.mName = null;
    target.mMonth = null;
    target.mSeason = null;
    target.mHalfAYear = null;
    target.mYear = null;
  }
}
