/*
 * Shows a month picker above two tabs, each backed by a list fragment in a view pager, and keeps
 * the chosen year and month as shared state. onCreate inflates the layout and injects the views
 * before initView runs, because initView writes straight into those views. The radio group
 * switches the page and relabels the two count rows. The date dialog replaces the year and month
 * and notifies both fragments. getTime exposes the month as text, and setNumb fills in the two
 * counts.
 */
package com.privovik.sts.function.implement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.implement.fragment.CloseCaseListFragment;
import com.privovik.sts.function.implement.fragment.ReportPreparedListFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;

public class ImplementManagementActivity extends BaseActivity {

    @InjectView(R.id.implement_management_year_tv)
    TextView yearTv;
    @InjectView(R.id.implement_management_month_tv)
    TextView monthTv;
    @InjectView(R.id.implement_management_text_one_tv)
    TextView oneTextTv;
    @InjectView(R.id.implement_management_text_two_tv)
    TextView twoTextTv;
    @InjectView(R.id.implement_management_number_one_tv)
    TextView oneNumbTv;
    @InjectView(R.id.implement_management_number_two_tv)
    TextView twoNumbTv;
    @InjectView(R.id.implement_management_radio)
    RadioGroup radioGroup;
    @InjectView(R.id.implement_management_viewPager)
    NoScrollViewPager viewPager;

    /**
     * Calendar year, taken from Calendar.YEAR or from the date picker.
     */
    private int year;
    /**
     * Month held one-based (1 to 12), unlike Calendar and the date picker, which both count from
     * 0.
     */
    private int month;

    /**
     * Order matters: index 0 must be ReportPreparedListFragment and index 1 CloseCaseListFragment,
     * because the date callback casts by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.implement_management_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动执行");
        initView();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2, which is stored as 3 and shown as "03".
        month = calendar.get(Calendar.MONTH) + 1;
        yearTv.setText(year + "");
        monthTv.setText(month < 10 ? ("0" + month) : (month + ""));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.implement_management_one_rb:
                        oneTextTv.setText("报备数");
                        twoTextTv.setText("待结案数");
                        // Counts are cleared on each tab switch, so the previous tab's numbers do
                        // not stay under the new labels until setNumb fills them again.
                        oneNumbTv.setText("");
                        twoNumbTv.setText("");
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.implement_management_two_rb:
                        oneTextTv.setText("结案数");
                        twoTextTv.setText("待完成数");
                        oneNumbTv.setText("");
                        twoNumbTv.setText("");
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        fragments.add(new ReportPreparedListFragment());
        fragments.add(new CloseCaseListFragment());
        VisitViewPagerAdapter adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.implement_management_date)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.implement_management_date:
                // The picker opens on the stored year, on month - 1 (back to zero-based) and on
                // day 1; only the year and month of the result are kept.
                DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        year = startYear;
                        month = startMonthOfYear + 1;
                        yearTv.setText(year + "");
                        monthTv.setText(month < 10 ? ("0" + month) : (month + ""));

                        // Both fragments get isCanLoadData after every date change, whichever tab
                        // is showing.
                        ReportPreparedListFragment fragment1 = (ReportPreparedListFragment) fragments.get(0);
                        fragment1.isCanLoadData();
                        CloseCaseListFragment fragment2 = (CloseCaseListFragment) fragments.get(1);
                        fragment2.isCanLoadData();
                    }
                }, year, month - 1, 1);
                dialog.show();
                break;
        }
    }

    /**
     * Formats the year, a dash and the zero-padded month, so month 3 gives "-03" after the year
     * and month 11 gives "-11".
     */
    public String getTime() {
        return year + "-" + (month < 10 ? ("0" + month) : month);
    }

    /**
     * Writes both count views at once; an empty string leaves a row blank, as a tab switch does.
     */
    public void setNumb(String text1, String text2) {
        oneNumbTv.setText(text1);
        twoNumbTv.setText(text2);
    }
}
