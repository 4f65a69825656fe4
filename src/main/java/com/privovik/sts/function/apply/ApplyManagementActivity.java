/*
 * Shows three list pages in a view pager and holds the filters they share: a year, returned by
 * getTime, and the search text, returned by getKeyword. A radio group picks the page, relabels the
 * two counters above the list, resets them to zero and clears the search box. Picking a year in
 * the date dialog calls isCanLoadData on all three fragments. Submitting a search calls it only on
 * the visible page, and only on the first two pages. The radio and search callbacks both use the
 * search view that onCreateOptionsMenu creates.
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
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply.fragment.ApplyListFragment;
import com.privovik.sts.function.apply.fragment.ReimbursementListFragment;
import com.privovik.sts.function.apply.fragment.WaitReimbursementListFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;

public class ApplyManagementActivity extends BaseActivity {

    /**
     * Shows the chosen year and is rewritten together with yearNumb each time the year changes.
     */
    @InjectView(R.id.apply_management_year)            TextView               year;
    /**
     * Counter values; textOneTv and textTwoTv hold their labels.
     */
    @InjectView(R.id.apply_management_number_one)      TextView               textOne;
    @InjectView(R.id.apply_management_number_two)      TextView               textTwo;
    @InjectView(R.id.apply_management_radio)           RadioGroup             radioGroup;
    @InjectView(R.id.apply_management_viewPager)       NoScrollViewPager      viewPager;
    @InjectView(R.id.apply_management_text_one)        TextView               textOneTv;
    @InjectView(R.id.apply_management_text_two)        TextView               textTwoTv;

    /**
     * Index order is relied on: the date and search callbacks cast entries 0, 1 and 2 to the
     * apply, reimbursement and waiting fragment types, so reordering this list breaks those casts.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Assigned in onCreateOptionsMenu and null until the menu is built.
     */
    private SearchView searchView;
    /**
     * Year as text; it is parsed back with Integer.valueOf to seed the date dialog, so it must
     * stay a plain number.
     */
    private String yearNumb;
    /**
     * Updated on every text change, not only on submit, so it may hold text that was never
     * submitted; null before any text change.
     */
    private String keyword;

    private VisitViewPagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_management_activity_layout);
        ButterKnife.inject(this);

        App.setStatusBarColor(this);
        setCenterToolbarColor("申请与报销");

        initView();
    }

    private void initView() {
        Calendar cal;
        cal = Calendar.getInstance();
        yearNumb = cal.get(Calendar.YEAR) + "";//当前年份
        year.setText(yearNumb);

        // Each branch moves the pager to its page and sets that page's counter labels. It shows
        // zero until new totals arrive, then empties the search text and hides the keyboard.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.apply_management_apply_list_rb:
                        textOneTv.setText("申请数");
                        textTwoTv.setText("待审核数");

                        textOne.setText("0");
                        textTwo.setText("0");

                        viewPager.setCurrentItem(0);

                        // Submit is false, so clearing the text does not trigger onQueryTextSubmit
                        // and no reload starts here.
                        searchView.setQuery("", false);
                        searchView.clearFocus();//隐藏软键盘
                        searchView.setVisibility(View.VISIBLE);
                        break;
                    case R.id.apply_management_reimbursement_list_rb:
                        textOneTv.setText("报销数");
                        textTwoTv.setText("待审核数");

                        textOne.setText("0");
                        textTwo.setText("0");

                        viewPager.setCurrentItem(1);

                        searchView.setQuery("", false);
                        searchView.clearFocus();//隐藏软键盘
                        searchView.setVisibility(View.VISIBLE);
                        break;
                    // The waiting page has a single counter, so the second label and value are
                    // blanked and search is hidden.
                    case R.id.apply_management_wait_reimbursement_list_rb:
                        textOneTv.setText("待提交数");
                        textTwoTv.setText("");

                        textOne.setText("0");
                        textTwo.setText("");

                        viewPager.setCurrentItem(2);

                        searchView.setQuery("", false);
                        searchView.clearFocus();//隐藏软键盘
                        searchView.setVisibility(View.GONE);
                        break;
                    default:
                }
            }
        });

        fragments = new ArrayList<>();
        fragments.add(new ApplyListFragment());
        fragments.add(new ReimbursementListFragment());
        fragments.add(new WaitReimbursementListFragment());

        adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page attached whichever one is showing.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setCurrentItem(0);
    }
    @OnClick({R.id.apply_management_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_management_date:
                // Seeded with the stored year, month 0 and day 1; only the year is read back from
                // the result.
                DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear,
                                          int startDayOfMonth) {
                        // A new year reloads all three pages, including the ones not on screen.
                        yearNumb = startYear + "";
                        year.setText(yearNumb);
                        ((ApplyListFragment)fragments.get(0)).isCanLoadData();
                        ((ReimbursementListFragment) fragments.get(1)).isCanLoadData();
                        ((WaitReimbursementListFragment) fragments.get(2)).isCanLoadData();
                    }
                }, Integer.valueOf(yearNumb), 0, 1, true);

                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_search_search);
        // MenuItemCompat.getActionView returns the SearchView declared on the menu item; its
        // search_src_text field is then restyled to grey 16sp text and hint.
        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("请输入");
        final EditText textView = (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setHintTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                searchView.clearFocus();//隐藏软键盘
                // There is no branch for the waiting page, because the radio listener hides its
                // search box.
                if (viewPager.getCurrentItem() == 0) {
                    ((ApplyListFragment) fragments.get(0)).isCanLoadData();
                } else if (viewPager.getCurrentItem() == 1) {
                    ((ReimbursementListFragment) fragments.get(1)).isCanLoadData();
                }
                // Returning false leaves SearchView to run its default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                keyword = newText;

                return false;
            }
        });

        return true;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns the selected year string, not a full date.
     */
    public String getTime() {
        return yearNumb;
    }

    /**
     * The second value is dropped on the waiting page: setTitleNumber(5, 3) shows 5 and an empty
     * second counter there, and 5 and 3 elsewhere.
     */
    public void setTitleNumber(int one, int two) {
        textOne.setText(one + "");
        if (viewPager.getCurrentItem() == 2) {
            textTwo.setText("");
        }else {
            textTwo.setText(two + "");
        }
    }
}
