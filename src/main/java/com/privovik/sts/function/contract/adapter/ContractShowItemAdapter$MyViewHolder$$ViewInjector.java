/*
 * Binds a ContractShowItemAdapter.MyViewHolder to its row layout. inject fetches four TextViews by
 * id from source and assigns them to the holder, and reset nulls the same four fields.
 */
package com.privovik.sts.function.contract.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ContractShowItemAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContractShowItemAdapter.MyViewHolder target, Object source) {
    View view;
    // Each findRequiredView call fails with an error naming the quoted field when its id is
    // missing from the row.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_user, "field 'textUser'");
    target.textUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_name_examine, "field 'examine'");
    target.examine = (TextView) view;
  }

  /**
   * Releases the holder's view references; inject must run again before the fields can be used.
   */
  public static void reset(ContractShowItemAdapter.MyViewHolder target) {
    target.textName = null;
    target.textType = null;
    target.textUser = null;
    target.examine = null;
  }
}
