package com.privovik.sts.function.visit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over a fixed list of fragments, one page per fragment in list order. Shared by the
 * tabbed management screens.
 */
public class VisitViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public VisitViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
