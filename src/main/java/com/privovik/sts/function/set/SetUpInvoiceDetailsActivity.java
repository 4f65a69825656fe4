/*
 * Shows the invoice details screen: it sets its layout, binds annotated views through ButterKnife,
 * sets the status bar color and passes a fixed label to setCenterToolbarColor.
 */
package com.privovik.sts.function.set;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class SetUpInvoiceDetailsActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_invoice_details);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("示例企业");

    }
}
