/*
 * Shows the add-product layout on creation and does nothing else: no views are bound and no data
 * is loaded.
 */
package com.privovik.sts.function.visit;

import android.os.Bundle;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class VisitAddProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_add_product);
    }
}
