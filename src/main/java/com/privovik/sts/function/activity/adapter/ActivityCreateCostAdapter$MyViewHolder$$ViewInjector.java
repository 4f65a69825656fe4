/*
 * Connects the five view fields of ActivityCreateCostAdapter.MyViewHolder to their views in the
 * cost row layout by id, and clears them again; the holder's constructor calls inject through
 * ButterKnife before any bindData.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityCreateCostAdapter$MyViewHolder$$ViewInjector
{
  /**
   * A layout missing any of these ids fails at that lookup, which names the field.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityCreateCostAdapter.MyViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.activity_create_cost_name_tv, "field 'costName'");
    target.costName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.activity_create_cost_count_tv, "field 'costCount'");
    target.costCount = ((TextView)view);
    view = finder.findRequiredView(source, R.id.activity_create_cost_line_v, "field 'line'");
    target.line = view;
    target.rightIv = ((ImageView)finder.findRequiredView(source, R.id.activity_create_cost_right_iv, "field 'rightIv'"));
    view = finder.findRequiredView(source, R.id.activity_create_cost_hint_tv, "field 'hintTv'");
    target.hintTv = ((TextView)view);
  }
  
  /**
   * Nulls all five fields, so the holder cannot be bound afterwards.
   */
  public static void reset(ActivityCreateCostAdapter.MyViewHolder target)
  {
    target.costName = null;
    target.costCount = null;
    target.line = null;
    target.rightIv = null;
    target.hintTv = null;
  }
}
