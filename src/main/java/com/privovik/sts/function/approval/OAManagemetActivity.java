/*
 * Hosts two list pages, OA contracts and point agreements, in a non-swiping pager switched by a
 * radio group, plus a year picker that the pages share. inItView builds the last five years, wires
 * the radio buttons to pager positions 0 and 1, and creates the two fragments in that same order.
 * Picking a year stores it and asks both fragments to reload; they can read it back through
 * getYear. setTitleNumb lets a caller fill the two counter views.
 */
package com.privovik.sts.function.approval;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.approval.fragment.FiveCodeContractFragment;
import com.privovik.sts.function.approval.fragment.OAContractFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.view.NoScrollViewPager;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Oa审批
 */

public class OAManagemetActivity extends BaseActivity {

    @InjectView(R.id.oa_management_time_click)
    LinearLayout mTimeClick;
    @InjectView(R.id.oa_management_time)
    TextView mTime;
    @InjectView(R.id.oa_management_yi_num)
    TextView mAlreadyNum;
    @InjectView(R.id.activity_report_money_back_dai)
    TextView mWaitNum;
    @InjectView(R.id.oa_management_vp)
    NoScrollViewPager viewPager;
    @InjectView(R.id.oa_management_radio)
    RadioGroup radioGroup;

    /**
     * Picker entries with the newest year first; only the current year starts out marked as
     * selected.
     */
    private ArrayList<TieBean> yearData = new ArrayList<>();
    /**
     * Starts at the current calendar year and changes only when a year is picked in the dialog.
     */
    private int year;
    private VisitViewPagerAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oamanagemet);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("OA审批");
        inItView();
    }

    private void inItView() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Counts down five years from the current one: for current year Y, the entries are Y, Y-1,
        // Y-2, Y-3 and Y-4, and only Y is selected.
        for (int y = calendar.get(Calendar.YEAR); y > calendar.get(Calendar.YEAR) - 5; y--) {
            if (calendar.get(Calendar.YEAR) == y) {
                TieBean t = new TieBean(y + "");
                t.setSelect(true);
                yearData.add(t);
            } else {
                yearData.add(new TieBean(y + ""));
            }
        }
        mTime.setText(calendar.get(Calendar.YEAR) + " ");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The pager positions must match the order in which the fragments are added below.
                switch (i) {
                    case R.id.oa_management_oa_list_rb:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.oa_management_five_code_list_rb:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        fragments = new ArrayList<>();
        fragments.add(new OAContractFragment());
        fragments.add(new FiveCodeContractFragment());
        adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With two pages and a limit of 1, both fragments stay alive while the other one is shown,
        // so both can be reloaded after a year change.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.oa_management_add_btn_ll, R.id.oa_management_time_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oa_management_add_btn_ll:
                Intent intent = new Intent(OAManagemetActivity.this, SelectOATypeActivity.class);
                startActivity(intent);
                break;
            case R.id.oa_management_time_click:
                DialogUIUtils.showMdBottomSheet(this, true, "选择年份", yearData, 3, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        mTime.setText(text + " ");
                        // The entry text is always a year produced by the loop, so the parse does
                        // not fail. Each fragment is reloaded after the year is stored.
                        year = Integer.valueOf(text.toString());
                        ((OAContractFragment)fragments.get(0)).isCanLoadData();
                        ((FiveCodeContractFragment)fragments.get(1)).isCanLoadData();
                    }
                }).show();
                break;
        }
    }

    /**
     * Returns the year picked in the dialog, or the current year if none has been picked.
     */
    public int getYear(){
        return year;
    }

    /**
     * The first argument fills the "already" counter view and the second fills the waiting counter
     * view.
     */
    public void setTitleNumb(String numbOne,String numbTwo){
        mAlreadyNum.setText(numbOne);
        mWaitNum.setText(numbTwo);
    }
}
