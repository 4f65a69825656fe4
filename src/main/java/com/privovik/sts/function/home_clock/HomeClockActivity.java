/*
 * Landing screen for choosing a clock-in type: it shows a highlighted hint, today's solar and
 * lunar dates, a list of pending judge clock-ins, and a two-page pager of visit and judge lists
 * switched by a radio group. The pending list is fetched again on every onResume, so coming back
 * from another screen refreshes it. Tapping a pending item opens JudgeClockActivity only while its
 * continue time is in range. The history button opens its screen directly, while the visit and
 * judge screens open only when the location permission check passes.
 */
package com.privovik.sts.function.home_clock;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.home_clock.adapter.HomeClockWaitAdapter;
import com.privovik.sts.function.home_clock.bean.JudgeClockData;
import com.privovik.sts.function.home_clock.fragment.JudgeClockListFragment;
import com.privovik.sts.function.home_clock.fragment.VisitClockListFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.HomeClockViewPager;
import com.privovik.sts.utils.LunarCalender;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择打卡类型
 */
public class HomeClockActivity extends BaseActivity {
    @InjectView(R.id.home_clock_title_hint_tv)
    TextView titleHintTv;
    @InjectView(R.id.home_clock_date_tv)
    TextView dateTv;
    @InjectView(R.id.home_clock_lunar_date_tv)
    TextView lunarDateTv;
    @InjectView(R.id.home_clock_vp)
    HomeClockViewPager viewPager;
    @InjectView(R.id.home_clock_wait_rv)
    RecyclerView waitRv;
    @InjectView(R.id.home_clock_rg)
    RadioGroup radioGroup;
    @InjectView(R.id.home_clock_visit_rb)
    RadioButton visitRb;
    @InjectView(R.id.home_clock_judge_rb)
    RadioButton judgeRb;

    private VisitViewPagerAdapter adapter;
    private ArrayList<Fragment> fragments=new ArrayList<>();

    private HomeClockWaitAdapter waitAdapter;
    /**
     * Shared by the adapter and the click listener: getData replaces its contents in place, so the
     * adapter keeps the same list object and positions map straight onto it.
     */
    private ArrayList<JudgeClockData> waitData=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_clock_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("选择打卡类型");
        initView();
    }

    private void initView() {
        String str="品鉴打卡持续时间超过24小时未结束将失效，请注意";
        SpannableString spannableString=new SpannableString(str);
        ForegroundColorSpan redSpan=new ForegroundColorSpan(Color.parseColor("#7109B5"));
        // Colors characters 8 to 13 of the hint, the span "超过24小时", with #7109B5; the end index 14
        // is exclusive.
        spannableString.setSpan(redSpan,8,14,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleHintTv.setText(spannableString);
        //赋值公历日期.农历日期
        Calendar calendar=Calendar.getInstance();
        dateTv.setText(TimeUtil.dateToString(calendar.getTime(), "yyyy年MM月dd日"));
        int year=calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added before the month is passed to the lunar
        // conversion.
        int month=calendar.get(Calendar.MONTH)+1;
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        LunarCalender lunarCalender=new LunarCalender();
        lunarDateTv.setText("农历"+lunarCalender.getLunarString(year,month,day));
        //待打卡
        waitAdapter=new HomeClockWaitAdapter(this,waitData);
        waitRv.setLayoutManager(new LinearLayoutManager(this));
        waitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JudgeClockData data= waitData.get(position);
                // Accepts continue times from 180 to 1440 inclusive: 200 opens the clock screen
                // with the item's id and time as extras, while 120 or 1500 shows the toast
                // instead.
                if(data.getContinue_time()>=180 && data.getContinue_time()<=1440){
                    //3小时 24小时
                    Intent intent=new Intent(HomeClockActivity.this,JudgeClockActivity.class);
                    intent.putExtra("id",data.getId());
                    intent.putExtra("time",data.getContinue_time());
                    startActivity(intent);
                }else{
                    MyToast.showError("已经超过持续时间");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        waitRv.setAdapter(waitAdapter);
        fragments.add(new VisitClockListFragment());
        fragments.add(new JudgeClockListFragment());
        adapter=new VisitViewPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // Keeps one page beside the current one alive, which with two pages holds both list
        // fragments in memory while switching.
        viewPager.setOffscreenPageLimit(1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Selecting a button moves the pager to the matching page, 0 for visit and 1 for
                // judge, and styles the chosen label bold and dark and the other plain and grey.
                switch (checkedId){
                    case R.id.home_clock_visit_rb:
                        viewPager.setCurrentItem(0);
                        visitRb.setTypeface(Typeface.DEFAULT_BOLD);
                        judgeRb.setTypeface(Typeface.DEFAULT);
                        visitRb.setTextColor(Color.parseColor("#272727"));
                        judgeRb.setTextColor(Color.parseColor("#8F8F8F"));
                        break;
                    case R.id.home_clock_judge_rb:
                        viewPager.setCurrentItem(1);
                        visitRb.setTypeface(Typeface.DEFAULT);
                        judgeRb.setTypeface(Typeface.DEFAULT_BOLD);
                        visitRb.setTextColor(Color.parseColor("#8F8F8F"));
                        judgeRb.setTextColor(Color.parseColor("#272727"));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.home_clock_history_tv, R.id.home_clock_go_visit_ll, R.id.home_clock_go_judge_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_clock_history_tv:
                Intent intent=new Intent(this, ClockHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.home_clock_go_visit_ll:
                // The visit and judge screens start only when openPermission returns true for
                // location; otherwise the tap does nothing here.
                if (AuthorityUtil.openPermission(this, AuthorityUtil.LOCATION)) {
                    Intent intent1=new Intent(this, VisitClockActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.home_clock_go_judge_ll:
                if (AuthorityUtil.openPermission(this, AuthorityUtil.LOCATION)) {
                    Intent intent2=new Intent(this, JudgeClockActivity.class);
                    startActivity(intent2);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume runs on first display and again each time the activity returns to
        // the foreground, keeping the pending list current.
        getData();
    }

    private void getData() {
        // The request sends an empty parameter map.
        Map<String,Object> params=new HashMap<>();
        RetrofitService.getJudgeNeedSignList(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeClockData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<JudgeClockData> baseModel) {
                // A code of 1 counts as success; any other code shows the server message and
                // leaves the current list as it was.
                if(baseModel.getCode()==1){
                    waitData.clear();
                    waitData.addAll(baseModel.getData());
                    // An empty result hides the list entirely; a non-empty one shows it and
                    // redraws the adapter from the replaced data.
                    if(baseModel.getData().size()!=0){
                        waitRv.setVisibility(View.VISIBLE);
                        waitAdapter.notifyDataSetChanged();
                    }else{
                        waitRv.setVisibility(View.GONE);
                    }
                }else{
                    MyToast.showError(baseModel.getMsg());
                }
            }
        },true));
    }
}
