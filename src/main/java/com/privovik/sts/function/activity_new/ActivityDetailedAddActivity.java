/*
 * Hosts a three-page pager for adding an alcohol, material or money detail item, with a radio
 * group that picks the page. onCreate reads the requested page from the "pageState" intent extra.
 * initView then wires the radio group to the pager, fills the pager with one fragment per type and
 * checks the radio button for the requested page. When a page is requested, the buttons are locked
 * so the user stays on it.
 */
package com.privovik.sts.function.activity_new;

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
import com.privovik.sts.function.activity_new.fragment.AlcoholAddFragment;
import com.privovik.sts.function.activity_new.fragment.MaterielAddFragment;
import com.privovik.sts.function.activity_new.fragment.MoneyAddFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;

public class ActivityDetailedAddActivity extends BaseActivity {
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

    /**
     * Values 1 to 3 match the pageState cases handled in initView.
     */
    public static int ONLY_ALCOHOL = 1;
    public static int ONLY_MATERIEL = 2;
    public static int ONLY_MONEY = 3;
    public static int RESULT_ALCOHOL = 4;
    public static int RESULT_MATERIEL = 5;
    public static int RESULT_MONEY = 6;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 0 means no page was requested and the user may switch freely; 1, 2 and 3 select alcohol,
     * material and money.
     */
    private int pageSate = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_add_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(ActivityDetailedAddActivity.this);
        pageSate = getIntent().getIntExtra("pageState",0);
        setCenterToolbarColor("新增明细项");
        initView();
    }

    private void initView() {
        // The listener is registered before any button is checked below, so checking a button in
        // the pageState switch fires it and moves the pager.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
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

        // This order must match the pager indices in the listener: 0 is alcohol, 1 is material, 2
        // is money.
        fragments.add(new AlcoholAddFragment());
        fragments.add(new MaterielAddFragment());
        fragments.add(new MoneyAddFragment());

        VisitViewPagerAdapter adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps all fragments alive whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        switch (pageSate){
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
        // Any nonzero pageState locks all three buttons. A value outside 1 to 3, such as 4, leaves
        // page 0 showing with no button checked.
        if(pageSate != 0){
            alcoholRb.setClickable(false);;
            materielRb.setClickable(false);;
            moneyRb.setClickable(false);
        }
    }
}
