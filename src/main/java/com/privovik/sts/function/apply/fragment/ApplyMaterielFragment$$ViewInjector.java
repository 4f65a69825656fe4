/*
 * Binds ApplyMaterielFragment's view fields and click handlers to the views found in a given
 * source. inject looks up each required view by resource id, casts it to the field's widget type
 * and stores it on the target. It then attaches listeners to three clickable views, and all three
 * forward to the same onViewClicked method, which tells them apart by view id. reset clears the
 * six view fields so the target no longer holds the views.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ApplyMaterielFragment$$ViewInjector {
  /**
   * The description string passed with each lookup names the field or method that the id belongs
   * to, so a lookup failure can say which binding lacked its view. Each cast assumes the layout
   * gives that id the matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final ApplyMaterielFragment target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.apply_product_add_select_product_title_name_tv, "field 'selectTitleNameTv'");
    target.selectTitleNameTv = (TextView) view;
    // The cost-type row, the submit button and the product row each get their own listener object.
    // Each passes the clicked view through, so the fragment's switch on its id chooses the action.
    view = finder.findRequiredView(source, R.id.apply_product_add_select_cost_type_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_product_add_submit_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_product_add_select_product_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are nulled here. The listeners set in inject stay on the views and still
   * reference target.
   */
  public static void reset(ApplyMaterielFragment target) {
    target.numberEt = null;
    target.costNameTv = null;
    target.memoEt = null;
    target.productNameTv = null;
    target.costImgIv = null;
    target.selectTitleNameTv = null;
  }
}
