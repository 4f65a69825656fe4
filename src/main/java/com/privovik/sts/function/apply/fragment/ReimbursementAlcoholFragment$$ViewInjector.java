/*
 * Binds the alcohol reimbursement fragment's six views from a source to its fields, and routes
 * three clickable areas to its single click handler. inject must run once the layout exists,
 * because every lookup is required and fails when its id is absent. reset clears the six field
 * references afterwards but leaves the click listeners on the views.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReimbursementAlcoholFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReimbursementAlcoholFragment target, Object source) {
    View view;
    // Each required lookup passes a label naming the target member, and that label appears in the
    // failure raised when the id is missing. The cast that follows assumes the view has that
    // widget type.
    view = finder.findRequiredView(source, R.id.apply_product_add_number_et, "field 'numberEt'");
    target.numberEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.apply_product_add_cost_name_tv, "field 'costNameTv'");
    target.costNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_product_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.apply_product_add_product_name_tv, "field 'productNameTv'");
    target.productNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.apply_product_add_cost_img_iv, "field 'costImgIv'");
    target.costImgIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.apply_product_add_product_img_iv, "field 'productImgIv'");
    target.productImgIv = (ImageView) view;
    // All three listeners call onViewClicked with the clicked view, so the fragment tells them
    // apart only by view id.
    view = finder.findRequiredView(source, R.id.apply_product_add_select_cost_type_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_product_add_submit_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_product_add_select_product_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(ReimbursementAlcoholFragment target) {
    target.numberEt = null;
    target.costNameTv = null;
    target.memoEt = null;
    target.productNameTv = null;
    target.costImgIv = null;
    target.productImgIv = null;
  }
}
