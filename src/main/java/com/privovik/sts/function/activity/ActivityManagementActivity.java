/*
 * Hosts the activity management screen: a year and month, two labelled counters, and three pages
 * (plans, applications, write-offs) in a ViewPager that a RadioGroup drives. Checking a radio
 * button moves the pager, relabels the counters and records the tab in clickState. getTime exposes
 * the chosen year and month, and setNumber fills the counters; both are public for outside
 * callers. Picking a new date calls isCanLoadData on every page fragment, and an OK result from
 * the add screens switches to the matching tab.
 */
package com.privovik.sts.function.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.DatePicker;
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
import com.privovik.sts.function.activity.fragment.ActivityApplyListFragment;
import com.privovik.sts.function.activity.fragment.ActivityProgrammeFragment;
import com.privovik.sts.function.activity.fragment.ActivityWriteOffListFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.utils.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:活动管理
 */

public class ActivityManagementActivity extends BaseActivity {

    @InjectView(R.id.activity_management_activity_year)
    TextView year;
    @InjectView(R.id.activity_management_activity_month)
    TextView month;
    @InjectView(R.id.activity_management_activity_number_one)
    TextView textOne;
    @InjectView(R.id.activity_management_activity_number_two)
    TextView textTwo;
    @InjectView(R.id.activity_management_activity_radio)
    RadioGroup radioGroup;
    @InjectView(R.id.activity_management_activity_apply_rb)
    RadioButton applyBtn;
    @InjectView(R.id.activity_management_activity_write_off_rb)
    RadioButton writeOffBtn;
    @InjectView(R.id.activity_management_activity_viewPager)
    ViewPager viewPager;
    @InjectView(R.id.activity_management_activity_number_two_text)
    TextView textTwoName;
    @InjectView(R.id.activity_management_activity_number_one_text)
    TextView textOneName;
    public static int GO_INTENT_TYPE_IMPLEMENT = 1;
    public static int GO_INTENT_TYPE_MATERIEL_COLLAR = 2;
    public static int GO_INTENT_TYPE_ACTIVITY = 3;
    /**
     * Request codes matched in onActivityResult; a RESULT_OK result for either one selects the
     * matching tab.
     */
    public static int GO_ADD_APPLY_CODE = 4;
    public static int GO_ADD_WRITE_OFF_CODE = 5;

    @InjectView(R.id.activity_management_title_one_btn_ll)
    LinearLayout btnOne;
    @InjectView(R.id.activity_management_title_two_btn_ll)
    LinearLayout btnTwo;
    private VisitViewPagerAdapter adapter;
    /**
     * List order fixes each page's index: 0 is plans, 1 is applications, 2 is write-offs. The
     * radio cases and the casts in onDateSet rely on this order.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Year and month are kept as text, and the month always has two digits, for example "03",
     * which Integer.valueOf reads back as 3.
     */
    private String yearNumb;
    private String monthNumb;
    private int clickState = 0;  // 0为在第一个 1为申请 2为核销

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("活动管理");
        initView();
    }

    private void initView() {

        Calendar c = Calendar.getInstance();
        yearNumb = c.get(Calendar.YEAR) + "";
        year.setText(yearNumb);
        // Calendar.MONTH counts from 0, so adding 1 gives the calendar month, which is then
        // padded: 3 becomes "03", and 11 stays "11".
        int mo = c.get(Calendar.MONTH) + 1;
        monthNumb = mo < 10 ? "0" + mo : "" + mo;
        month.setText(monthNumb);

        fragments = new ArrayList<>();
        fragments.add(new ActivityProgrammeFragment());
        fragments.add(new ActivityApplyListFragment());
        fragments.add(new ActivityWriteOffListFragment());

        adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page created, whichever one is showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case shows the matching page, sets clickState, relabels the two counters
                // and resets both counter texts to "0"; setNumber is what writes new values.
                switch (checkedId) {
                    case R.id.activity_management_activity_programme_rb://活动方案
                        clickState = 0;
                        viewPager.setCurrentItem(0);
                        textOneName.setText("未执行");
                        textTwoName.setText("执行中");
                        textOne.setText("0");
                        textTwo.setText("0");
                        break;
                    case R.id.activity_management_activity_apply_rb://活动申请
                        clickState = 1;
                        viewPager.setCurrentItem(1);
                        textOneName.setText("未核销");
                        textTwoName.setText("核销中");
                        textOne.setText("0");
                        textTwo.setText("0");
                        break;
                    case R.id.activity_management_activity_write_off_rb://核销单
                        clickState = 2;
                        viewPager.setCurrentItem(2);
                        textOneName.setText("待完成");
                        SpannableString ss = new SpannableString("代管库存");// 设置下划线文字
                        // The span covers characters 0 to 4, which is the whole four-character
                        // label, so the entire second label is underlined.
                        ss.setSpan(new UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置下划线
                        textTwoName.setText(ss);
                        textOne.setText("0");
                        textTwo.setText("0");
                        break;
                }
            }
        });
    }


    @OnClick({R.id.activity_management_activity_date, R.id.activity_management_title_one_btn_ll, R.id.activity_management_title_two_btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_management_activity_date://日期选择
                // The dialog opens on day 1 of the stored year and month. The month is converted
                // back to zero-based, so "03" becomes 2.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        // Stores the picked year, then the month below. After that it calls
                        // isCanLoadData on all three fragments, each cast by its list index, so
                        // they depend on the order set in initView.
                        yearNumb = startYear + "";
                        year.setText(yearNumb);
                        // startMonthOfYear is zero-based: values 0 to 8 become "01" to "09", and 9
                        // to 11 become "10" to "12".
                        monthNumb = (startMonthOfYear) < 9 ? "0" + (startMonthOfYear + 1) : "" + (startMonthOfYear + 1);
                        month.setText(monthNumb);

                        ((ActivityProgrammeFragment)fragments.get(0)).isCanLoadData();
                        ((ActivityApplyListFragment)fragments.get(1)).isCanLoadData();
                        ((ActivityWriteOffListFragment)fragments.get(2)).isCanLoadData();
                    }
                }, Integer.valueOf(yearNumb), Integer.valueOf(monthNumb) - 1, 1);
                datePickerDialog.show();
                break;
            // The second title area opens EscrowStockActivity only on the write-off tab
            // (clickState 2); on the other tabs this click does nothing.
            case R.id.activity_management_title_two_btn_ll://代管库存
                if (clickState == 2) {
                    Intent intent = new Intent(this, EscrowStockActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Zero shows "0"; 1 to 9 get a leading zero, so 7 shows "07". Values of 10 and above, and
     * negatives, show as they are, for example 12 or -3.
     */
    public void setNumber(int one, int two) {
        if (one == 0) {
            textOne.setText("0");
        } else {
            textOne.setText(one < 10 && one > 0 ? "0" + one : "" + one);
        }

        if (two == 0) {
            textTwo.setText("0");
        } else {
            textTwo.setText(two < 10 && two > 0 ? "0" + two : "" + two);
        }

    }

    /**
     * Builds a new map on each call with the keys "year" and "month", holding the current text
     * values, for example a month of "03".
     */
    public Map<String, String> getTime() {
        Map<String, String> time = new HashMap<>();
        time.put("year", yearNumb);
        time.put("month", monthNumb);
        return time;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the current tab as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == GO_ADD_APPLY_CODE) {
                goApply();
            } else if (requestCode == GO_ADD_WRITE_OFF_CODE) {
                goWrite();
            }
        }
    }

    /**
     * If the button was not already checked, checking it fires the RadioGroup listener, which
     * moves to page 1 and relabels the counters.
     */
    public void goApply() {
        applyBtn.setChecked(true);
    }

    /**
     * Same path as goApply: it lands on page 2 and sets clickState to 2, so the second title area
     * opens the stock screen.
     */
    public void goWrite() {
        writeOffBtn.setChecked(true);
    }
}
