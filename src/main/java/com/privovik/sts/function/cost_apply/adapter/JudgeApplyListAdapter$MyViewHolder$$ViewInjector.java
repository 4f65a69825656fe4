/*
 * Connects each view field of a JudgeApplyListAdapter.MyViewHolder to the child view with the
 * matching resource id inside source, and clears those fields again in reset. Every lookup goes
 * through findRequiredView, so a layout missing any of the seven ids fails at inject time with an
 * error naming the field in quotes.
 */
package com.privovik.sts.function.cost_apply.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.NoTouchRecyclerView;

public class JudgeApplyListAdapter$MyViewHolder$$ViewInjector {
  /**
   * Each found view is cast to the field's widget type, so the layout must declare that type or a
   * subtype for each id, or the cast throws.
   */
  public static void inject(ButterKnife.Finder finder, final JudgeApplyListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.judge_apply_list_time_tv, "field 'timeTv'");
    target.timeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_list_state_tv, "field 'stateTv'");
    target.stateTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_list_rv, "field 'mRv'");
    // The id must resolve to a NoTouchRecyclerView in the layout, not a plain RecyclerView, for
    // this cast to succeed.
    target.mRv = (NoTouchRecyclerView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_list_logistics_ll, "field 'logisticsLL'");
    target.logisticsLL = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.judge_apply_list_logistics_tv, "field 'logisticsTv'");
    target.logisticsTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_list_logistics_detail_tv, "field 'logisticsDetailTv'");
    target.logisticsDetailTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.judge_apply_list_all_ll, "field 'allLL'");
    target.allLL = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls the same seven fields that inject sets, dropping the holder's references to its views.
   */
  public static void reset(JudgeApplyListAdapter.MyViewHolder target) {
    target.timeTv = null;
    target.stateTv = null;
    target.mRv = null;
    target.logisticsLL = null;
    target.logisticsTv = null;
    target.logisticsDetailTv = null;
    target.allLL = null;
  }
}
