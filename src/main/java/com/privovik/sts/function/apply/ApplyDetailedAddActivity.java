/*
 * Hosts three fragments for adding one line item of an application: alcohol, materiel and money. A
 * radio group switches the pager between them. The "pageState" intent extra picks the starting
 * tab. Values 1, 2 and 3 check the matching radio button, and the group's listener then moves the
 * pager. Any non-zero value also locks the tabs so the user stays on that kind of item.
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
import com.privovik.sts.function.apply.fragment.ApplyAlcoholFragment;
import com.privovik.sts.function.apply.fragment.ApplyMaterielFragment;
import com.privovik.sts.function.apply.fragment.ApplyMoneyFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;

public class ApplyDetailedAddActivity extends BaseActivity {


    /**
     * Page state values read from the "pageState" extra; 1 to 3 map to pager pages 0 to 2.
     */
    public static int ONLY_ALCOHOL = 1;//酒水
    public static int ONLY_MATERIEL = 2;//物料
    public static int ONLY_MONEY = 3;//资金

    /**
     * Result codes a picker can send back to name the kind of item being added.
     */
    public static int RESULT_ALCOHOL = 4;//酒水返回
    public static int RESULT_MATERIEL = 5;//物料返回
    public static int RESULT_MONEY = 6;//资金返回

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
     * Starting tab from the intent; 0 when the extra is missing.
     */
    private int pageSate = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        pageSate = getIntent().getIntExtra("pageState", 0);
        setCenterToolbarColor("新增明细项");
        initView();
    }

    private void initView() {
        // Radio ids map to pager positions 0, 1 and 2, in the same order the fragments are added
        // below.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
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

        fragments.add(new ApplyAlcoholFragment());
        fragments.add(new ApplyMaterielFragment());
        fragments.add(new ApplyMoneyFragment());

        VisitViewPagerAdapter adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps all three fragments alive, so input on a tab survives switching away.
        viewPager.setOffscreenPageLimit(2);
        // The listener is set before these calls, so checking a button here also moves the pager.
        // Unknown values only show page 0.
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
        // Turning off clicks on the buttons stops switching away from the requested tab.
        if (pageSate != 0) {
            alcoholRb.setClickable(false);
            materielRb.setClickable(false);
            moneyRb.setClickable(false);
        }
    }
}
