/*
 * Binds a JudgeClockListAdapter row holder's product-name text view and its delete icon by
 * resource id. reset sets both fields back to null.
 */
package com.privovik.sts.function.home_clock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeClockListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.home_clock.adapter.JudgeClockListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.judge_clock_list_name_tv, "field 'nameTv'");
    target.nameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_clock_list_delete_iv, "field 'deleteIv'");
    target.deleteIv = (ImageView) view;
  }

  public static void reset(com.privovik.sts.function.home_clock.adapter.JudgeClockListAdapter.MyViewHolder target) {
    target.nameTv = null;
    target.deleteIv = null;
  }
}
