/*
 * Screen for adding or editing one cost or material item of a reimbursement application. onCreate
 * reads the intent extras and sets the toolbar title from whether an item was passed in, then
 * initView chooses one or two fragments and their tab titles. Those fragments are shown in a
 * ViewPager through MyPagerAdapter, and a SegmentTabLayout is kept in step with the pager in both
 * directions. mFragment and mTitles are shared by initView and the adapter, so they must be filled
 * with the same number of entries before the adapter is set.
 */
package com.privovik.sts.function.apply_reiming.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply_reiming.ApplyFromCostFragment;
import com.privovik.sts.function.apply_reiming.ApplyFromMaterialFragment;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.frame.ViewFindUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 *
 * 费用活动报销申请
 */
public class ApplyAddItemActivity extends BaseActivity {

    /**
     * 费用 物料确认
     */
    public final static int REQUEST_TYPE_MATERIAL = 10;
    public final static int REQUEST_TYPE_COST = 11;

    @InjectView(R.id.a_common_tab_layout)
    SegmentTabLayout mTabLayout;

    @InjectView(R.id.a_view_pager)
    ViewPager mViewPager;

    /**
     * 页码标题
     */
    private String[] mTitles;
    /**
     * 切换的fragment
     */
    private ArrayList<Fragment> mFragment = new ArrayList<>();

    /**
     * Window decor view, used in initView to look the pager up again by id.
     */
    private View mDecorView;

    /**
     * 修改时 数据
     */
    private ApplyItem mData;

    /**
     * 是否 报销申请
     */
    private boolean isReiming = false;

    /**
     * -1 时为新增
     */
    private int order_code = -1;

    /**
     * 是否活动报销申请
     */
    private boolean activityCost = false;
    /**
     * activityCost 为true 时 活动范围
     */
    private long activityScope;
    /**
     * 是否 已经分配
     */
    private boolean isAllocation = false;
    /**
     * 活动类型
     */
    private String activityType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject so the injected views exist. initView
        // runs last because it needs both the injected tab layout and the extras read here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_apply_from_add);
        ButterKnife.inject(this);
        isReiming = getIntent().getBooleanExtra("isReiming",false);
        // Defaults to -1 when the extra is absent, which marks a new application; initView reads
        // it together with isReiming.
        order_code = getIntent().getIntExtra("order_code",-1);
        // Null means add mode and non-null means edit mode; this one value selects both the title
        // and the fragment set.
        mData = (ApplyItem) getIntent().getSerializableExtra("data");

        activityCost = getIntent().getBooleanExtra("activityCost",false);
        // Falls back to 0 when the caller gives no scope.
        activityScope = getIntent().getLongExtra("activityScope",0);
        isAllocation = getIntent().getBooleanExtra("isAllocation",false);
        activityType = getIntent().getStringExtra("activityType");

        if(mData == null){
            setCenterToolbarColor("新增详情");
        }else {
            setCenterToolbarColor("修改详情");
        }

        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Add mode has three branches. Example: activityCost false, isReiming true and order_code
        // -1 gives a single cost tab. isReiming true with order_code 7 falls through to the normal
        // case with two tabs, cost then material.
        if(mData == null){
            if(activityCost){
                // 活动报销
                mTitles = new String[] {"费用新增","物料新增"};
                // Both activity fragments get the same scope, allocation flag and type, with null
                // data because nothing is being edited.
                mFragment.add(ApplyFromCostFragment.newInstanceActivity(activityCost,null,activityScope,isAllocation,activityType));
                mFragment.add(ApplyFromMaterialFragment.newInstanceActivity(activityCost,null,activityScope,isAllocation,activityType));
            }else {
                if(isReiming && order_code == -1){
                    // 报销申请 新增只有费用
                    mFragment.add(ApplyFromCostFragment.newInstance(null,isAllocation));
                    mTitles = new String[] {"费用新增"};
                }else {
                    // 普通新增
                    mTitles = new String[] {"费用新增","物料新增"};
                    mFragment.add(ApplyFromCostFragment.newInstance(null,isAllocation));
                    mFragment.add(ApplyFromMaterialFragment.getInstance(null,isAllocation));
                }
            }
        }else {
            // 修改
            if(activityCost){
                // In edit mode only one tab is built, matching the item's kind: apply_detial 1
                // selects the cost fragment and any other value selects the material fragment. The
                // titles still read as the add titles.
                if(mData.getApply_detial() == 1){
                    mFragment.add(ApplyFromCostFragment.newInstanceActivity(activityCost,mData,activityScope,isAllocation,activityType));
                    mTitles = new String[] {"费用新增"};
                }else {
                    mTitles = new String[] {"物料新增"};
                    mFragment.add(ApplyFromMaterialFragment.newInstanceActivity(activityCost,mData,activityScope,isAllocation,activityType));
                }

            }else {
                if(mData.getApply_detial() == 1){
                    mFragment.add(ApplyFromCostFragment.newInstance(mData,isAllocation));
                    mTitles = new String[] {"费用新增"};
                }else {
                    mTitles = new String[] {"物料新增"};
                    mFragment.add(ApplyFromMaterialFragment.getInstance(mData,isAllocation));
                }
            }
        }

        mDecorView = getWindow().getDecorView();
        // The pager is found by the same id that mViewPager is injected from. It is held in a
        // final local so the tab listener below can capture it.
        final ViewPager vp =  (ViewPager)ViewFindUtils.find(mDecorView, R.id.a_view_pager);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));


        // Tab count comes from mTitles, which each branch above sized to match mFragment.
        mTabLayout.setTabData(mTitles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on a tab moves the pager to the same index.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the highlighted tab. Together with the tab listener this keeps
                // both widgets on the same position.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Always opens on the first page, which is the cost page whenever a cost fragment was
        // added.
        vp.setCurrentItem(0);
    }

    /**
     * ViewPager
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * The adapter hands out the fragment instances built in initView instead of creating new
         * ones per position.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count is the size of mFragment. getPageTitle indexes mTitles with the same
            // position, so both arrays must stay the same length.
            return mFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return  mFragment.get(position);
        }
    }
}
