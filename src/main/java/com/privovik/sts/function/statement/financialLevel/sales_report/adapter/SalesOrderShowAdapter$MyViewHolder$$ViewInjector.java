/*
 * Wires a SalesOrderShowAdapter.MyViewHolder to its order row. inject looks up five TextViews and
 * one ImageView by id in source and stores each in the holder field named in its description. It
 * fails if an id is missing or if a view has another type. reset nulls the same six fields.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SalesOrderShowAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SalesOrderShowAdapter.MyViewHolder target, Object source) {
    View view;
        view = finder.findRequiredView(source, R.id.i_show_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_code, "field 'mCode'");
    target.mCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_money, "field 'mMoney'");
    target.mMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_show_flow, "field 'mFlow'");
    target.mFlow = (TextView) view;
    view = finder.findRequiredView(source, R.id.i_i_order_show_img, "field 'mImg'");
    target.mImg = (ImageView) view;
  }

  /**
   * The fields stay null after this until inject runs again on a view.
   */
  public static void reset(SalesOrderShowAdapter.MyViewHolder target) {
    target.mName = null;
    target.mCode = null;
    target.mTime = null;
    target.mMoney = null;
    target.mFlow = null;
    target.mImg = null;
  }
}
