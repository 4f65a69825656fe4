/*
 * Binds the views of the ActivityApplyInfoActivity layout to that activity's fields, wires its
 * button click, and can clear the bindings again. inject looks up each view by id through the
 * ButterKnife Finder on the given source, casts it to the field's type and stores it on the
 * target. It also attaches a listener that forwards clicks on the button row to
 * target.onViewClicked. reset nulls every field inject set, so the target no longer holds those
 * views. inject needs the layout already in place on the source, because every lookup is required.
 */
package com.privovik.sts.function.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ActivityApplyInfoActivity$$ViewInjector {

    /**
     * Each findRequiredView call throws instead of returning null when the id is absent, and the
     * quoted text names the field or method, so the error shows which binding failed. Each cast
     * fails with a ClassCastException if the layout's view type differs from the field's type.
     */
    public static void inject(ButterKnife.Finder finder, final ActivityApplyInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_fragment_bottom, "field 'frameLayout'");
        target.frameLayout = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_activity_name_tv, "field 'activityName'");
        target.activityName = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_activity_code_tv, "field 'activityCode'");
        target.activityCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_bear_name_tv, "field 'bearName'");
        target.bearName = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_content_list_rv, "field 'contentRv'");
        target.contentRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_other_ll, "field 'otherLL'");
        target.otherLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_delivery_ll, "field 'deliveryLL'");
        target.deliveryLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_payment_type_ll, "field 'paymentLL'");
        target.paymentLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_supplier_ll, "field 'supplierLL'");
        target.supplierLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_delivery_tv, "field 'deliveryTv'");
        target.deliveryTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_payment_type_tv, "field 'paymentTypeTv'");
        target.paymentTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_supplier_tv, "field 'supplierTv'");
        target.supplierTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_memo_tv, "field 'memoTv'");
        target.memoTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_apply_code_tv, "field 'applyCodeTv'");
        target.applyCodeTv = (TextView) view;
        // oneV and twoV are plain View fields, so they need no cast, and the activity only changes
        // their visibility.
        view = finder.findRequiredView(source, R.id.activity_apply_info_one_v, "field 'oneV'");
        target.oneV = view;
        view = finder.findRequiredView(source, R.id.activity_apply_info_two_v, "field 'twoV'");
        target.twoV = view;
        // The button row is not stored in any field and is looked up only to attach the click
        // listener. target is final so the anonymous listener can capture it.
        view = finder.findRequiredView(source, R.id.activity_apply_info_activity_btn_ll, "method 'onViewClicked'");
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nulls the same sixteen fields that inject assigned. The click listener set in inject stays
     * on the button view, because that view is not touched here.
     */
    public static void reset(ActivityApplyInfoActivity target) {
        target.frameLayout = null;
        target.activityName = null;
        target.activityCode = null;
        target.bearName = null;
        target.contentRv = null;
        target.otherLL = null;
        target.deliveryLL = null;
        target.paymentLL = null;
        target.supplierLL = null;
        target.deliveryTv = null;
        target.paymentTypeTv = null;
        target.supplierTv = null;
        target.memoTv = null;
        target.applyCodeTv = null;
        target.oneV = null;
        target.twoV = null;
    }
}
