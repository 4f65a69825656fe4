/*
 * Declares an empty activity whose behavior all comes from BaseActivity.
 */
package com.privovik.sts.function.contract;

import com.privovik.sts.base.BaseActivity;

public class ContractDealerActivity extends BaseActivity {
}
