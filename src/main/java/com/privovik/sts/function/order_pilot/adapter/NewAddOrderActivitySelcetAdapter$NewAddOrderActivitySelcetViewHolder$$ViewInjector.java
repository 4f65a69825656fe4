/*
 * Fills the label and highlight views of a NewAddOrderActivitySelcetAdapter row holder from its
 * row layout by id, and nulls them on reset.
 */
package com.privovik.sts.function.order_pilot.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class NewAddOrderActivitySelcetAdapter$NewAddOrderActivitySelcetViewHolder$$ViewInjector {
  /**
   * mTextView is the label that carries the click and the product-type text. mText is the view
   * whose background marks the selected row. A missing id fails with the field name in the
   * message.
   */
  public static void inject(ButterKnife.Finder finder, final NewAddOrderActivitySelcetAdapter.NewAddOrderActivitySelcetViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_add_order_activity_selcet, "field 'mTextView'");
    target.mTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.adapter_add_order_activity, "field 'mText'");
    target.mText = (TextView) view;
  }

  /**
   * Drops both view references so the holder no longer points at its old row.
   */
  public static void reset(NewAddOrderActivitySelcetAdapter.NewAddOrderActivitySelcetViewHolder target) {
    target.mTextView = null;
    target.mText = null;
  }
}
