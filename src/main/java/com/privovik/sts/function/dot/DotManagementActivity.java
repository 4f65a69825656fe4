/*
 * Runs a four-page screen whose radio group chooses the page shown in a NoScrollViewPager and
 * relabels the two counters above it. The search box, map button and screening button appear on
 * the first page only. The search box passes its keyword to the first fragment's getNub1Data on
 * submit and on close. Public setters let other code update the counters: setPointNumb writes the
 * text at once, while setNumb only stores two numbers that appear when the third tab is checked.
 * The toolbar image closes the screen, and the other two images open the screening and map
 * screens.
 */
package com.privovik.sts.function.dot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.dot.fragment.DotBalanceCustomerFragment;
import com.privovik.sts.function.dot.fragment.DotReportFormFragment;
import com.privovik.sts.function.dot.fragment.DotTypeFragment;
import com.privovik.sts.function.dot.fragment.EscrowStockFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 网点管理
 */

public class DotManagementActivity extends BaseActivity {
    @InjectView(R.id.dot_management_year)
    TextView year;
    @InjectView(R.id.dot_management_month)
    TextView month;
    @InjectView(R.id.dot_management_one_numb_tv)
    TextView oneNumTv;
    @InjectView(R.id.dot_management_two_numb_tv)
    TextView twoNumTv;
    @InjectView(R.id.dot_management_viewPager)
    NoScrollViewPager viewPager;
    @InjectView(R.id.dot_management_text_one_tv)
    TextView textOne;
    @InjectView(R.id.dot_management_text_two_tv)
    TextView textTwo;
    @InjectView(R.id.dot_management_radio)
    RadioGroup radioGroup;
    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    @InjectView(R.id.image01_01)
    ImageView mMap;
    @InjectView(R.id.image02_01)
    ImageView mScreening;


    /***
     * 搜索框输入关键字
     */
    private String keyword = "";
    /**
     * Pager indexes and the casts below depend on this order, so index 0 must stay a
     * DotTypeFragment.
     */
    private ArrayList<Fragment> fragments;
    private VisitViewPagerAdapter adapter;
    private int wf_state;

    /**
     * 类型
     */
    private int point_type;
    private int point_belong = 1;
    private int current_state;

    /**
     * Filled by setNumb and written into the counters only when the third tab is checked.
     */
    private int oneNumb;
    private int twoNumb;
    private int Tag;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dot_management_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));


        mTitle.setText("客户管理");
        initView();

    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();/*取得当前时间 */
        year.setText(calendar.get(Calendar.YEAR) + "");/*取得当前时间的年 */
        month.setText((calendar.get(Calendar.MONTH) + 1) + "");/*返回值比实际月份少1，所以加1后使用*/

        fragments = new ArrayList<>();
        fragments.add(new DotTypeFragment());     //网点数量
        fragments.add(new DotReportFormFragment());  //报表
        fragments.add(new DotBalanceCustomerFragment());    //余额客户
        fragments.add(new EscrowStockFragment());   //寄售库存

        adapter = new VisitViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 3 with four pages keeps every page alive, so switching tabs never destroys
        // one.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the first tab shows the search box, map and screening buttons, and the
                // other three hide them. Only the third tab rewrites the counter values: after
                // setNumb(12, 5), checking it shows 12 and 5. The other tabs change the labels and
                // leave the numbers as they are.
                switch (checkedId) {
                    case R.id.dot_management_all_rb:
                        textOne.setText("我的客户");
                        textTwo.setText("新增数");
                        viewPager.setCurrentItem(0);
                        mSearchView.setVisibility(View.VISIBLE);
                        mMap.setVisibility(View.VISIBLE);
                        mScreening.setVisibility(View.VISIBLE);
                        break;
                    case R.id.dot_management_report_form_rb:
                        textOne.setText("我的客户");
                        textTwo.setText("有效客户占比");
                        viewPager.setCurrentItem(1);
                        mSearchView.setVisibility(View.GONE);
                        mMap.setVisibility(View.GONE);
                        mScreening.setVisibility(View.GONE);

                        break;
                    case R.id.dot_management_report_form://余额客户
                        viewPager.setCurrentItem(2);
                        textOne.setText("我的客户");
                        textTwo.setText("有余额客户");

                        oneNumTv.setText(oneNumb + "");
                        twoNumTv.setText(twoNumb + "");

                        mSearchView.setVisibility(View.GONE);
                        mMap.setVisibility(View.GONE);
                        mScreening.setVisibility(View.GONE);
                        break;
                    case R.id.dot_management_escrow_stock:
                        viewPager.setCurrentItem(3);
                        textOne.setText("我的客户");
                        textTwo.setText("有库存客户数");

                        mSearchView.setVisibility(View.GONE);
                        mMap.setVisibility(View.GONE);
                        mScreening.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Finds the SearchView's inner text field by the support library id so the typed text and
        // hint can be styled.
        EditText textView = (EditText) mSearchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.parseColor("#797979"));
        textView.setTextSize(16);
        textView.setHintTextColor(Color.WHITE);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing brings the two buttons back and reloads the first page with whatever
                // value keyword holds at that moment.
                mScreening.setVisibility(View.VISIBLE);
                mMap.setVisibility(View.VISIBLE);


                ((DotTypeFragment) fragments.get(0)).getNub1Data(keyword);
                // Returning false lets the SearchView carry out its default close, clearing and
                // collapsing the box.
                return false;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit stores the keyword and sends it to the first fragment. It then hides the
                // buttons and takes focus off the box.
                keyword = query;
                ((DotTypeFragment) fragments.get(0)).getNub1Data(keyword);

                mScreening.setVisibility(View.GONE);
                mMap.setVisibility(View.GONE);
                mSearchView.clearFocus();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only records the text and hides the buttons; no request is sent until
                // submit or close.
                keyword = newText;
                mScreening.setVisibility(View.GONE);
                mMap.setVisibility(View.GONE);
                return false;
            }
        });

        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the box opens, the buttons come back only through onClose or by checking
                // the first tab.
                mScreening.setVisibility(View.GONE);
                mMap.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Writes both counters as given, e.g. setPointNumb("30", "4") shows 30 and 4.
     */
    public void setPointNumb(String ontNum, String TwoNumb) {
        oneNumTv.setText(ontNum);
        twoNumTv.setText(TwoNumb);
    }

    /**
     * A type of 1 targets the first counter; any other value writes the second.
     */
    public void setPointNumb(int type, String numb) {
        if (type == 1) {
            oneNumTv.setText(numb);
        } else {
            twoNumTv.setText(numb);
        }
    }

    public void setNumbText(String textOne, String textTwo) {
        this.textOne.setText(textOne);
        this.textTwo.setText(textTwo);
    }

    /**
     * Stores the numbers without showing them; the third tab's handler displays them.
     */
    public void setNumb(int oneNumb, int twoNumb) {
        this.oneNumb = oneNumb;
        this.twoNumb = twoNumb;
    }


    /**
     * The generated injector routes clicks on these three ids here, and the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.toolbar_title_image, R.id.image02_01, R.id.image01_01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:   //返回
                finish();
                break;
            case R.id.image02_01:
                Intent intent1 = new Intent(this, ScreeningActivity.class);
                startActivity(intent1);
                break;
            // The map opens only when AuthorityUtil.openPermission(this, AuthorityUtil.LOCATION) returns true.
            case R.id.image01_01: //地图
                if (AuthorityUtil.openPermission(this, AuthorityUtil.LOCATION)) {
                    Intent intent = new Intent(this, MyDotMapActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }


}
