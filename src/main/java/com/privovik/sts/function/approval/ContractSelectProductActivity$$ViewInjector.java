/*
 * Binds ContractSelectProductActivity's product list field to its RecyclerView by id in inject,
 * which fails if the id is missing, and clears it in reset.
 */
package com.privovik.sts.function.approval;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class ContractSelectProductActivity$$ViewInjector
{

    public static void inject(ButterKnife.Finder finder, ContractSelectProductActivity target, Object source)
    {
        target.mRv = (RecyclerView)finder.findRequiredView(source, R.id.contract_select_product_rv, "field 'mRv'");
    }

    public static void reset(ContractSelectProductActivity target)
    {
        target.mRv = null;
    }
}
