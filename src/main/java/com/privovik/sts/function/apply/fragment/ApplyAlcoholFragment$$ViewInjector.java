/*
 * Binds the alcohol-application fragment to its layout. inject looks up five views by resource id
 * and stores them in the fragment's fields, then attaches click listeners to three more views that
 * all forward to the fragment's onViewClicked. reset nulls the stored fields once the view is
 * gone, so inject must run before any of these fields is read.
 */
package com.privovik.sts.function.apply.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

// Generated code from Butter Knife. Do not modify!
public class ApplyAlcoholFragment$$ViewInjector {
  /**
   * source is the object the finder searches, such as an inflated root view. findRequiredView
   * fails with an exception quoting the description string when an id is absent, so a layout
   * lacking any of these ids stops injection at that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.apply.fragment.ApplyAlcoholFragment target, Object source) {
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
    // The two button rows and the submit text share one handler that tells them apart by getId, so
    // a new button needs both a binding here and a case in onViewClicked.
    view = finder.findRequiredView(source, R.id.apply_product_add_select_cost_type_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_product_add_submit_btn_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.apply_product_add_select_product_btn_ll, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the five view fields are cleared; the click listeners stay attached to their views.
   */
  public static void reset(com.privovik.sts.function.apply.fragment.ApplyAlcoholFragment target) {
    target.numberEt = null;
    target.costNameTv = null;
    target.memoEt = null;
    target.productNameTv = null;
    target.costImgIv = null;
  }
}
