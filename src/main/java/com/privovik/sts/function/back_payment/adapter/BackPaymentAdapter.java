/*
 * Reuses VisitViewPagerAdapter unchanged; the constructor only forwards the FragmentManager and
 * the fragment list, so paging behaves exactly as in that adapter.
 */
package com.privovik.sts.function.back_payment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;

import java.util.ArrayList;

/**
 * 回款、订单管理页的标签页，一页一个 fragment
 */
public class BackPaymentAdapter extends VisitViewPagerAdapter {

    public BackPaymentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
