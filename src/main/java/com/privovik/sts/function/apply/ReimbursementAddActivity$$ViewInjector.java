/*
 * Binds ReimbursementAddActivity's view fields and click handlers to its layout, and releases the
 * field references again. inject looks up each required view by id through the ButterKnife Finder,
 * casts it and stores it in the matching field of the target. It also attaches click listeners to
 * seven views, and each listener forwards the clicked view to target.onViewClicked. reset clears
 * the eleven view fields on the same target, so inject must run before those fields are read.
 */
package com.privovik.sts.function.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.view.FlowTagLayout;

public class ReimbursementAddActivity$$ViewInjector {
    /**
     * The source is handed to the finder unchanged for every lookup; the target is final because
     * the anonymous listeners capture it.
     */
    public static void inject(ButterKnife.Finder finder, final ReimbursementAddActivity target, Object source) {
        View view;
        // The quoted text names the field or method that needs the view. The finder can use it to
        // describe a missing required id instead of returning null.
        view = finder.findRequiredView(source, R.id.reimbursement_add_title_et, "field 'titleEt'");
        target.titleEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.reimbursement_add_org_name_tv, "field 'orgTv'");
        target.orgTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.reimbursement_add_bill_name_tv, "field 'billNameTv'");
        target.billNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.reimbursement_add_supplier_name_tv, "field 'supplierTv'");
        target.supplierTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.reimbursement_add_img_rv, "field 'imgRv'");
        // The view under the img id is cast to FlowTagLayout, not a RecyclerView, so the layout
        // must use that class for this id.
        target.imgRv = (FlowTagLayout) view;
        view = finder.findRequiredView(source, R.id.reimbursement_add_memo_et, "field 'memoEt'");
        target.memoEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.apply_add_new_info_rv, "field 'infoRv'");
        target.infoRv = (RecyclerView) view;
        // The bank row is both kept in a field and made clickable, which is why its description
        // names a field and a method.
        view = finder.findRequiredView(source, R.id.reimbursement_add_select_bank_ll,
                "field 'selectBankLL' and method 'onViewClicked'");
        target.selectBankLL = (LinearLayout) view;
        // Every listener here forwards to the same onViewClicked, which tells the sources apart by
        // view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This assignment casts the lookup result directly rather than going through the shared
        // view variable; the effect is the same.
        target.bankInfoTv = (TextView) finder.findRequiredView(source, R.id.reimbursement_add_bank_info_tv,
                "field 'bankInfoTv'");
        view = finder.findRequiredView(source, R.id.reimbursement_add_bank_right_img_iv, "field 'bankRightImgIv'");
        target.bankRightImgIv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.reimbursement_add_new_product_type_tv, "field 'productTypeTv'");
        target.productTypeTv = (TextView) view;
        // From here on, the views are only wired for clicks and are not stored in any field of the
        // target.
        view = finder.findRequiredView(source, R.id.reimbursement_add_select_org_ll, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.reimbursement_add_submit_tv, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.reimbursement_add_select_bill_ll, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.reimbursement_add_select_supplier_ll, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.apply_add_new_add_cost_btn_ll, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.reimbursement_add_new_select_product_type_ll,
                "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the eleven field references are nulled. Listeners set by inject remain on the views
     * themselves.
     */
    public static void reset(ReimbursementAddActivity target) {
        target.titleEt = null;
        target.orgTv = null;
        target.billNameTv = null;
        target.supplierTv = null;
        target.imgRv = null;
        target.memoEt = null;
        target.infoRv = null;
        target.selectBankLL = null;
        target.bankInfoTv = null;
        target.bankRightImgIv = null;
        target.productTypeTv = null;
    }
}
