/*
 * Empty activity; adds nothing to what BaseActivity provides.
 */
package com.privovik.sts.function.contract;

import com.privovik.sts.base.BaseActivity;

public class ContractMarketActivity extends BaseActivity {
}
