/*
 * Connects a MainAdapter row holder to its layout. inject looks up the hint text, the nested list
 * and the two name texts by resource id in the source, and casts each one into the matching holder
 * field. reset sets the same four fields back to null. Each lookup is required, and the quoted
 * field name is handed to the finder to describe the view it needs.
 */
package com.privovik.sts.function.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class MainAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_finance_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.main_finance_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.main_item_name_tv, "field 'itemNameTv'");
    target.itemNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.main_item_english_name_tv, "field 'itemEnglishNameTv'");
    target.itemEnglishNameTv = (TextView) view;
  }

  public static void reset(MainAdapter.MyViewHolder target) {
    target.hintTv = null;
    target.mRv = null;
    target.itemNameTv = null;
    target.itemEnglishNameTv = null;
  }
}
