/*
 * Shows the personnel_apply_layout screen and runs ButterKnife injection on it, adding no
 * listeners, loading or other behavior.
 */
package com.privovik.sts.function.personnel;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class PersonnelApplyActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personnel_apply_layout);
        ButterKnife.inject(this);

    }
}
