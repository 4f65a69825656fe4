/*
 * Finds the single name TextView in a CheckOrgAdapter row and assigns it to mTv, or clears it on
 * reset. A missing id stops injection with the quoted field name.
 */
package com.privovik.sts.function.screentone_manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

/**
 * CheckOrgAdapter$MyViewHolder$$ViewInjector
 */
public class CheckOrgAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CheckOrgAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.i_check_org_tv, "field 'mTv'");
        target.mTv = (TextView) view;
    }

    public static void reset(CheckOrgAdapter.MyViewHolder target) {
        target.mTv = null;
    }
}
