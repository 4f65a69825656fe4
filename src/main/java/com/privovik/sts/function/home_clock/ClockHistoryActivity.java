/*
 * Shows clock-in history in two swipeable pages, visit records first and judge records second,
 * under a tab indicator whose titles follow the same order. A date chosen in a picker is kept in
 * year, month and day and shown in timeTv, and then both page fragments are told through
 * isCanLoadData to reload; getTime renders that same date as yyyy-MM-dd. initView must run after
 * the views are bound in onCreate, because it uses timeTv, indicator and viewPager directly.
 */
package com.privovik.sts.function.home_clock;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.home_clock.fragment.JudgeHistoryFragment;
import com.privovik.sts.function.home_clock.fragment.VisitHistoryFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.utils.ColorFlipPagerTitleView;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 历史打卡
 */
public class ClockHistoryActivity extends BaseActivity {
    @InjectView(R.id.clock_history_time_tv)
    TextView timeTv;
    @InjectView(R.id.clock_history_mi)
    MagicIndicator indicator;
    @InjectView(R.id.clock_history_vp)
    ViewPager viewPager;

    /**
     * Pages are in a fixed order: index 0 is the visit fragment and index 1 the judge fragment,
     * and the casts in the date listener depend on this order.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private int year;
    /**
     * Month is kept zero-based, as Calendar and DatePicker report it, so it can be handed straight
     * back to the picker; only the display strings add one.
     */
    private int month;
    private int day;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock_history_activity_layout);
        // Must follow setContentView so the bound ids exist in the inflated layout; initView below
        // relies on the bound fields.
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("历史打卡");
        initView();
    }

    private void initView() {
        fragments.add(new VisitHistoryFragment());
        fragments.add(new JudgeHistoryFragment());
        viewPager.setAdapter(new VisitViewPagerAdapter(getSupportFragmentManager(), fragments));
        //时间赋值
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Starts the state on today's date, so the picker opens there and getTime has a value
        // before any selection.
        timeTv.setText(TimeUtil.dateToString(calendar.getTime(), "yyyy年MM月dd日"));
        // Tab titles go in the same order as the fragments list, so tab index i switches to page
        // i.
        mDataList.add("拜访打卡");
        mDataList.add("品鉴打卡");
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //自定义中心的间距
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //返回显示的数量
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            //返回标题视图，点击标题切换到对应页面
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#8f8f8f"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#272727"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title jumps the pager to that index; the ViewPagerHelper
                        // binding at the end then moves the indicator line to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            //返回设置的指示器，一条小横线
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置横线宽度的模式，三种：MATCH_EDGE,EXACTLY,WRAP_CONTENT(内容宽度）
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置横线的线条高度
                indicator.setLineHeight(UIUtil.dip2px(context, 4));// 4dp
                //设置横线的宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 21)); //21dp
                //设置横线条的圆弧半径
                indicator.setRoundRadius(UIUtil.dip2px(context, 2)); //2dp
                //设置横线的加速器
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                //横线的主体颜色
                indicator.setColors(Color.parseColor("#272727"));

                return indicator;
            }
        });


        //设置导航器
        indicator.setNavigator(commonNavigator);

        //绑定ViewPager滑动监听事件，使指示器跟随页面滑动
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * The field initializer runs when the instance is built, before onCreate, so the list exists
     * when initView fills it even though it is declared below.
     */
    ArrayList<String> mDataList = new ArrayList<String>();

    @OnClick(R.id.clock_history_select_time_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clock_history_select_time_tv:
                // Opens the picker on the last chosen date, because the current year, month and
                // day fields are passed as its start values.
                DatePickerDialog datePickerDialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        ClockHistoryActivity.this.year=year;
                        ClockHistoryActivity.this.month=monthOfYear;
                        ClockHistoryActivity.this.day=dayOfMonth;
                        String m;
                        String d;
                        // Pads month and day to two digits: monthOfYear 8 gives month 9 and "09",
                        // monthOfYear 9 gives "10", and day 5 gives "05".
                        if (monthOfYear + 1 > 9) {
                            m = "" + (monthOfYear + 1);
                        } else {
                            m = "0" + (monthOfYear + 1);
                        }
                        if (dayOfMonth < 10) {
                            d = "0" + dayOfMonth;
                        } else d = "" + dayOfMonth;
                        timeTv.setText(year+"年"+m+"月"+d+"日");
                        //通知两个页面重新加载
                        VisitHistoryFragment fragment= (VisitHistoryFragment) fragments.get(0);
                        fragment.isCanLoadData();
                        JudgeHistoryFragment fragment1= (JudgeHistoryFragment) fragments.get(1);
                        fragment1.isCanLoadData();
                    }
                },year,month,day);
                datePickerDialog.show();
                break;
        }
    }
    /**
     * Formats the held date as year-month-day with a two-digit month and day; for month 2 and day
     * 5 the tail is "-03-05", since month is zero-based and gets one added.
     */
    public String getTime(){
        String m;
        String d;
        if (month + 1 > 9) {
            m = "" + (month + 1);
        } else {
            m = "0" + (month + 1);
        }
        if (day < 10) {
            d = "0" + day;
        } else d = "" + day;
        return year + "-" + m +"-"+d;
    }
}
