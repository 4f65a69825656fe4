/*
 * Wires SignForInfoActivity's six view fields for ButterKnife by looking up each id and casting
 * the view to the field's type. It also sets a click listener on sign_for_submit_tv that passes
 * the clicked view to onViewClicked. findRequiredView fails when an id is absent, so the layout
 * must contain all seven ids. reset nulls the six fields, but the listener on the submit view
 * stays in place.
 */
package com.privovik.sts.function.distribution;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SignForInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SignForInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sign_for_point_tv, "field 'pointNameTv'");
    target.pointNameTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_for_userName_org_tv, "field 'userNameOrg'");
    target.userNameOrg = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_for_code_tv, "field 'codeTv'");
    target.codeTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_for_product_list_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.sign_for_address_memo_tv, "field 'addressMemoTv'");
    target.addressMemoTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_for_show_img_iv, "field 'showImgIv'");
    target.showImgIv = (ImageView) view;
    // The submit view is looked up only for its click listener, so no field holds it.
    view = finder.findRequiredView(source, R.id.sign_for_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SignForInfoActivity target) {
    target.pointNameTv = null;
    target.userNameOrg = null;
    target.codeTv = null;
    target.mRv = null;
    target.addressMemoTv = null;
    target.showImgIv = null;
  }
}
