/*
 * Binds the four views of an agreement product row to the holder's fields. inject finds each id in
 * source and casts it to the field's type, and reset sets the same four fields back to null.
 * findRequiredView throws when an id is absent and puts the quoted field description in its
 * message, so the row layout must contain all four ids.
 */
package com.privovik.sts.function.contract.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class AgreementProductItemAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AgreementProductItemAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement_item_state_img, "field 'stateImg'");
    target.stateImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.agreement_item_task_type, "field 'taskType'");
    target.taskType = (TextView) view;
    view = finder.findRequiredView(source, R.id.agreement_item_rebate, "field 'rebate'");
    target.rebate = (TextView) view;
    view = finder.findRequiredView(source, R.id.agreement_item_task_numb, "field 'taskNumb'");
    target.taskNumb = (TextView) view;
  }

  public static void reset(AgreementProductItemAdapter.MyViewHolder target) {
    target.stateImg = null;
    target.taskType = null;
    target.rebate = null;
    target.taskNumb = null;
  }
}
