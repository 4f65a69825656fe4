/*
 * Runs an order management screen: three radio tabs drive a non-swipeable pager holding a list, a
 * count and a shipping fragment, under a header showing a year, a month and two statistics. The
 * set...Numb methods cache each tab's statistics and redraw the header only when page matches
 * their tab, and the tab listener redraws it from the same cache. Search filters only the list
 * fragment, and tag records whether the search is expanded so tab switches keep the toolbar
 * consistent. A picked month is formatted and pushed to the list and count fragments.
 */
package com.privovik.sts.function.order_new;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.privovik.sts.function.order_new.fragment.OrderCountFragment;
import com.privovik.sts.function.order_new.fragment.OrderListFragment;
import com.privovik.sts.function.order_new.fragment.OrderShippingFragment;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;

public class OrderNewManagementActivity extends BaseActivity {

    @InjectView(R.id.activity_order_new_management_title)
    LinearLayout data;
    @InjectView(R.id.activity_order_new_management_year)
    TextView mYear;//年
    @InjectView(R.id.activity_order_new_management_month)
    TextView mMonth;//月
    @InjectView(R.id.activity_order_new_management_num01)
    TextView mNum01;//统计数title
    @InjectView(R.id.activity_order_new_management_num)
    TextView mNum;//统计数
    @InjectView(R.id.activity_order_new_management_dai01)
    TextView mDai01;//待完成title
    @InjectView(R.id.activity_order_new_management_dai)
    TextView mDai;//待完成
    @InjectView(R.id.activity_order_new_management_group)
    RadioGroup mRadioGroup;
    @InjectView(R.id.activity_order_new_management_details)
    RadioButton mDetails;
    @InjectView(R.id.activity_order_new_management_report)
    RadioButton mReport;
    @InjectView(R.id.activity_order_new_management_customer)
    RadioButton mCustomer;
    @InjectView(R.id.activity_order_new_management_nvp)
    NoScrollViewPager viewPager;
    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;
    @InjectView(R.id.image02_01)
    ImageView mScreening;
    /**
     * Read once in onCreate and never advanced; it seeds the header's first year and month and the
     * month and day the picker opens on.
     */
    private Calendar mCalender;
    private ArrayList<Fragment> fragments;
    private BackPaymentAdapter adapter;
    /**
     * Year, a dash and a two-digit month; written only by the date picker callback.
     */
    private String mTime;//日历选择
    /**
     * Current tab as 1, 2 or 3, matching pager items 0, 1 and 2; it starts at 1 because the pager
     * opens on item 0 without firing the radio listener.
     */
    private int page=1;
    private String keyword="";
    /**
     * Cached per tab so a tab switch can redraw the header without new data: allVisit/notVisit for
     * tab 1, backVisit/notbackVisit for tab 2, balanVisit/notBalanVisit for tab 3.
     */
    private int allVisit;
    private int notVisit;
    private int backVisit;
    private int notbackVisit;
    private int balanVisit;
    private int notBalanVisit;
    /**
     * 0 while the search is collapsed, 1 after its search icon is tapped; closing the search sets
     * it back to 0.
     */
    private int tag=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_management);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        mTitle.setText("订单管理");

        mCalender = Calendar.getInstance();

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case highlights its button, shows its pager item, relabels the header from
                // the cached counts and sets page so later set...Numb calls for this tab redraw
                // it.
                switch (checkedId) {
                    case R.id.activity_order_new_management_details:
                        emptyBtn(mDetails);
                        viewPager.setCurrentItem(0);
                        mNum01.setText("订单个数");
                        mNum.setText("" + allVisit);
                        mDai01.setText("待完成数");
                        mDai.setText("" + notVisit);
                        page=1;
                        // With the search expanded (tag 1), returning here keeps the title and
                        // filter icon hidden beside the open query field.
                        if (tag==0){
                            mSearchView.setVisibility(View.VISIBLE);
                            mTitle.setVisibility(View.VISIBLE);
                            mScreening.setVisibility(View.VISIBLE);
                        }else{
                            mSearchView.setVisibility(View.VISIBLE);
                            mTitle.setVisibility(View.GONE);
                            mScreening.setVisibility(View.GONE);
                        }

                        break;
                    case R.id.activity_order_new_management_report:
                        emptyBtn(mReport);
                        viewPager.setCurrentItem(1);
                        mNum01.setText("我的客户");
                        mNum.setText("" + backVisit);
                        mDai01.setText("有订单客户数");
                        mDai.setText("" + notbackVisit);
                        page=2;
                        // Search only reaches the list fragment, so the other tabs hide it.
                        mSearchView.setVisibility(View.GONE);
                        mTitle.setVisibility(View.VISIBLE);
                        mScreening.setVisibility(View.GONE);

                        break;
                    case R.id.activity_order_new_management_customer:
                        emptyBtn(mCustomer);
                        viewPager.setCurrentItem(2);
                        mNum01.setText("我的客户");
                        mNum.setText("" + balanVisit);
                        mDai01.setText("待发货客户数");
                        mDai.setText("" + notBalanVisit);
                        page=3;
                        mSearchView.setVisibility(View.GONE);
                        mTitle.setVisibility(View.VISIBLE);
                        mScreening.setVisibility(View.GONE);

                        break;
                }
            }
        });
        // Order matters: the casts to OrderListFragment at index 0 and OrderCountFragment at index
        // 1 in the search and date callbacks depend on it.
        fragments = new ArrayList<Fragment>();
        fragments.add(new OrderListFragment());
        fragments.add(new OrderCountFragment());
        fragments.add(new OrderShippingFragment());
        adapter = new BackPaymentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of 2 on each side keeps all three pages' fragments attached whichever tab is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        mYear.setText(mCalender.get(Calendar.YEAR) + "");
        // Calendar.MONTH is zero-based, and the int addition runs before the string concatenation,
        // so a MONTH of 0 shows as "1", unpadded.
        mMonth.setText(mCalender.get(Calendar.MONTH) + 1 + "");
        // search_src_text is the id of the EditText inside the AppCompat SearchView; it is reached
        // through findViewById to style the query text and hint.
        EditText textView = (EditText) mSearchView.findViewById(R.id.search_src_text);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.parseColor("#c7c7c7"));
        textView.setTextSize(14);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                    // Restores the toolbar, marks the search collapsed and reruns the list search
                    // with an empty keyword to drop the filter; false lets SearchView do its usual
                    // collapse.
                    mScreening.setVisibility(View.VISIBLE);
                    mTitle.setVisibility(View.VISIBLE);
                    tag=0;
                    ((OrderListFragment)fragments.get(0)).mSearch("");
                return false;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submit pushes the keyword to the list fragment; false leaves the default
                // submit handling in place.
                keyword=query;
                ((OrderListFragment)fragments.get(0)).mSearch(keyword);
                mScreening.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                mSearchView.clearFocus();
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only records the keyword and keeps the toolbar clear; no search runs
                // until submit.
                keyword=newText;
                mScreening.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                return false;
            }
        });

        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScreening.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                tag=1;
            }
        });
    }


    @OnClick({R.id.toolbar_title_image, R.id.activity_order_new_management_title,R.id.image02_01})
    public void onViewClicked(View view) {
        // Handles the three ids bound in @OnClick: the toolbar image closes the screen, the header
        // opens the month picker and image02_01 opens OrderScreenActivity.
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            case R.id.activity_order_new_management_title:
                // The picker opens on the year parsed back from mYear's text, with month and day
                // taken from mCalender.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear.setText(year + "");
                        mMonth.setText((monthOfYear+1)+"");
                        String str;
                        // monthOfYear is treated as zero-based and padded to two digits, so 2
                        // gives "03" and 10 gives "11".
                        if (monthOfYear+1<10) {
                            str="0"+(monthOfYear+1);
                        }else {
                            str=(monthOfYear+1)+"";
                        }
                        mTime=year+"-"+str;
                        ((OrderListFragment) fragments.get(0)).setThisTime(mTime);
                        ((OrderCountFragment) fragments.get(1)).setCountTime(mTime);
                    }
                }, Integer.valueOf(mYear.getText().toString()), Integer.valueOf(mCalender.get(Calendar.MONTH)), Integer.valueOf(mCalender.get(Calendar.DAY_OF_MONTH)));
                datePickerDialog.show();
                break;
            case R.id.image02_01:
                Intent intent1 = new Intent(this, OrderScreenActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * All three are reset to grey before the chosen one is set white, so exactly one button ends
     * up highlighted.
     */
    private void emptyBtn(RadioButton view) {
        mDetails.setTextColor(Color.parseColor("#484848"));
        mReport.setTextColor(Color.parseColor("#484848"));
        mCustomer.setTextColor(Color.parseColor("#484848"));
        view.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Always caches the counts, even while another tab shows, so a later switch to tab 1 shows the
     * latest values; the header is redrawn now only if page is 1.
     */
    public void setVisitNumb(int num01,int num02){
        this.allVisit = num01;
        this.notVisit = num02;
        if (page==1){//当前页时刷新统计数
            mNum01.setText("订单个数");
            mNum.setText(""+allVisit);
            mDai01.setText("待完成数");
            mDai.setText(""+notVisit);
        }
    }

    /**
     * Same pattern for tab 2, redrawing only when page is 2.
     */
    public void setBackVisitNumb(int num01,int num02){
        this.backVisit = num01;
        this.notbackVisit = num02;
        if (page==2){//当前页时刷新统计数
            mNum01.setText("我的客户");
            mNum.setText(""+backVisit);
            mDai01.setText("有订单客户数");
            mDai.setText(""+notbackVisit);
        }
    }

    /**
     * Same pattern for tab 3, redrawing only when page is 3.
     */
    public void setBalanVisitNumb(int num01,int num02){
        this.balanVisit = num01;
        this.notBalanVisit = num02;
        if (page==3){//当前页时刷新统计数
            mNum01.setText("我的客户");
            mNum.setText(""+balanVisit);
            mDai01.setText("待发货客户数");
            mDai.setText(""+notBalanVisit);
        }
    }
}
