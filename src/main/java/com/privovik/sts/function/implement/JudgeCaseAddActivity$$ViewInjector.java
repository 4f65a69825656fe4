/*
 * Binds the activity's view fields to the views found in the given source and routes clicks on
 * seven views to the activity's single onClick handler; reset later drops the field references.
 * inject has to run after the layout is in place on source, since each view is looked up by id.
 * The description string passed with each id names the field or method bound, which ButterKnife
 * uses in its error when a required view is missing. Every listener forwards the clicked view, so
 * the activity tells the buttons apart by view id.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class JudgeCaseAddActivity$$ViewInjector {
    /**
     * The one local view variable is reused for every lookup; each result is cast to the declared
     * type of the matching field on target.
     */
    public static void inject(ButterKnife.Finder finder, final JudgeCaseAddActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.judge_case_add_table_numb_et, "field 'tableNumbEt'");
        target.tableNumbEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.judge_case_add_person_numb_et, "field 'personNumbEt'");
        target.personNumbEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.judge_case_add_person_type_tv, "field 'personTypeTv'");
        target.personTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_add_date_tv, "field 'dateTv'");
        target.dateTv = (TextView) view;
        // The layout id ends in et but the field is a TextView; the cast also works for an
        // EditText, because EditText extends TextView.
        view = finder.findRequiredView(source, R.id.judge_case_add_address_et, "field 'addressTv'");
        target.addressTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_add_cost_et, "field 'costEt'");
        target.costEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.judge_case_add_activity_name_tv, "field 'activityNameTv'");
        target.activityNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.judge_case_add_report_product_rv, "field 'reportRv'");
        target.reportRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.judge_case_add_product_rv, "field 'saleRv'");
        target.saleRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.judge_case_add_img_rv, "field 'imgRv'");
        target.imgRv = (RecyclerView) view;
        // saveTv is both stored as a field and given a click listener, so its description names
        // both the field and the method.
        view = finder.findRequiredView(source, R.id.judge_case_add_save_tv, "field 'saveTv' and method 'onClick'");
        target.saveTv = (TextView) view;
        // The anonymous listener captures target, which is why the parameter is final; the click
        // goes straight to target.onClick with the same view.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.judge_case_add_qr_code_rv, "field 'qrCodeRv'");
        target.qrCodeRv = (RecyclerView) view;
        // The remaining views are bound only for clicks, so no field keeps a reference to them.
        view = finder.findRequiredView(source, R.id.judge_case_add_go_info_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.judge_case_add_select_person_type_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.judge_case_add_select_date_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.judge_case_add_select_product_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.judge_case_add_submit_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.judge_case_add_scan_product_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Nulls each of the twelve fields set in inject so the activity stops holding those views;
     * click listeners set on the views are left as they are.
     */
    public static void reset(JudgeCaseAddActivity target) {
        target.tableNumbEt = null;
        target.personNumbEt = null;
        target.personTypeTv = null;
        target.dateTv = null;
        target.addressTv = null;
        target.costEt = null;
        target.activityNameTv = null;
        target.reportRv = null;
        target.saleRv = null;
        target.imgRv = null;
        target.saveTv = null;
        target.qrCodeRv = null;
    }
}
