package com.privovik.sts.function.apply_reiming.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.privovik.sts.function.apply.WaitReimbursementAddActivity;

/**
 * 待报销: the reimbursement of an approved application (WaitReimbursementAddActivity), under the
 * name the older list screens start. They mark a reimbursement sent back for changes with
 * "isReturn"; the form edits it when "isAdd" is false.
 */
public class ApplyReimingAwaitActivity extends WaitReimbursementAddActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isReturn", false)) {
            getIntent().putExtra("isAdd", false);
        }
        super.onCreate(savedInstanceState);
    }
}
