/*
 * Hosts three entry pages (alcohol, materiel and money) in a NoScrollViewPager that the radio
 * group drives: checking a button moves the pager to the matching page. onCreate reads the
 * "isWait" and "pageState" extras before initView runs. initView builds the pages, then uses
 * pageSate to pre-select a tab. For any non-zero state it locks the buttons so only that page is
 * reachable. isWait() exposes the extra to callers.
 */
package com.privovik.sts.function.apply;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.apply.fragment.ReimbursementAlcoholFragment;
import com.privovik.sts.function.apply.fragment.ReimbursementMaterielFragment;
import com.privovik.sts.function.apply.fragment.ReimbursementMoneyFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;

public class ReimbursementDetailedAddActivity extends BaseActivity {

    /**
     * The ONLY_* values 1 to 3 equal the pageState values that initView maps to the alcohol,
     * materiel and money tabs.
     */
    public static int ONLY_ALCOHOL = 1;//6+1酒类
    public static int ONLY_MATERIEL = 2;//非6+1物料
    public static int ONLY_MONEY = 3;//非6+1现金
    public static int RESULT_ALCOHOL = 4;//6+1酒类
    public static int RESULT_MATERIEL = 5;//非6+1物料
    public static int RESULT_MONEY = 6;//非6+1现金


    @InjectView(R.id.detailed_add_radio)
    RadioGroup radioGroup;

    @InjectView(R.id.detailed_add_vp)
    NoScrollViewPager viewPager;

    @InjectView(R.id.detailed_add_alcohol_rb)
    RadioButton alcoholRb;

    @InjectView(R.id.detailed_add_materiel_rb)
    RadioButton materielRb;

    @InjectView(R.id.detailed_add_money_rb)
    RadioButton moneyRb;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Values outside 1 to 3 take the default branch and open page 0, but any non-zero value still
     * locks the tabs.
     */
    private int pageSate = 0;//0 正常 1 直接进入6+1酒品页面 2 非6+1物料 3 非6+1现金


    private boolean isWait;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // Both extras fall back when absent: isWait to false, and pageState to 0, which opens the
        // first page with free tab switching.
        isWait = getIntent().getBooleanExtra("isWait", false);
        pageSate = getIntent().getIntExtra("pageState", 0);
        setCenterToolbarColor("新增明细项");
        initView();

    }

    private void initView() {
        // The listener is attached before the setChecked calls below, so the pre-selection in the
        // switch also moves the pager.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.detailed_add_alcohol_rb:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.detailed_add_materiel_rb:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.detailed_add_money_rb:
                        viewPager.setCurrentItem(2);
                        break;
                }

            }
        });
        // List order fixes the page index: 0 alcohol, 1 materiel, 2 money. This must match the
        // setCurrentItem positions in the listener.
        fragments.add(new ReimbursementAlcoholFragment());
        fragments.add(new ReimbursementMaterielFragment());
        fragments.add(new ReimbursementMoneyFragment());

        VisitViewPagerAdapter adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both neighbouring pages alive around the current one, so none of the
        // three fragments is destroyed when switching.
        viewPager.setOffscreenPageLimit(2);
        // Example: pageState 2 checks materielRb, the listener calls setCurrentItem(1), and the
        // block below then makes all three buttons unclickable.
        switch (pageSate) {
            case 1:
                alcoholRb.setChecked(true);
                break;
            case 2:
                materielRb.setChecked(true);
                break;
            case 3:
                moneyRb.setChecked(true);
                break;
            default:
                viewPager.setCurrentItem(0);
                break;
        }
        if (pageSate != 0) {
            // Only clicks are turned off, so the pre-selected button keeps its checked look while
            // the user cannot choose another tab.
            alcoholRb.setClickable(false);
            materielRb.setClickable(false);
            moneyRb.setClickable(false);
        }

    }


    public boolean isWait() {
        return this.isWait;
    }
}
