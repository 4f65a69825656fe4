/*
 * Screen for choosing who bears a cost: either an organization or a customer point. A radio group
 * switches between two pages of a NoScrollViewPager, and the action bar holds a search box. Three
 * intent extras set whether superior selection is allowed (default true), whether to open on the
 * organization page (default true), and an id passed to the organization fragment. A submitted
 * search stores the keyword and reloads the page being shown. The settings are exposed through
 * isSelectSuperior and getKeyWord.
 */
package com.privovik.sts.function.apply;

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
import com.privovik.sts.function.apply.fragment.SelectOrgFragment;
import com.privovik.sts.function.apply.fragment.SelectPointFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 选择区域或则客户界面
 */
public class SelectOrgOrPointActivity extends BaseActivity {

    @InjectView(R.id.select_org_or_point_rg)
    RadioGroup radioGroup;
    @InjectView(R.id.select_org_or_point_vp)
    NoScrollViewPager viewPager;
    private boolean isSelectSuperior;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private boolean isOrg;
    /**
     * Defaults to 0. It reaches the organization fragment only when isOrg is true.
     */
    private long id;
    private SearchView searchView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_org_or_point_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("承担主体");

        isSelectSuperior = getIntent().getBooleanExtra("isSelectSuperior", true);
        isOrg = getIntent().getBooleanExtra("isOrg", true);
        id = getIntent().getLongExtra("id", 0);

        initView();
    }

    private void initView() {
        // The two radio ids map to page 0 (organization) and page 1 (point); any other id is
        // ignored.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.select_org_or_point_org_rb:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.select_org_or_point_point_rb:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        SelectOrgFragment selectOrgFragment = new SelectOrgFragment();
        Bundle bundle = new Bundle();
        // Example: with isOrg false and id 42, the organization fragment receives org_id 0.
        bundle.putLong("org_id", isOrg ? id : 0);
        selectOrgFragment.setArguments(bundle);
        fragments.add(selectOrgFragment);

        // Page order is fixed: index 0 is the organization fragment and index 1 the point
        // fragment. The radio mapping and the search handler both rely on this order when they
        // cast by index.
        fragments.add(new SelectPointFragment());
        viewPager.setAdapter(new VisitViewPagerAdapter(getSupportFragmentManager(), fragments));
        if (isOrg) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
        // With two pages and a limit of one, the page not shown is kept alive as well, so both
        // fragments stay created while the user switches.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //搜索框
        this.getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_search);

        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("请输入");
        EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setHintTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                SelectOrgOrPointActivity.this.keyword = keyword;
                searchView.clearFocus();

                // The organization page reloads through getCurrentOrg, called with the main
                // organization from SharedPreferencesUtil. The point page reloads through
                // bindData(true).
                if (viewPager.getCurrentItem() == 0) {   //区域
                    ((SelectOrgFragment) fragments.get(0)).getCurrentOrg(SharedPreferencesUtil.getMainOrg());
                } else {
                    ((SelectPointFragment) fragments.get(1)).bindData(true);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                // Each edit only records the text; reloading waits for submit.
                SelectOrgOrPointActivity.this.keyword = keyword;
                return false;
            }
        });
        return true;
    }

    /**
     * True unless the caller passed "isSelectSuperior" as false.
     */
    public boolean isSelectSuperior() {
        return isSelectSuperior;
    }

    //搜索关键字
    private String keyword;

    public String getKeyWord() {
        return keyword;
    }
}
