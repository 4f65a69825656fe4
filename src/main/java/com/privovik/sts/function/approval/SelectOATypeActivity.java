/*
 * Lists the contract types a user can start and opens the matching creation screen when one is
 * tapped. Each of the six entries starts its own activity with a bare Intent, so no data passes to
 * the next screen, and this one stays beneath it in the back stack.
 */
package com.privovik.sts.function.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class SelectOATypeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_oa_type_activity_layout);
        // Injection attaches the six click listeners, so it must follow setContentView, which
        // creates the views the lookups search.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择合同类型");
    }

    /**
     * The annotation lists the six ids routed here, and the switch maps each to one activity. An
     * id outside the list reaches no case and does nothing.
     */
    @OnClick({R.id.select_oa_type_signature_approval_tv, R.id.select_oa_type_sale_tv, R.id.select_oa_type_old_tavern_tv, R.id.select_oa_type_series_alcohol_tv
            , R.id.select_oa_type_core_customer_tv,R.id.select_oa_type_five_code_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_oa_type_signature_approval_tv:
                Intent intent = new Intent(this, OASignInActivity.class);
                startActivity(intent);
                break;
            case R.id.select_oa_type_sale_tv:
                Intent saleIntent = new Intent(this, ContractActivity.class);
                startActivity(saleIntent);
                break;
            case R.id.select_oa_type_old_tavern_tv:
                Intent oldTavernIntent = new Intent(this, OldTavernContractAddActivity.class);
                startActivity(oldTavernIntent);
                break;
            case R.id.select_oa_type_series_alcohol_tv://系列酒
                Intent seriesAlcaholIntent = new Intent(this, SeriesAlcoholContractAddActivity.class);
                startActivity(seriesAlcaholIntent);
                break;
            case R.id.select_oa_type_core_customer_tv:
                Intent coreCustomerIntent=new Intent(this,CoreCustomerContractAddActivity.class);
                startActivity(coreCustomerIntent);
                break;

            case R.id.select_oa_type_five_code_tv://五码合同

                Intent fiveCodeIntent=new Intent(this,FiveCodeContractAddActivity.class);
                startActivity(fiveCodeIntent);


                break;
        }
    }
}
