/*
 * Hosts a three-tab money-back report: a radio group switches a pager between the details, report
 * and balance fragments and swaps the two header labels and counts to match. The fragments push
 * their counts in through setVisitNumb, setBackVisitNumb and setBalanVisitNumb; each stores its
 * pair and repaints the header only when its tab is the one shown, as tracked by page. Tapping the
 * title row opens a dialog with two pickers over the year and month lists built in inItView.
 * Confirming writes the choice to the header and passes it to the details and report fragments
 * through getTime.
 */
package com.privovik.sts.function.back_payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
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
import com.privovik.sts.function.back_payment.adapter.BackPaymentAdapter;
import com.privovik.sts.function.back_payment.adapter.ReportMoneyBackAdapter;
import com.privovik.sts.function.back_payment.been.ReportMoneyBack;
import com.privovik.sts.function.back_payment.been.ReportTheMoneyBack;
import com.privovik.sts.function.back_payment.fragment.AccountBalanceFragment;
import com.privovik.sts.function.back_payment.fragment.ReturnDetailsFragment;
import com.privovik.sts.function.back_payment.fragment.ReturnReportFragment;
import com.privovik.sts.utils.PickerView;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;

public class ReportMoneyBackActivity extends BaseActivity {

    @InjectView(R.id.activity_report_money_back_title)
    LinearLayout data;
    @InjectView(R.id.activity_report_money_back_year)
    TextView mYear;
    @InjectView(R.id.activity_report_money_back_month)
    TextView mMonth;
    @InjectView(R.id.activity_report_money_back_num01)
    TextView mNum01;
    @InjectView(R.id.activity_report_money_back_num)
    TextView mNum;
    @InjectView(R.id.activity_report_money_back_dai01)
    TextView mDai01;
    @InjectView(R.id.activity_report_money_back_dai)
    TextView mDai;
    @InjectView(R.id.activity_report_money_back_group)
    RadioGroup mRadioGroup;
    @InjectView(R.id.activity_report_money_back_details)
    RadioButton mDetails;
    @InjectView(R.id.activity_report_money_back_report)
    RadioButton mReport;
    @InjectView(R.id.activity_report_money_back_customer)
    RadioButton mCustomer;
    @InjectView(R.id.report_money_back_activity_nvp)
    NoScrollViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private BackPaymentAdapter adapter;
    private ArrayList<ReportMoneyBack> mData;
    private ArrayList<ReportTheMoneyBack> sortData;
    private String mTime;
    /**
     * Number of the tab now shown, from 1 to 3; it starts at 1 to match pager item 0.
     */
    private int page = 1;
    private ReportMoneyBackAdapter mReportMoneyBackAdapter;
    private Calendar mCalender;
    private ArrayList<String> mPLANETS1;
    private ArrayList<String> mPLANETS2;
    /**
     * Index into mPLANETS1, which starts 100 years before the current year, so index 100 is the
     * current year.
     */
    private int mm = 100;
    /**
     * Index into mPLANETS2, which holds "1" at index 0, so the zero-based Calendar month maps
     * straight onto it: month 4 gives index 4, which is "5". Index 12 is the no-limit entry.
     */
    private int mmm = Calendar.getInstance().get(Calendar.MONTH);
    /**
     * Counts for all three tabs are kept even while their tab is hidden, so switching tabs shows
     * the latest values at once.
     */
    private int allVisit;
    private int notVisit;//待确定笔数
    private int backVisit;
    private int notbackVisit;
    private int balanVisit;
    private int notBalanVisit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_money_back);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("回款上报");
        // Runs after inject, since it writes the current year and month into the bound header
        // views.
        inItView();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.activity_report_money_back_details:
                        emptyBtn(mDetails);
                        viewPager.setCurrentItem(0);
                        mNum01.setText("上账笔数");
                        mNum.setText(allVisit + "");
                        mDai01.setText("待确认笔数");
                        mDai.setText(notVisit + "");
                        // Recording the tab lets a later setVisitNumb call repaint the header
                        // while this tab stays shown.
                        page = 1;
                        break;
                    case R.id.activity_report_money_back_report:
                        emptyBtn(mReport);
                        viewPager.setCurrentItem(1);
                        mNum01.setText("我的客户");
                        mNum.setText(backVisit + "");
                        mDai01.setText("有回款客户");
                        mDai.setText(notbackVisit + "");
                        page = 2;
                        break;
                    case R.id.activity_report_money_back_customer:
                        emptyBtn(mCustomer);
                        viewPager.setCurrentItem(2);
                        mNum01.setText("我的客户");
                        mNum.setText(balanVisit + "");
                        mDai01.setText("有余额客户");
                        mDai.setText(notBalanVisit + "");
                        page = 3;
                        break;
                }
            }
        });
        // The list order must stay details, report, balance: the radio cases use pager items 0 to
        // 2, and onViewClicked casts items 0 and 1 to their fragment types.
        fragments = new ArrayList<>();
        fragments.add(new ReturnDetailsFragment());
        fragments.add(new ReturnReportFragment());
        fragments.add(new AccountBalanceFragment());
        adapter = new BackPaymentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every fragment alive from any position, so each can
        // report its counts and receive date changes while off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    private void inItView() {
        mPLANETS1 = new ArrayList<>();
        mPLANETS2 = new ArrayList<>();
        mCalender = Calendar.getInstance();
        // Adds 200 year strings, from 100 years back to 99 years ahead of the current year.
        for (int i = mCalender.get(Calendar.YEAR) - 100; i < mCalender.get(Calendar.YEAR) + 100; i++) {
            mPLANETS1.add("" + i);
        }
        // Indexes 0 to 11 get "1" to "12", and index 12 gets the no-limit entry.
        for (int i = 1; i < 14; i++) {
            if (i == 13) {
                mPLANETS2.add("不限");
            } else mPLANETS2.add("" + i);

        }
        mYear.setText("" + mCalender.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added for display.
        mMonth.setText("" + (mCalender.get(Calendar.MONTH) + 1));
    }

    /**
     * Builds a new picker view for each dialog. The pickers start at mm and mmm, and each
     * selection updates those fields at once, so the next dialog opens at the last index picked,
     * whether or not that dialog was confirmed.
     */
    private View getViews() {
        View outerView = LayoutInflater.from(this).inflate(R.layout.activity_fragment, null);
        PickerView pickerView = (PickerView) outerView.findViewById(R.id.wv01);
        pickerView.setData(mPLANETS1);
        pickerView.setSelected(mm);
        pickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(int index) {
                mm = index;
            }
        });
        PickerView pickerView1 = (PickerView) outerView.findViewById(R.id.wv02);
        pickerView1.setData(mPLANETS2);
        pickerView1.setSelected(mmm);
        pickerView1.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(int index) {

                mmm = index;
            }
        });
        return outerView;
    }

    @OnClick(R.id.activity_report_money_back_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_report_money_back_title:
                new AlertDialog.Builder(ReportMoneyBackActivity.this).setView(getViews()).setTitle("选择日期").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On confirm the chosen year and month strings are shown and sent to the
                        // report and details fragments; the balance fragment is not told of the
                        // date.
                        mYear.setText("" + mPLANETS1.get(mm));
                        // Only index 12 passes this test; for example mmm 12 gives 13, which is
                        // over 12, so the no-limit text is shown.
                        if (mmm + 1 > 12) {
                            mMonth.setText("不限");
                        } else mMonth.setText("" + mPLANETS2.get(mmm));
                        ((ReturnReportFragment) fragments.get(1)).getTime(mPLANETS1.get(mm), mPLANETS2.get(mmm));
                        ((ReturnDetailsFragment) fragments.get(0)).getTime(mPLANETS1.get(mm), mPLANETS2.get(mmm));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
                break;
        }
    }

    /**
     * Sets all three tab labels to grey first, then makes only the chosen one white, so exactly
     * one tab stands out.
     */
    private void emptyBtn(RadioButton view) {
        mDetails.setTextColor(Color.parseColor("#484848"));
        mReport.setTextColor(Color.parseColor("#484848"));
        mCustomer.setTextColor(Color.parseColor("#484848"));
        view.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Stores the details tab's counts; the header shows them now only if page is 1, and otherwise
     * when that tab is next chosen.
     */
    public void setVisitNumb(int allVisit, int notVisit) {
        this.allVisit = allVisit;
        this.notVisit = notVisit;
        if (page == 1) {
            mNum01.setText("上账笔数");
            mNum.setText(allVisit + "");
            mDai01.setText("待确认笔数");
            mDai.setText(notVisit + "");
        }
    }

    /**
     * Same pattern for the report tab, which paints only when page is 2.
     */
    public void setBackVisitNumb(int backVisit, int notbackVisit) {
        this.backVisit = backVisit;
        this.notbackVisit = notbackVisit;
        if (page == 2) {
            mNum01.setText("我的客户");
            mNum.setText(backVisit + "");
            mDai01.setText("有回款客户");
            mDai.setText(notbackVisit + "");
        }
    }

    /**
     * Same pattern for the balance tab, which paints only when page is 3.
     */
    public void setBalanVisitNumb(int balanVisit, int notBalanVisit) {
        this.balanVisit = balanVisit;
        this.notBalanVisit = notBalanVisit;
        if (page == 3) {
            mNum01.setText("我的客户");
            mNum.setText(balanVisit + "");
            mDai01.setText("有余额客户");
            mDai.setText(notBalanVisit + "");
        }
    }

    /**
     * Does nothing beyond the base class; it does not refresh the counts.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
