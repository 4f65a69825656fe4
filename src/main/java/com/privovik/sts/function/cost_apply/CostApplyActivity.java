/*
 * Shows a cost application screen with three tabs, each a fragment in a NoScrollViewPager, under a
 * header with the user's team, the current tab's target, the amount used, the balance and a
 * progress bar. onCreate binds the views and builds the pager and the tab listener. onResume
 * fetches group info, which fills data and then the header and each fragment's add label. Checking
 * a tab sets pageIndex, moves the pager and calls refreshView, which reads the matching pair of
 * target and used amounts from data. data and pageIndex are the shared state, and index 0, 1 and 2
 * are assumed throughout to be the judge, treat and travel fragments.
 */
package com.privovik.sts.function.cost_apply;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.cost_apply.fragment.JudgeApplyFragment;
import com.privovik.sts.function.cost_apply.fragment.TravelApplyFragment;
import com.privovik.sts.function.cost_apply.fragment.TreatApplyFragment;
import com.privovik.sts.function.main.bean.GroupData;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The fields annotated with InjectView are filled by ButterKnife.inject in onCreate and are null
 * before that call.
 */
public class CostApplyActivity extends BaseActivity {

    @InjectView(R.id.cost_apply_user_name_tv)
    TextView userNameTv;//姓名
    @InjectView(R.id.cost_apply_team_job_tv)
    TextView teamJobTv;//身份
    @InjectView(R.id.cost_apply_team_name_tv)
    TextView teamNameTv;//团队名
    @InjectView(R.id.cost_apply_date_tv)
    TextView dateTv;//日期
    @InjectView(R.id.cost_apply_current_month_balance_tv)
    TextView currentMonthBalanceTv;//当月余额
    @InjectView(R.id.cost_apply_already_used_money_tv)
    TextView alreadyUsedMoneyTv;//已使用费用
    @InjectView(R.id.cost_apply_current_month_money_tv)
    TextView currentMonthMoneyTv;//当前费用
    @InjectView(R.id.cost_apply_rg)
    RadioGroup radioGroup;
    @InjectView(R.id.cost_apply_judge_apply_rb)
    RadioButton judgeRb;
    @InjectView(R.id.cost_apply_treat_rb)
    RadioButton treatRb;
    @InjectView(R.id.cost_apply_travel_rb)
    RadioButton travelRb;
    @InjectView(R.id.cost_apply_progressbar)
    ProgressBar progressBar;//费用占预算的比例进度条
    @InjectView(R.id.cost_apply_hcvp)
    NoScrollViewPager homeClockViewPager;

    /**
     * Holds the three tab fragments in the order initView adds them. The adapter shows them in
     * this order, and getTitleData casts them by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private VisitViewPagerAdapter adapter;
    /**
     * Index of the selected tab, 0 to 2. It starts at 0, so refreshView and getBudget read the
     * first tab's figures until another radio button is checked.
     */
    private int pageIndex = 0;

    /**
     * First group from the last successful getGroupInfo response. While it is null, refreshView
     * does nothing and getBudget returns 0.
     */
    private GroupData data;//团队信息
    private long group_id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cost_apply_activity_layout);
        // Must follow setContentView, because the views it binds exist only once the layout is
        // inflated. It must also come before initView, which uses those views.
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("费用申请");

        initView();
    }

    /**
     * Fills the date and the user name, builds the pager and wires up the tabs. The money figures
     * are filled later, by getTitleData.
     */
    private void initView() {

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. A month or day below 10 gets a leading zero,
        // so 5 March becomes 03月05日.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        dateTv.setText((month < 10 ? "0" + month : month) + "月" +
                (day < 10 ? "0" + day : day) + "日");
        userNameTv.setText(App.getUserModel().getUser_name());

        // The order of these adds fixes the page indices used by the listener, refreshView,
        // getBudget and the casts in getTitleData.
        fragments.add(new JudgeApplyFragment());
        fragments.add(new TreatApplyFragment());
        fragments.add(new TravelApplyFragment());
        adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        homeClockViewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps all three fragments created at once, whichever tab
        // is current.
        homeClockViewPager.setOffscreenPageLimit(2);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets pageIndex first, because refreshView reads it. The checked button
                // is then set bold with text color #262626, and the other two go back to the
                // default face with #8F8F8F.
                switch (checkedId) {
                    case R.id.cost_apply_judge_apply_rb:
                        pageIndex = 0;
                        homeClockViewPager.setCurrentItem(pageIndex);
                        refreshView();
                        judgeRb.setTypeface(Typeface.DEFAULT_BOLD);
                        treatRb.setTypeface(Typeface.DEFAULT);
                        travelRb.setTypeface(Typeface.DEFAULT);
                        judgeRb.setTextColor(Color.parseColor("#262626"));
                        treatRb.setTextColor(Color.parseColor("#8F8F8F"));
                        travelRb.setTextColor(Color.parseColor("#8F8F8F"));
                        break;

                    case R.id.cost_apply_treat_rb:
                        pageIndex = 1;
                        homeClockViewPager.setCurrentItem(pageIndex);
                        refreshView();
                        treatRb.setTypeface(Typeface.DEFAULT_BOLD);
                        judgeRb.setTypeface(Typeface.DEFAULT);
                        travelRb.setTypeface(Typeface.DEFAULT);
                        treatRb.setTextColor(Color.parseColor("#262626"));
                        judgeRb.setTextColor(Color.parseColor("#8F8F8F"));
                        travelRb.setTextColor(Color.parseColor("#8F8F8F"));
                        break;

                    case R.id.cost_apply_travel_rb:
                        pageIndex = 2;
                        homeClockViewPager.setCurrentItem(pageIndex);
                        refreshView();
                        travelRb.setTypeface(Typeface.DEFAULT_BOLD);
                        judgeRb.setTypeface(Typeface.DEFAULT);
                        treatRb.setTypeface(Typeface.DEFAULT);
                        travelRb.setTextColor(Color.parseColor("#262626"));
                        judgeRb.setTextColor(Color.parseColor("#8F8F8F"));
                        treatRb.setTextColor(Color.parseColor("#8F8F8F"));
                        break;
                }
            }
        });
    }

    /**
     * Refetches on every resume, so figures changed on another screen show up when the user comes
     * back here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTitleData();
    }

    //获取页面标题数据
    private void getTitleData() {

        RetrofitService.getGroupInfo().subscribe(RetrofitService.newSubscriber(CostApplyActivity.this,
                new ActionRequest<BaseModel<GroupData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<GroupData> baseModel) {

                        // A code of 1 is treated as success. Any other code shows the response
                        // message through MyToast.showError and leaves data unchanged.
                        if (baseModel.getCode() == 1) {
                            // Only the first group in the returned list is used.
                            data = baseModel.getData().get(0);
                            group_id = Long.valueOf(data.getGroup_id());

                            // The first label is shown only when getIsLeader() equals "1". Any
                            // other value, null included, gets the second label.
                            teamJobTv.setText("1".equals(data.getIsLeader()) ? "组长" : "组员");
                            teamNameTv.setText(data.getGroupName());
                            // Called after data is set, so the header matches whichever tab is
                            // already selected, not only tab 0. The add labels that follow show,
                            // per fragment index, the same target-minus-used balance that
                            // refreshView computes.
                            refreshView();

                            ((JudgeApplyFragment) fragments.get(0)).setAddTv
                                    ("新增品鉴酒申请(￥" + StringUtil.getMoney(data.getCurMonthTargetMoney() - data.getUseMoney()) + "可用)");
                            ((TreatApplyFragment) fragments.get(1)).setAddTv
                                    ("新增请吃申请(￥" + StringUtil.getMoney(data.getCurEatTargetMoney() - data.getRealEatMoney()) + "可用)");
                            ((TravelApplyFragment) fragments.get(2)).setAddTv
                                    ("新增出差申请(￥" + StringUtil.getMoney(data.getCurTravelTargetMoney() - data.getRealTravelMoney()) + "可用)");
                        } else {
                            MyToast.showError(baseModel.getMsg());
                        }
                    }
                }, true));
    }


    //刷新页面
    private void refreshView() {
        // Shows nothing while data is null, which is the case when a tab is checked before the
        // first successful response.
        if (data == null) {
            return;
        }
        double budget = 0;
        double money = 0.0;
        double target = 0.0;
        switch (pageIndex) {
            case 0:
                target = data.getCurMonthTargetMoney();
                money = data.getUseMoney();
                break;
            case 1:
                target = data.getCurEatTargetMoney();
                money = data.getRealEatMoney();
                break;
            case 2:
                target = data.getCurTravelTargetMoney();
                money = data.getRealTravelMoney();
                break;
            default:
                break;
        }
        // Worked example: a target of 1000 and 250 used give a balance of 750 and a progress of
        // 25. The balance turns negative once more than the target has been used. For a pageIndex
        // outside 0 to 2, all three figures stay 0.
        budget = target - money;
        currentMonthBalanceTv.setText("￥" + StringUtil.getMoney(budget));//当月余额
        alreadyUsedMoneyTv.setText("￥" + StringUtil.getMoney(money));//已用
        currentMonthMoneyTv.setText("￥" + StringUtil.getMoney(target));

        // A zero target would make money / target divide by zero, so it is handled on its own: any
        // amount used shows a full bar, and nothing used shows an empty one.
        if (target == 0.0) {
            if (money > 0) {
                progressBar.setProgress(100);
            } else {
                progressBar.setProgress(0);
            }
        } else {
            // The int cast truncates, so 333 used of 1000 gives 33.3 and then 33.
            progressBar.setProgress((int) (money / target * 100));
        }
    }

    //返回当前余额
    public double getBudget(){

        // Same balance that refreshView shows for the current tab, computed again from data. It is
        // 0 until the group info request has succeeded.
        double budget = 0;
        if (data == null) {
            return budget;
        }
        // Maps each index to its amounts exactly as refreshView does. An index outside 0 to 2
        // falls to default and returns 0.
        switch (pageIndex) {
            case 0:
                budget = data.getCurMonthTargetMoney() - data.getUseMoney();
                break;
            case 1:
                budget = data.getCurEatTargetMoney() - data.getRealEatMoney();
                break;
            case 2:
                budget = data.getCurTravelTargetMoney() - data.getRealTravelMoney();
                break;
            default:
                break;
        }
        return budget;
    }

    /**
     * Returns 0 until getTitleData has stored the group id from a successful response.
     */
    public long getGroup_id() {
        return group_id;
    }
}
