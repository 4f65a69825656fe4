/*
 * Wires SignForActivity's views for ButterKnife. inject looks up seven required views by id and
 * casts each into its matching field. It then sets click listeners on sign_for_btn_rl and
 * sign_for_submit_tv; both call onViewClicked with the clicked view, and the activity tells them
 * apart by id. reset nulls the seven view fields, but the click listeners stay on the views.
 */
package com.privovik.sts.function.distribution;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SignForActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SignForActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.sign_for_hint_tv, "field 'hintTv'");
    target.hintTv = (TextView) view;
    // This view is looked up only to set its listener, so no field holds it; findRequiredView
    // fails if the layout does not contain the id.
    view = finder.findRequiredView(source, R.id.sign_for_btn_rl, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Both click targets share one handler, and onViewClicked picks the action with view.getId().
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

  public static void reset(SignForActivity target) {
    target.pointNameTv = null;
    target.userNameOrg = null;
    target.codeTv = null;
    target.mRv = null;
    target.addressMemoTv = null;
    target.showImgIv = null;
    target.hintTv = null;
  }
}
