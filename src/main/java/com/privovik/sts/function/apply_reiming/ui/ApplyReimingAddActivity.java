package com.privovik.sts.function.apply_reiming.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.privovik.sts.function.apply.ReimbursementAddActivity;

/**
 * 报销: the reimbursement form of ReimbursementAddActivity, under the name the older list screens
 * start. They pass the reimbursement to edit as "apply_id"; the form reads it as "id".
 */
public class ApplyReimingAddActivity extends ReimbursementAddActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent().hasExtra("apply_id")) {
            getIntent().putExtra("id", getIntent().getLongExtra("apply_id", 0));
        }
        super.onCreate(savedInstanceState);
    }
}
