/*
 * Shows the a_point_share_add layout under a toolbar title; it sets up no views, data or listeners
 * beyond that.
 */
package com.privovik.sts.function.screentone_manage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

/**
 * 网点共享申请
 */
public class PointShareAddActivity extends BaseActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_point_share_add);
        setToolbarTitle("网点申请共享界面");
    }
}
