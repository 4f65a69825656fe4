/*
 * Copies the ten view references of the write-off audit screen from its layout into the activity's
 * fields, and clears them again. inject looks up each resource id in source through the finder and
 * casts the view to the field's declared type. reset nulls the same fields. inject needs the
 * layout to be in place first, because every id is required.
 */
package com.privovik.sts.function.audit;

import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class CostWriteOffAuditActivity$$ViewInjector {
  /**
   * findRequiredView makes ButterKnife fail with the quoted field description when an id is
   * missing from source. Each cast expects the view behind that id to have the field's widget
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final com.privovik.sts.function.audit.CostWriteOffAuditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
    target.frameLayout = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.cost_apply_audit_type_tv, "field 'applyType'");
    target.applyType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_audit_all_money_tv, "field 'allMoney'");
    target.allMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_audit_theme_tv, "field 'themeTv'");
    target.themeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_audit_product_rv, "field 'productRv'");
    target.productRv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_audit_item_rv, "field 'itemRv'");
    target.itemRv = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_audit_code_tv, "field 'applyCode'");
    target.applyCode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_audit_user_tv, "field 'applyUser'");
    target.applyUser = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_audit_org_tv, "field 'applyOrg'");
    target.applyOrg = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cost_apply_audit_time_tv, "field 'applyTime'");
    target.applyTime = (android.widget.TextView) view;
  }

  /**
   * Returns every field that inject set to null, so the activity holds no views after this call.
   */
  public static void reset(com.privovik.sts.function.audit.CostWriteOffAuditActivity target) {
    target.frameLayout = null;
    target.applyType = null;
    target.allMoney = null;
    target.themeTv = null;
    target.productRv = null;
    target.itemRv = null;
    target.applyCode = null;
    target.applyUser = null;
    target.applyOrg = null;
    target.applyTime = null;
  }
}
