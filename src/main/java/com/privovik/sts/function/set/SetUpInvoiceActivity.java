/*
 * Shows an activity with the invoice layout and nothing else: there is no view binding or toolbar
 * setup.
 */
package com.privovik.sts.function.set;

import android.os.Bundle;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class SetUpInvoiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_invoice);
    }
}
