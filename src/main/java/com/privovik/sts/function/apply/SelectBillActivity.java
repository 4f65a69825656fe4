/*
 * Screen for choosing a bill. It shows bill-list fragments in a ViewPager under tabs, with a
 * search box in the action bar. The intent extra "onlyBillType" picks a single travel page
 * (ONLY_TRAVEL) or four pages: activity, travel, exchange and allocation. Fragments and titles are
 * kept in two parallel lists handed to BillAdapter, and setupWithViewPager ties the tabs to the
 * pager. The search text is held in keyword and exposed by getKeyword. Submitting a query asks the
 * first fragment to reload.
 */
package com.privovik.sts.function.apply;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply.adapter.BillAdapter;
import com.privovik.sts.function.apply.fragment.ExchangeFragment;
import com.privovik.sts.function.apply.fragment.SelectActivityFragment;
import com.privovik.sts.function.apply.fragment.SelectAllocationFragment;
import com.privovik.sts.function.apply.fragment.SelectTravelFragment;

import java.util.ArrayList;

/**
 * 预算申请 报销申请 处理单据部分
 */
public class SelectBillActivity extends BaseActivity {

    @InjectView(R.id.select_bill_tl)
    TabLayout tabLayout;
    @InjectView(R.id.select_bill_vp)
    ViewPager viewPager;

    /**
     * Parallel to tabStrings: the fragment at index i belongs to the title at index i. Both lists
     * are filled before BillAdapter is built from them.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabStrings = new ArrayList<>();
    private BillAdapter adapter;
    private SearchView searchView;    //搜索框
    /**
     * Read from the "onlyBillType" extra, defaulting to 0 when the extra is absent.
     */
    private int onlyBillType;


    /**
     * Only the value 1 selects the travel-only layout. Any other value, including the default 0,
     * builds the four-page layout.
     */
    public static final int ONLY_TRAVEL = 0x1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_bill_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("选择单据");

        onlyBillType = getIntent().getIntExtra("onlyBillType", 0);
        if (onlyBillType == ONLY_TRAVEL) {
            initOnlyTravelView();
        } else {
            initAllView();
        }

    }

    private void initOnlyTravelView() {
        tabStrings.add("出差");
        fragments.add(new SelectTravelFragment());
        for (String s : tabStrings) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }

        tabLayout.addTab(tabLayout.newTab().setText("出差"));

        // The adapter serves pages from fragments and titles from tabStrings, so both lists must
        // already hold their entries here.
        adapter = new BillAdapter(getSupportFragmentManager(), fragments, tabStrings);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initAllView() {
        tabStrings.add("活动");
        tabStrings.add("出差");
        tabStrings.add("往来");
        tabStrings.add("调拨");

        fragments.add(new SelectActivityFragment());
        fragments.add(new SelectTravelFragment());
        fragments.add(new ExchangeFragment());
        fragments.add(new SelectAllocationFragment());

        for (String s : tabStrings) {
            tabLayout.addTab(tabLayout.newTab().setText(s));
        }
        tabLayout.addTab(tabLayout.newTab().setText("活动"));
        tabLayout.addTab(tabLayout.newTab().setText("出差"));
        tabLayout.addTab(tabLayout.newTab().setText("往来"));
        tabLayout.addTab(tabLayout.newTab().setText("调拨"));

        adapter = new BillAdapter(getSupportFragmentManager(), fragments, tabStrings);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Search is shown only on page 0, the activity page, and hidden on the others. searchView
        // is assigned in onCreateOptionsMenu, so this listener relies on the menu being built
        // before the first page change.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    searchView.setVisibility(View.VISIBLE);
                } else {
                    searchView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Inflates the search menu, styles the SearchView's inner text grey at size 16 and installs
     * the query listener. Returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //搜索框
        this.getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);

        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("请输入");
        // search_src_text is the SearchView's own edit field; it is looked up only to change its
        // colours and size.
        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setHintTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                // On submit, the keyword is stored and focus leaves the box. Then the first
                // fragment, cast to SelectActivityFragment, reloads with bindData(true). Returning
                // false leaves the SearchView's default submit handling in place.
                SelectBillActivity.this.keyword = keyword;
                searchView.clearFocus();
                ((SelectActivityFragment) fragments.get(0)).bindData(true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                // Every edit updates keyword, but a reload happens only on submit.
                SelectBillActivity.this.keyword = keyword;
                return false;
            }
        });
        // In travel-only mode the box is hidden. The submit handler casts the first fragment to
        // SelectActivityFragment, which exists only in the four-page layout.
        if (onlyBillType == ONLY_TRAVEL) {
            searchView.setVisibility(View.GONE);
        }


        return true;
    }

    /**
     * Stays null until the first query text change, so getKeyword can return null.
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
