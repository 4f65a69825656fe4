/*
 * Reuses the a_point_share layout of PointShareActivity under a different toolbar title, with no
 * further setup.
 */
package com.privovik.sts.function.screentone_manage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class PointShareListActivity extends BaseActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_point_share);
        setToolbarTitle("网点共享列表界面");
    }
}
