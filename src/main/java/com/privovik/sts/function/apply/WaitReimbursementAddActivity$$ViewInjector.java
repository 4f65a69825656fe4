/*
 * Binds the views of WaitReimbursementAddActivity to its fields and wires up its submit button,
 * and can clear those fields again. inject looks up each view by id through the finder, casts it
 * to the field's type and stores it on the target. reset sets the same eight fields back to null.
 */
package com.privovik.sts.function.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.FlowTagLayout;

public class WaitReimbursementAddActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so every
   * id here must exist in the inflated layout. Each cast also requires the view's real class to
   * match its field, for example FlowTagLayout for imgRv.
   */
  public static void inject(ButterKnife.Finder finder, final WaitReimbursementAddActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wait_reimbursement_add_title_tv, "field 'titleNameTv'");
    target.titleNameTv = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.wait_reimbursement_add_org_name_tv, "field 'bearTv'");
    target.bearTv = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.wait_reimbursement_add_bill_name_tv, "field 'billNameTv'");
    target.billNameTv = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.wait_reimbursement_add_supplier_name_tv, "field 'supplierNameTv'");
    target.supplierNameTv = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.wait_reimbursement_add_img_rv, "field 'imgRv'");
    target.imgRv = (FlowTagLayout) view;
    
    view = finder.findRequiredView(source, R.id.wait_reimbursement_add_detail_rv, "field 'mRv'");
    target.mRv = (RecyclerView) view;
    
    view = finder.findRequiredView(source, R.id.wait_reimbursement_add_memo_et, "field 'memoEt'");
    target.memoEt = (EditText) view;
    
    view = finder.findRequiredView(source, R.id.wait_reimbursement_add_product_type_tv, "field 'productTypeTv'");
    target.productTypeTv = (TextView) view;
    
    // The submit view is not kept in a field. It only gets a listener that passes the clicked view
    // on to onViewClicked.
    view = finder.findRequiredView(source, R.id.wait_reimbursement_add_submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields filled by inject are cleared. The listener attached to the submit view is left
   * in place.
   */
  public static void reset(WaitReimbursementAddActivity target) {
    target.titleNameTv = null;
    target.bearTv = null;
    target.billNameTv = null;
    target.supplierNameTv = null;
    target.imgRv = null;
    target.mRv = null;
    target.memoEt = null;
    target.productTypeTv = null;
  }
}
