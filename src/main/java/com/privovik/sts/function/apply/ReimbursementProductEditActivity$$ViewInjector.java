/*
 * Binds the views of ReimbursementProductEditActivity and wires its buttons. inject looks up each
 * required view by id through the ButterKnife finder, casts it to the field's type and assigns it
 * to the target. The string argument names the field or method for the finder's message if a view
 * is missing. Three clickable areas get listeners that all forward to the target's single
 * onViewClicked. reset clears the six view fields.
 */
package com.privovik.sts.function.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ReimbursementProductEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReimbursementProductEditActivity target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so a layout without one of these ids fails during
    // inject rather than leaving a null field.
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
    view = finder.findRequiredView(source, R.id.apply_product_add_select_cost_type_btn_ll, "method 'onViewClicked'");
    // The listener captures the final target and passes the clicked view on, so onViewClicked can
    // tell the buttons apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_product_add_submit_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_product_add_select_product_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners attached in inject stay on their views.
   */
  public static void reset(ReimbursementProductEditActivity target) {
    target.numberEt = null;
    target.costNameTv = null;
    target.memoEt = null;
    target.productNameTv = null;
    target.costImgIv = null;
    target.productImgIv = null;
  }
}
