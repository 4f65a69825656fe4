/*
 * Looks up the views of one WriteOffInfoListAdapter row by id and stores each in the holder's
 * matching field. It also attaches the click listener that forwards taps on the application code
 * text to the holder's onViewClicked. reset clears the fields.
 */
package com.privovik.sts.function.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class WriteOffInfoListAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.activity.adapter.WriteOffInfoListAdapter.MyViewHolder target, Object source) {
    View view;
    // The description names both the field and the method because this single view serves as the
    // applyCodeTv field and as the click target.
    view = finder.findRequiredView(source, R.id.write_off_add_item_apply_code_tv, "field 'applyCodeTv' and method 'onViewClicked'");
    target.applyCodeTv = (TextView) view;
    // Taps reach onViewClicked only because this listener is installed; onViewClicked then reads
    // the model from the holder's latest bind.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.write_off_add_item_content_rv, "field 'contentRv'");
    // The nested list view is given a layout manager and adapter in bindData each time a row is
    // bound, not here.
    target.contentRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_payment_ll, "field 'paymentLL'");
    target.paymentLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_payment_tv, "field 'paymentTv'");
    target.paymentTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_one_v, "field 'oneLineV'");
    target.oneLineV = view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_supplier_ll, "field 'supplierLL'");
    target.supplierLL = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.write_off_add_item_supplier_tv, "field 'supplierTv'");
    target.supplierTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.write_off_info_code_tv, "field 'codeTv'");
    target.codeTv = (TextView) view;
  }

  /**
   * Only field references are cleared; the click listener stays attached to the view.
   */
  public static void reset(com.privovik.sts.function.activity.adapter.WriteOffInfoListAdapter.MyViewHolder target) {
    target.applyCodeTv = null;
    target.contentRv = null;
    target.paymentLL = null;
    target.paymentTv = null;
    target.oneLineV = null;
    target.supplierLL = null;
    target.supplierTv = null;
    target.codeTv = null;
  }
}
