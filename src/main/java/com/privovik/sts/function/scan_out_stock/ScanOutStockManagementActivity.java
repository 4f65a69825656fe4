/*
 * Shows OrderListFragment, ApplyListFragment and ReimbursementListFragment as pages of a pager,
 * switched by a radio group, with a toolbar search box whose text is exposed through getKeyword.
 * onCreate sets the layout and binds views before initView builds the fragment list and adapter;
 * the search view is only created later, in onCreateOptionsMenu. Picking a radio button clears the
 * keyword and the search box, then turns the page. Submitting a query stores the keyword and calls
 * isCanLoadData on the fragment at the current page index. The list order must match the page
 * indexes used in both switches.
 */
package com.privovik.sts.function.scan_out_stock;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.scan_out_stock.fragment.ApplyListFragment;
import com.privovik.sts.function.scan_out_stock.fragment.OrderListFragment;
import com.privovik.sts.function.scan_out_stock.fragment.ReimbursementListFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;

public class ScanOutStockManagementActivity extends BaseActivity {

    /**
     * Pages in pager order; onQueryTextSubmit casts entries 0, 1 and 2 back to their fragment
     * classes, so reordering this list breaks those casts.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private VisitViewPagerAdapter adapter;

    @InjectView(R.id.scan_out_stock_management_viewpager)
    NoScrollViewPager viewPager;
    @InjectView(R.id.scan_out_stock_management_radio)
    RadioGroup radioGroup;

    private SearchView searchView;
    /**
     * Current search text, starting empty; it changes on every keystroke and on submit, and goes
     * back to empty whenever the radio selection changes.
     */
    private String keyword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_out_stock_management_layout);
        // Must run after setContentView so that the injected pager and radio group exist before
        // initView uses them.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        setCenterToolbarColor("扫码出库");

        initView();
    }


    private void initView() {
        fragments.add(new OrderListFragment());
        fragments.add(new ApplyListFragment());
        fragments.add(new ReimbursementListFragment());
        adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        // With three pages, a limit of 4 keeps every page alive off screen, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each listed button clears the keyword and the search box before turning the
                // page, so the new page does not start with the previous page's query; any other
                // id changes nothing.
                switch (checkedId) {
                    case R.id.scan_out_stock_management_order_rb:
                        keyword = "";
                        // Passing false as the submit flag empties the box without firing
                        // onQueryTextSubmit.
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.scan_out_stock_management_apply_rb:
                        keyword = "";
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.scan_out_stock_management_reimbursement_rb:
                        keyword = "";
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                        viewPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // This is where searchView is created; the radio listener and the query listener both use
        // it, and it stays null until the menu has been built.
        getMenuInflater().inflate(R.menu.new_menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("客户名称、单号、人");

        // Finds the search view's inner text field by id and gives its text and hint the same
        // grey; setTextSize with a bare number uses scaled pixels, so the size is 16 sp.
        EditText edit = (EditText) searchView.findViewById(R.id.search_src_text);
        edit.setTextColor(Color.parseColor("#797979"));
        edit.setHintTextColor(Color.parseColor("#797979"));
        edit.setTextSize(16);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The keyword is stored first, so getKeyword already returns the submitted text by
                // the time isCanLoadData is called below.
                keyword = s;
                searchView.clearFocus();
                // The page is chosen by the pager's current index, and the list entry at that
                // index is cast to the matching fragment class; an index outside 0 to 2 reloads
                // nothing.
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        OrderListFragment fragment = ((OrderListFragment) fragments.get(viewPager.getCurrentItem()));
                        fragment.isCanLoadData();
                        break;
                    case 1:
                        ApplyListFragment applyListFragment = ((ApplyListFragment) fragments.get(viewPager.getCurrentItem()));
                        applyListFragment.isCanLoadData();
                        break;
                    case 2:
                        ReimbursementListFragment reimbursementListFragment = ((ReimbursementListFragment) fragments.get(viewPager.getCurrentItem()));
                        reimbursementListFragment.isCanLoadData();
                        break;
                }
                // Returning false lets SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing updates the keyword without reloading any page.
                keyword = newText;
                return false;
            }
        });

        return true;

    }

    /**
     * Current search text: empty at start and after any tab change.
     */
    public String getKeyword() {
        return keyword;
    }
}
