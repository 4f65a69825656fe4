/*
 * Hosts two fragments, MyDayReportFragment and UnderlingDayReportFragment, in a non-swipe pager
 * switched by a radio group, with a toolbar search box and a month picker. The activity holds the
 * current keyword and a year-month string, exposed through getKeyword and getTime. After a
 * submitted search or a picked month it calls isCanLoadData on both fragments. The search view
 * exists only after onCreateOptionsMenu runs, and the radio listener resets it on every switch.
 */
package com.privovik.sts.function.day_report;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.day_report.fragment.MyDayReportFragment;
import com.privovik.sts.function.day_report.fragment.UnderlingDayReportFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;

public class DayReportManagementActivity extends BaseActivity {
    @InjectView(R.id.day_report_management_svp)
    NoScrollViewPager viewPager;
    @InjectView(R.id.day_report_management_rg)
    RadioGroup radioGroup;
    private ArrayList<Fragment> fragments;
    private VisitViewPagerAdapter adapter;
    private SearchView searchView;
    private String keyword;
    /**
     * Date parts of the current selection; month is 1-based, unlike Calendar.MONTH.
     */
    private int day,month,year;
    /**
     * Year and zero-padded month joined by a dash, with no day part.
     */
    private String time;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.day_report_management_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("日报");
        initView();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added: a raw value of 2 becomes month 3, and time
        // ends in -03.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        time = year + "-" + (month < 10 ? "0" + month : month);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Both tabs reset the search view the same way, clearing its text without
                // submitting, before switching page; searchView must already have been set by
                // onCreateOptionsMenu.
                switch (i){
                    case R.id.day_report_management_my_rb:
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                        searchView.onActionViewCollapsed();
                        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.day_report_management_underling_rb:
                        searchView.setQuery("", false);
                        searchView.clearFocus();
                        searchView.onActionViewCollapsed();
                        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        fragments = new ArrayList<>();
        fragments.add(new MyDayReportFragment());
        fragments.add(new UnderlingDayReportFragment());
        // Pager page 0 is MyDayReportFragment and page 1 is UnderlingDayReportFragment; the casts
        // in the search and date callbacks rely on this order.
        adapter = new VisitViewPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both fragments alive while the other is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }

    public String getKeyword(){
        return keyword;
    }

    public String getTime(){
        return time;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.day_report_management_menu_layout, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint("人员名称");

        // search_src_text is the SearchView's inner text field, restyled here with one colour for
        // both text and hint and a 16sp size.
        EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.parseColor("#797979"));
        editText.setHintTextColor(Color.parseColor("#797979"));
        editText.setTextSize(16);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting stores the query and then calls isCanLoadData on both fragments;
                // returning false leaves the default submit handling to SearchView.
                keyword = query;
                searchView.clearFocus();
                ((MyDayReportFragment)fragments.get(0)).isCanLoadData();
                ((UnderlingDayReportFragment)fragments.get(1)).isCanLoadData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only updates keyword; isCanLoadData is not called until a submit.
                keyword = newText;
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_select_time://选择时间
                // The picker opens on the current year and month with day 1, converting month back
                // to 0-based.
                new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int y,

                                          int startMonthOfYear, int startDayOfMonth) {
                        year  = y;
                        // Only year and month feed time, so the chosen day changes the day field
                        // but not time.
                        month  = startMonthOfYear+1;
                        day  = startDayOfMonth;
                        time = year + "-" + (month < 10 ? "0" + month : month);
                        ((MyDayReportFragment)fragments.get(0)).isCanLoadData();
                        ((UnderlingDayReportFragment)fragments.get(1)).isCanLoadData();
                    }
                }, year, month -1, 1).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
