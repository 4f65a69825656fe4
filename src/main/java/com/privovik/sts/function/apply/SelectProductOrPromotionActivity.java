/*
 * Screen for choosing a product (wine) or a promotion (material) for a cost item whose type needs
 * one. A radio group switches between the two pages of a NoScrollViewPager. The action bar holds a
 * search box. onCreate wires the radio group, adds the product fragment at index 0 and the
 * promotion fragment at index 1, and opens page 0. Submitting a search stores the keyword and
 * reloads whichever page is showing; getKeyword exposes the stored text.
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
import com.privovik.sts.function.apply.fragment.SelectProductFragment;
import com.privovik.sts.function.apply.fragment.SelectPromotionFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 费用申请（费用报销）子项申请中申请类型为酒/物料时
 * 选择酒品或物料时的界面
 */
public class SelectProductOrPromotionActivity extends BaseActivity {

    @InjectView(R.id.select_product_or_promotion_radio)
    RadioGroup radioGroup;
    @InjectView(R.id.select_product_or_promotion_viewPager)
    NoScrollViewPager viewPager;

    /**
     * Index 0 holds the product fragment and index 1 the promotion fragment. The radio mapping and
     * the search handler both depend on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_product_or_promotion_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("酒/物料");

        // The two radio ids select page 0 (product) or page 1 (promotion); other ids leave the
        // page unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.select_product_or_promotion_product_rb:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.select_product_or_promotion_promotion_rb:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        fragments.add(new SelectProductFragment());
        fragments.add(new SelectPromotionFragment());

        viewPager.setAdapter(new VisitViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Starts on the product page.
        viewPager.setCurrentItem(0);
        // With only two pages, a limit of one keeps both fragments alive when the user switches.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * Assigned in onCreateOptionsMenu and used by the query listener to drop focus after a submit.
     */
    private SearchView searchView;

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
                SelectProductOrPromotionActivity.this.keyword = keyword;
                searchView.clearFocus();

                // Only the page currently shown reloads, each through bindData(true).
                if (viewPager.getCurrentItem() == 0) {   //酒品
                    ((SelectProductFragment) fragments.get(0)).bindData(true);
                } else {
                    ((SelectPromotionFragment) fragments.get(1)).bindData(true);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                // Records the text on every change; no reload happens until submit.
                SelectProductOrPromotionActivity.this.keyword = keyword;
                return false;
            }
        });
        return true;
    }

    /**
     * Null until the first query text change, so getKeyword can return null.
     */
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
