/*
 * Sets up the branch map screen by inflating its layout and putting a fixed title on the toolbar
 * inherited from BaseActivity.
 */
package com.privovik.sts.function.location;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class PointMapActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_point_map);
        setToolbarTitle("网点地图界面");
    }
}
