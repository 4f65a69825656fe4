package com.privovik.sts.function.back_payment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 回款、订单管理页的标签页，一页一个 fragment
 */
public class BackPaymentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public BackPaymentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
