package com.privovik.sts.function.apply_reiming.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.privovik.sts.function.apply.ApplyAddNewActivity;

/**
 * 费用申请: the application form of ApplyAddNewActivity, under the name the older list screens
 * start. They pass the application to edit as "apply_id"; the form reads it as "id".
 */
public class ApplyAddActivity extends ApplyAddNewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (getIntent().hasExtra("apply_id")) {
            getIntent().putExtra("id", getIntent().getLongExtra("apply_id", 0));
        }
        super.onCreate(savedInstanceState);
    }
}
