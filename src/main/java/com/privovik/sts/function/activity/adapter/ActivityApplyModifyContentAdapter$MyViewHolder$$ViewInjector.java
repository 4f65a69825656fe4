/*
 * Connects each view field of ActivityApplyModifyContentAdapter.MyViewHolder to its view in the
 * row layout by id, and clears those fields again. The holder's constructor calls inject through
 * ButterKnife, so all six fields are set before bindData runs.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityApplyModifyContentAdapter$MyViewHolder$$ViewInjector
{
  /**
   * Each lookup names its field, so a layout without one of these ids fails at that lookup with
   * the field's name instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityApplyModifyContentAdapter.MyViewHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.activity_apply_item_img, "field 'img'");
    target.img = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.activity_apply_item_name_tv, "field 'typeName'");
    target.typeName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.activity_apply_item_num_et, "field 'typeNum'");
    target.typeNum = ((EditText)view);
    view = finder.findRequiredView(source, R.id.activity_apply_item_hint_tv, "field 'hintTv'");
    target.hintTv = ((TextView)view);
    view = finder.findRequiredView(source, R.id.activity_apply_item_bottom_v, "field 'bottomLineV'");
    target.bottomLineV = view;
    target.stockHint = ((TextView)finder.findRequiredView(source, R.id.activity_apply_item_stock_hint_tv, "field 'stockHint'"));
  }
  
  /**
   * Sets all six fields to null, after which bindData on this holder can no longer be used.
   */
  public static void reset(ActivityApplyModifyContentAdapter.MyViewHolder target)
  {
    target.img = null;
    target.typeName = null;
    target.typeNum = null;
    target.hintTv = null;
    target.bottomLineV = null;
    target.stockHint = null;
  }
}
