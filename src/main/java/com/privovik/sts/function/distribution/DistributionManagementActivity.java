/*
 * Screen showing delivery records for a chosen year and month across three pages (waiting,
 * finished, returned), switched by a radio group. onCreate shows a loading dialog and requests the
 * current location; the first non-null fix stores latLng, hides the dialog and builds the pages,
 * so nothing else is set up before a location arrives. Picking a date updates the period labels
 * and asks all three pages to load again, and the location icon opens a map for the current
 * period. getTime and getLatLng expose the chosen period and position, and setNumber fills the two
 * count labels.
 */
package com.privovik.sts.function.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.distribution.fragment.OverDistributionFragment;
import com.privovik.sts.function.distribution.fragment.WaitDistributionFragment;
import com.privovik.sts.function.scan_out_stock.fragment.ReturnGoodsFragment;
import com.privovik.sts.function.visit.adapter.VisitViewPagerAdapter;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 配送管理
 */

public class DistributionManagementActivity extends BaseActivity {
    @InjectView(R.id.distribution_management_year_tv)
    TextView year;
    @InjectView(R.id.distribution_management_month_tv)
    TextView month;
    @InjectView(R.id.distribution_management_text_one_tv)
    TextView textOne;
    @InjectView(R.id.distribution_management_text_two_tv)
    TextView textTwo;
    @InjectView(R.id.distribution_management_number_one_tv)
    TextView numberOneTv;
    @InjectView(R.id.distribution_management_number_two_tv)
    TextView numberTwoTv;
    @InjectView(R.id.distribution_management_radio)
    RadioGroup radioGroup;
    @InjectView(R.id.distribution_management_viewPager)
    NoScrollViewPager viewPager;
    @InjectView(R.id.image01_01)
    ImageView locationIV;

    /**
     * Order is fixed: index 0 waiting, 1 finished, 2 returned. The radio handler and the date
     * callback cast by these indexes, so reordering the adds in initView breaks them.
     */
    private ArrayList<Fragment> fragments;
    private VisitViewPagerAdapter adapter;
    /**
     * Kept as text because both go straight into labels, the map intent and getTime; both are null
     * until initView runs, and monthNumb is always two digits once set.
     */
    private String yearNumb;//年
    private String monthNumb;//月
    private LatLng latLng;
    /**
     * Location callbacks may repeat, and this flag makes initView run only for the first non-null
     * one.
     */
    private boolean isFirst = true;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distribution_management_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        fragments = new ArrayList<>();
        // The dialog stays up until a non-null location arrives; null results are ignored and
        // leave the pages unbuilt.
        LoadDialog.Show(this);
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(@Nullable AMapLocation location) {
                if (location != null){
                    if (isFirst){
                        isFirst = false;
                        latLng = new LatLng(location.getLatitude(),location.getLongitude());
                        LoadDialog.Hide();
                        initView();
                    }

                }
            }
        });
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // Defaults to the current month. Calendar.MONTH is zero-based, so March gives 2 + 1 = 3,
        // padded to "03".
        yearNumb = calendar.get(Calendar.YEAR)+"";
        int monthNumber = calendar.get(Calendar.MONTH)+1;
        monthNumb = (monthNumber < 10)?"0"+monthNumber:""+monthNumber;
        year.setText(yearNumb);
        month.setText(monthNumb);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    // Only the waiting tab shows the map icon, and only the returned tab hides the
                    // count labels. Each case switches the page and then asks that page's fragment
                    // to load.
                    case R.id.distribution_management_wait_list_rb:
                        locationIV.setVisibility(View.VISIBLE);
                        isVisibleView(true);
                        viewPager.setCurrentItem(0);
                        ((WaitDistributionFragment)fragments.get(0)).isCanLoadData();
                        break;
                    case R.id.distribution_management_over_list_rb:
                        locationIV.setVisibility(View.GONE);
                        isVisibleView(true);
                        viewPager.setCurrentItem(1);
                        ((OverDistributionFragment)fragments.get(1)).isCanLoadData();
                        break;
                    case R.id.distribution_management_return_list_rb:
                        locationIV.setVisibility(View.GONE);
                        isVisibleView(false);
                        viewPager.setCurrentItem(2);
                        ((ReturnGoodsFragment)fragments.get(2)).isCanLoadData();
                        break;
                    default:
                        break;
                }
            }
        });
        fragments.add(new WaitDistributionFragment());
        fragments.add(new OverDistributionFragment());
        fragments.add(new ReturnGoodsFragment());
        adapter = new VisitViewPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }

    /**
     * INVISIBLE rather than GONE keeps the labels' space, so the layout does not shift between
     * tabs.
     */
    private void isVisibleView(boolean isVisible) {
        if (isVisible){
            textOne.setVisibility(View.VISIBLE);
            textTwo.setVisibility(View.VISIBLE);
            numberOneTv.setVisibility(View.VISIBLE);
            numberTwoTv.setVisibility(View.VISIBLE);
        }else {
            textOne.setVisibility(View.INVISIBLE);
            textTwo.setVisibility(View.INVISIBLE);
            numberOneTv.setVisibility(View.INVISIBLE);
            numberTwoTv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.distribution_management_date, R.id.toolbar_title_image,R.id.image01_01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.distribution_management_date:
                // The picker opens on day 1 of the current period; Integer.valueOf needs yearNumb
                // and monthNumb, which initView sets before this handler can be used.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The month argument is zero-based, matching the monthNumb - 1 passed
                        // below: 8 becomes "09" and 9 becomes "10", so the test month < 9 pads
                        // exactly 0 to 8.
                        yearNumb = year+"";
                        // Qualified with the activity because the year and month parameters shadow
                        // the view fields.
                        DistributionManagementActivity.this.year.setText(yearNumb);
                        monthNumb = (month < 9)?"0"+(month+1):""+(month+1);
                        DistributionManagementActivity.this.month.setText(monthNumb);
                        ((WaitDistributionFragment)fragments.get(0)).isCanLoadData();
                        ((OverDistributionFragment)fragments.get(1)).isCanLoadData();
                        ((ReturnGoodsFragment)fragments.get(2)).isCanLoadData();
                    }
                }, Integer.valueOf(yearNumb), Integer.valueOf(monthNumb) - 1, 1).show();
                break;
            case R.id.toolbar_title_image:
                finish();
                break;
            case R.id.image01_01:
                // The period goes to the map as year, a dash, then the two-digit month.
                Intent intent = new Intent(this,MapShowPointActivity.class);
                intent.putExtra("time",yearNumb+"-"+monthNumb);
                startActivity(intent);
                break;
        }
    }
    /**
     * Builds a new map on each call with keys "year" and "month".
     */
    public Map<String,String> getTime(){
        Map<String,String> map = new HashMap<>();
        map.put("year",yearNumb);
        map.put("month",monthNumb);
        return map;
    }
    /**
     * Fills the labels that isVisibleView hides on the returned tab.
     */
    public void setNumber(int numberOne,int numberTwo){
        numberOneTv.setText(numberOne+"");
        numberTwoTv.setText(numberTwo+"");
    }

    /**
     * Null until the first non-null location fix.
     */
    public LatLng getLatLng() {
        return latLng;
    }
}
