/*
 * Serves a fixed list of fragments as ViewPager pages in list order; getFragments hands back the
 * same list object, and a null list gives zero pages.
 */
package com.privovik.sts.function.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 活动内容分页：每页一个 fragment，getFragments 返回全部页面以便收集各页的数据。
 */
public class ActivityViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public ActivityViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }
}
