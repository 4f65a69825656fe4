/*
 * Binds the holder's four TextView fields (textName, textType, textUser and examine) to the views
 * text_name, text_type, text_user and text_name_examine in the row view. findRequiredView fails if
 * any of them is absent, and reset sets all four back to null.
 */
package com.privovik.sts.function.stock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class StockMeterAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.stock.adapter.StockMeterAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_type, "field 'textType'");
    target.textType = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_user, "field 'textUser'");
    target.textUser = (TextView) view;
    // The field examine takes the view with id text_name_examine, whose name differs from the
    // field's.
    view = finder.findRequiredView(source, R.id.text_name_examine, "field 'examine'");
    target.examine = (TextView) view;
  }

  public static void reset(com.privovik.sts.function.stock.adapter.StockMeterAdapter.MyViewHolder target) {
    target.textName = null;
    target.textType = null;
    target.textUser = null;
    target.examine = null;
  }
}
