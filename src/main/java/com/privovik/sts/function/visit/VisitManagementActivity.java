/*
 * Hosts a three-page visit screen in a NoScrollViewPager (info, report and subordinate pages),
 * with a RadioGroup choosing the page. The group's listener switches page, recolours the tab
 * buttons, shows or hides the bottom buttons and search item, and rewrites the two summary
 * counters. Public setters store the counter figures in fields, so a tab switch can redraw them
 * without fresh data. Two year/month pairs are kept: year1/month1 for the info page and
 * year2/month2 for the report and subordinate pages, and jump picks which pair the date picker
 * edits. The tab listener uses menuItem and searchView, so onCreateOptionsMenu must have run
 * before a tab changes.
 */
package com.privovik.sts.function.visit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.function.visit.fragment.VisitNewInfoFragment;
import com.privovik.sts.function.visit.fragment.VisitNewUnderlingFragment;
import com.privovik.sts.function.visit.fragment.VisitReportFragment;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.NoScrollViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 拜访管理页面
 */

public class VisitManagementActivity extends BaseActivity {

    @InjectView(R.id.visit_management_month)
    TextView month;//选择的月份
    @InjectView(R.id.visit_management_year)
    TextView year;//选择的年
    @InjectView(R.id.visit_management_date)
    LinearLayout selectDate;//选择的日期
    @InjectView(R.id.visit_management_visit_num_today1)
    TextView todayVisitNumb1;
    @InjectView(R.id.visit_management_visit_num_today)
    TextView todayVisitNumb;
    @InjectView(R.id.visit_management_stay_visit_num1)
    TextView stayVisitNumb1;
    @InjectView(R.id.visit_management_stay_visit_num)
    TextView stayVisitNumb;
    /**
     * year2 and month2 hold the 1-based year and month for the report and subordinate tabs. They
     * start at today in initView and change only through the report-mode date picker.
     */
    private int year2;
    private int month2;
    private int day2;
    @InjectView(R.id.visit_management_radio)
    RadioGroup radioGroup;//拜访管理选择按钮
    @InjectView(R.id.visit_management_radio_info)
    RadioButton visitInfo;//拜访动态按钮
    @InjectView(R.id.visit_management_radio_report_form)
    RadioButton visitReportForm;//拜访报表按钮
    @InjectView(R.id.visit_management_radio_subordinate)
    RadioButton visitSubordinate;//下属拜访按钮
    @InjectView(R.id.visit_management_viewPager)
    NoScrollViewPager viewPager;//碎片的ViewPage
    @InjectView(R.id.plan_visit_tv)
    TextView planVisit;//制定拜访计划
    @InjectView(R.id.temporary_visit_tv)
    TextView temporaryVisit;//临时拜访
    @InjectView(R.id.visit_all_btn)
    LinearLayout allBtn;//底部按钮
    @InjectView(R.id.plan_visit_visiting)
    TextView mText;

    private ArrayList<Fragment> fragments;
    private VisitViewPagerAdapter adapter;
    /**
     * Chooses which date picker onViewClicked opens: 1 while the info tab is active (edits
     * year1/month1 and time), 2 on the report and subordinate tabs (edits year2/month2).
     */
    private int jump=1;
    /**
     * Holds the info tab's selected day as year-MM-d text; TimeUtil.isIdenticalMonth checks it
     * before a temporary visit may start.
     */
    private String time;
    private MenuItem menuItem;
    private SearchView searchView;
    private String keyword;
    private int year1;
    private int month1;
    private int dayTime1;
    private int monthTime1;
    /**
     * Each tab switch sets this (3 for info, 1 for report, 2 for subordinate). It is passed to the
     * report fragment, and sendVisitCycle redraws the counters only while it is 2.
     */
    private int jump2;//保存点击情况
    /**
     * type, total and rate keep the figures from the last setVisitReportData call, so the report
     * tab can redraw its counters. type 1 to 4 picks the label pair.
     */
    private int type=1;
    private int total=0;
    private double rate=0;
    /**
     * allVisit and notVisit keep setVisitNumb's figures, so the counters can be redrawn when the
     * info tab is chosen again.
     */
    private int allVisit;
    private int notVisit;
    private int orgid;


    /**
     * Injection has to follow setContentView, because the views are looked up in the inflated
     * layout, and precede initView, which uses them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visit_management_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("拜访管理");
        initView();
    }

    private void initView(){
        Calendar calendar= Calendar.getInstance();
        month.setText(calendar.get(Calendar.MONTH)+1+"");
        year.setText(calendar.get(Calendar.YEAR)+"");
        year1=year2=calendar.get(Calendar.YEAR);
        month1=month2=calendar.get(Calendar.MONTH)+1;
        day2= calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0-based, so l+1 is shown. A month below 10 is zero-padded and the
        // day is not, so index 2 with day 7 gives "-03-7".
        int l=calendar.get(Calendar.MONTH);
        String mld=l+1<10?"0"+(l+1):l+1+"";
       time= calendar.get(Calendar.YEAR)+"-"+mld+"-"+calendar.get(Calendar.DAY_OF_MONTH);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                switch (checkId){
                    case R.id.visit_management_radio_info:
                        allBtn.setVisibility(View.VISIBLE);
                        mText.setVisibility(View.VISIBLE);
                        // Every tab change empties and collapses the search view and resets its
                        // IME action. The search menu item is made visible only in the subordinate
                        // case.
                        searchView.setQuery("",false);
                        searchView.clearFocus();
                        searchView.onActionViewCollapsed();
                        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                        menuItem.setVisible(false);
                        viewPager.setCurrentItem(0);
                        emptyBtn(visitInfo);
                        // jump 1 makes the date picker edit the info tab's date. jump2 3 marks the
                        // info tab, and the info fragment gets setDeckPosition(1) here and 2 on
                        // the subordinate tab.
                        jump=1;
                        jump2=3;
                        ((VisitNewInfoFragment)fragments.get(0)).setDeckPosition(1);
                        todayVisitNumb1.setText("拜访数");
                        // The counters come from the figures stored by setVisitNumb, and the date
                        // labels go back to the info tab's own year1/month1.
                        todayVisitNumb.setText("" + allVisit);
                        stayVisitNumb1.setText("动作数");
                        stayVisitNumb.setText(""+notVisit);
                        year.setText(year1+"");
                        month.setText(month1+"");
                        break;
                    case R.id.visit_management_radio_report_form:
                        viewPager.setCurrentItem(1);
                        allBtn.setVisibility(View.GONE);
                        mText.setVisibility(View.GONE);
                        searchView.setQuery("",false);
                        searchView.clearFocus();
                        searchView.onActionViewCollapsed();
                        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                        menuItem.setVisible(false);
                        emptyBtn(visitReportForm);
                        ((VisitReportFragment)fragments.get(1)).sendYearMonthData(year2+"",month2+"",jump2);
                        // jump2 changes only after sendYearMonthData above, so the report fragment
                        // received the previous tab's value: 3 when coming from the info tab, 2
                        // from the subordinate tab.
                        jump=2;
                        jump2=1;
                        year.setText(""+year2);
                        month.setText(""+month2);
                        // Redraws the stored report figures; the four types differ only in labels.
                        // The rate is rounded to a whole number with grouping, so 87.6 shows as
                        // "88%".
                        switch (type){
                            case 1:
                                todayVisitNumb1.setText("客户总数");
                                todayVisitNumb.setText("" + total);
                                stayVisitNumb1.setText("拜访覆盖率");
                                stayVisitNumb.setText(new DecimalFormat("#,##0").format(rate) + "%");

                                break;
                            case 2:
                                todayVisitNumb1.setText("客户总数");
                                todayVisitNumb.setText("" + total);
                                stayVisitNumb1.setText("拜访未覆盖率");
                                stayVisitNumb.setText(new DecimalFormat("#,##0").format(rate) + "%");
                                break;
                            case 3:
                                todayVisitNumb1.setText("本月规定拜访次数");
                                todayVisitNumb.setText("" + total);
                                stayVisitNumb1.setText("拜访达标率");
                                stayVisitNumb.setText(new DecimalFormat("#,##0").format(rate) + "%");

                                break;
                            case 4:
                                todayVisitNumb1.setText("本月规定拜访次数");
                                todayVisitNumb.setText("" + total);
                                stayVisitNumb1.setText("拜访未达标");
                                stayVisitNumb.setText(new DecimalFormat("#,##0").format(rate) + "%");
                                break;
                        }
                        break;
                    case R.id.visit_management_radio_subordinate:
                        allBtn.setVisibility(View.GONE);
                        mText.setVisibility(View.GONE);
                        viewPager.setCurrentItem(2);
                        searchView.setQuery("",false);
                        searchView.clearFocus();
                        searchView.onActionViewCollapsed();
                        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                        menuItem.setVisible(true);
                        emptyBtn(visitSubordinate);
                        jump=2;
                        jump2=2;
                        ((VisitNewInfoFragment)fragments.get(0)).setDeckPosition(2);
                        year.setText(""+year2);
                        month.setText(""+month2);
                        todayVisitNumb1.setText("拜访总量");
                        // The subordinate counters use monthTime1 and dayTime1, as stored by
                        // sendVisitCycle.
                        todayVisitNumb.setText("" + monthTime1);
                        stayVisitNumb1.setText("今日新增");
                        stayVisitNumb.setText(""+dayTime1);
                        break;
                }
            }
        });

        // The page order (0 info, 1 report, 2 subordinate) must match the indices cast elsewhere
        // in this class.
        fragments=new ArrayList<>();
        fragments.add(new VisitNewInfoFragment());
        fragments.add(new VisitReportFragment());
        fragments.add(new VisitNewUnderlingFragment());
        adapter=new VisitViewPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // With three pages, an offscreen limit of 2 keeps every page inside ViewPager's retained
        // range from any current page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        ((VisitNewInfoFragment)fragments.get(0)).setDeckPosition(1);
        // Enlarges only the leading "+" (characters 0 to 1) by 1.3 times.
        SpannableString ms=new SpannableString("+ 拜访");
        RelativeSizeSpan mr=new RelativeSizeSpan(1.3f);
        ms.setSpan(mr,0,1, 1);
        mText.setText(ms);

    }

    /**
     * 按钮重置
     */
    private void emptyBtn(RadioButton view){
        // Sets all three tab labels to grey, then makes the chosen one white, so exactly one label
        // is highlighted after each call.
        visitInfo.setTextColor(Color.parseColor("#484848"));
        visitReportForm.setTextColor(Color.parseColor("#484848"));
        visitSubordinate.setTextColor(Color.parseColor("#484848"));
        view.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick({R.id.visit_management_date, R.id.temporary_visit_tv,R.id.plan_visit_tv,R.id.plan_visit_visiting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.visit_management_date://选择日期
                if(jump==1){
                    // In info mode the picker opens on day 1 of the month shown in the labels. The
                    // listener adds 1 to selectedMonth, so the starting month is the label value
                    // minus 1. The info fragment is given the zero-based month as received.
                    DatePickerDialog dialog=new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                            year.setText(selectedYear+"");
                            month.setText((selectedMonth+1)+"");
                            year1=selectedYear;
                            month1=selectedMonth+1;
                            day2=selectedDay;
                            String mog=selectedMonth+1<10?"0"+(selectedMonth+1):selectedMonth+1+"";
                            time=selectedYear+"-"+mog+"-"+selectedDay;
                            ((VisitNewInfoFragment)fragments.get(0)).setDateLoadData(selectedYear,selectedMonth);
                        }
                    }, Integer.valueOf(year.getText().toString()), Integer.valueOf(month.getText().toString()) - 1, 1);
                    dialog.show();
                }else if(jump==2){
                    // Report and subordinate mode starts from year2/month2, stores the new 1-based
                    // month back into them, and sends it to the report fragment with the current
                    // jump2.
                    DatePickerDialog dialog2=new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                            int month3=selectedMonth+1;
                            year.setText(""+selectedYear);
                            month.setText(""+month3);
                            year2=selectedYear;
                            month2=month3;
                            ((VisitReportFragment)fragments.get(1)).sendYearMonthData(selectedYear+"",(selectedMonth+1)+"",jump2);
                        }
                    },Integer.valueOf(year2),Integer.valueOf(month2)-1,1);
                    dialog2.show();
                }
                break;
            case R.id.temporary_visit_tv://临时拜访
                // A temporary visit starts only when the selected day passes
                // TimeUtil.isIdenticalMonth, opening SelectDotActivity with isSingle set to true;
                // otherwise a toast refuses.
                if(TimeUtil.isIdenticalMonth(time)){
                    Intent intent1 = new Intent(VisitManagementActivity.this, SelectDotActivity.class);
                    intent1.putExtra("isSingle",true);
                    startActivity(intent1);
                }else{
                    ToastUtil.show("您所选择的时间不能进行临时拜访！");
                }
                break;
            case R.id.plan_visit_tv:
                Intent intent=new Intent(VisitManagementActivity.this,PlanManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.plan_visit_visiting:
                // Customer selection opens only when AuthorityUtil.openPermission returns true for
                // LOCATION.
                if(AuthorityUtil.openPermission(this,AuthorityUtil.LOCATION)){
                    Intent intents=new Intent(VisitManagementActivity.this, VisitSelectCustomerActivity.class);
                    startActivity(intents);
                }
                break;
        }
    }


    /**
     * Stores the info tab's two figures and writes them straight into the counters, whichever tab
     * is showing.
     */
    public void setVisitNumb(int visitNumb, int visitNumb2) {
        allVisit=visitNumb;
        notVisit=visitNumb2;
        todayVisitNumb1.setText("拜访数");
        todayVisitNumb.setText("" + visitNumb);
        stayVisitNumb1.setText("动作数");
        stayVisitNumb.setText("" + visitNumb2);
    }


    /**
     * 拜访报表参数传递
     */

    public void setVisitReportData(int total2,double rate2,int type2){
        // The figures are always stored. Type 1 writes the counters only from the second type-1
        // call on, because ll starts at 1 and becomes 2 after the check. Types 2 to 4 always write
        // them, and any other type only updates the stored values.
        type=type2;
        total=total2;
        rate=rate2;
        switch (type){
            case 1:
                if(ll==2){
                    todayVisitNumb1.setText("客户总数");
                    todayVisitNumb.setText(""+total);
                    stayVisitNumb1.setText("拜访覆盖率");
                    stayVisitNumb.setText(new DecimalFormat("#,##0").format(rate)+"%");
                }
                ll=2;
                break;
            case 2:
                todayVisitNumb1.setText("客户总数");
                todayVisitNumb.setText(""+total);
                stayVisitNumb1.setText("拜访未覆盖率");
                stayVisitNumb.setText(new DecimalFormat("#,##0").format(rate)+"%");
                break;
            case 3:
                todayVisitNumb1.setText("本月规定拜访次数");
                todayVisitNumb.setText(""+total);
                stayVisitNumb1.setText("拜访达标率");
                stayVisitNumb.setText(new DecimalFormat("#,##0").format(rate)+"%");

                break;
            case 4:
                todayVisitNumb1.setText("本月规定拜访次数");
                todayVisitNumb.setText(""+total);
                stayVisitNumb1.setText("拜访未达标");
                stayVisitNumb.setText(new DecimalFormat("#,##0").format(rate)+"%");
                break;
        }
    }

    /**
     * Starts at 1 and becomes 2 after the first type-1 report update; only setVisitReportData
     * reads it.
     */
    private int ll=1;

    /**
     * 下级拜访周期
     */
    public void sendVisitCycle(int dayData,int monthData){
        dayTime1=dayData;
        monthTime1=monthData;
        // Stores both figures, but writes them only while jump2 is 2, which means the subordinate
        // tab was the last one chosen.
        if(jump2==2){
            todayVisitNumb1.setText("拜访总量");
            todayVisitNumb.setText(""+monthData);
            stayVisitNumb1.setText("今日新增");
            stayVisitNumb.setText(""+dayData);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menuItem and searchView are assigned here and then used by the tab listener.
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        menuItem=menu.findItem(R.id.menu_search_search);
        searchView=(SearchView)MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("人员,客户名称");
        // Styles the text field found by the search_src_text id: grey text and hint at size 16.
        EditText textView= (EditText) searchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setHintTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // On submit the keyword is stored, focus is cleared, and the subordinate fragment
                // is asked to reload with argument 2.
                keyword=s;
                searchView.clearFocus();
                ((VisitNewUnderlingFragment)fragments.get(2)).setDateLoadData(2);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
              // Every text change also updates keyword, so getKeyword reflects typed text even
              // before submit.
              keyword=s;
                return false;
            }
        });
        // Closing the search reloads the subordinate fragment with argument 2. Returning false
        // lets SearchView's default close handling run.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                ((VisitNewUnderlingFragment)fragments.get(2)).setDateLoadData(2);
                return false;
            }
        });
        // The search item stays hidden until the subordinate tab is chosen.
        menuItem.setVisible(false);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns the latest search text, or null before any text change or submit.
     */
    public String getKeyword() {
        return keyword;
    }
}
