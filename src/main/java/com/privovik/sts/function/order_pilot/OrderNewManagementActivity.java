/*
 * Runs an order-management screen. A bottom RadioGroup picks one of six tabs, which map onto five
 * fragments in a NoScrollViewPager and redraw a two-label, two-number header along with the
 * visibility of the search, title and filter controls. The public set*Numb methods cache counts
 * and repaint the header only when page matches their tab, and selecting that tab later repaints
 * from the cache. Search submits and closes, month picks and filter results from
 * OrderScreenActivity are passed to fragments by their index in the fragments list. tag tracks
 * whether search is open, and page tracks which tab is showing.
 */
package com.privovik.sts.function.order_pilot;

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
import com.privovik.sts.function.order_pilot.fragment.DistributionFragment;
import com.privovik.sts.function.order_pilot.fragment.DotStockFragment;
import com.privovik.sts.function.order_pilot.fragment.OrderListFragment;
import com.privovik.sts.function.order_pilot.fragment.WaitReceivingGoodsFragment;
import com.privovik.sts.function.order_pilot.fragment.WaitSendStockFragment;
import com.privovik.sts.utils.DatePickerDialog;
import com.privovik.sts.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 订单管理
 */
public class OrderNewManagementActivity extends BaseActivity {

    /**
     * The clickable date header; onViewClicked opens the month picker when it is tapped.
     */
    @InjectView(R.id.activity_order_new_management_title)
    LinearLayout data;
    @InjectView(R.id.activity_order_new_management_year)
    TextView mYear;
    @InjectView(R.id.activity_order_new_management_month)
    TextView mMonth;
    @InjectView(R.id.activity_order_new_management_num01)
    TextView mNum01;
    @InjectView(R.id.activity_order_new_management_num)
    TextView mNum;
    @InjectView(R.id.activity_order_new_management_dai01)
    TextView mDai01;
    @InjectView(R.id.activity_order_new_management_dai)
    TextView mDai;
    @InjectView(R.id.activity_order_new_management_group)
    RadioGroup mRadioGroup;//更多选择按钮
    @InjectView(R.id.activity_order_new_management_details)
    RadioButton mDetails;//明细
    @InjectView(R.id.activity_order_new_management_report)
    RadioButton mReport;//直配给订单管理
    @InjectView(R.id.activity_order_new_management_report_goods)
    RadioButton mGoods;//直配待发货
    @InjectView(R.id.activity_order_new_management_report_pay)
    RadioButton mPay;//直配待收货
    @InjectView(R.id.activity_order_new_management_customer)
    RadioButton mCustomer;//客户维护按钮
    @InjectView(R.id.activity_order_new_management_dot_stock_rb)
    RadioButton mDotStockRb;//网点库存

    @InjectView(R.id.activity_order_new_management_nvp)
    NoScrollViewPager viewPager;

    /**
     * Index order matters: 0 OrderListFragment, 1 WaitSendStockFragment, 2 DistributionFragment, 3
     * WaitReceivingGoodsFragment, 4 DotStockFragment. The search, date and filter handlers cast
     * entries by these indices.
     */
    private ArrayList<Fragment> fragments;
    private BackPaymentAdapter adapter;

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.search_view)
    SearchView mSearchView;

    /**
     * Tab codes: 1 details, 2 report, 3 goods, 4 pay, 5 customer, 6 dot stock. They are not pager
     * indices; for example, pages 2 and 3 both show pager item 1.
     */
    private int page = 1;//默认上一页显示的fragment
    /**
     * Cached header numbers kept in pairs: allVisit/notVisit for page 1, backVisit/notbackVisit
     * for page 2, balanVisit/notBalanVisit for page 3. Each is 0 until its setter is called.
     */
    private int allVisit, notVisit, backVisit, notbackVisit, balanVisit, notBalanVisit;
    /**
     * Filter conditions from the last result of OrderScreenActivity; each stays 0 until that
     * result arrives.
     */
    private int order_type, wf_state, stock_send_state, create_for;
    /**
     * Replaced on every text change and every submit. It stays at the last typed text until the
     * next change, and getKeyword exposes it.
     */
    private String keyword = "";

    @InjectView(R.id.image02_01)
    ImageView mScreening;//筛选按钮
    private int tag = 0;//判断搜索是否关闭。0：关闭，1：开启。
    /**
     * Set to year, a dash and a two-digit month in onDateSet, then handed to the list fragment.
     */
    private String mTime;

    /**
     * Read once in onCreate. It supplies the initial year and month shown, and the day passed to
     * the date dialog.
     */
    private Calendar mCalender;
    /**
     * Stored exactly as passed to setDotStockTitleNumb, and null before the first call.
     */
    private String dotStockNumb;
    private String dotNumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_management_polit);
        // Must follow setContentView, because the injector's required lookups need the inflated
        // layout.
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        mTitle.setText("直配订单管理");
        mCalender = Calendar.getInstance();

        //下方更多选择按钮监听事件
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case recolours the buttons, moves the pager, redraws the header from cached
                // fields or blanks it, sets page, and sets the visibility of the search, title and
                // filter controls.
                switch (checkedId) {
                    case R.id.activity_order_new_management_details:
                        emptyBtn(mDetails);
                        viewPager.setCurrentItem(0);
                        mNum01.setText("订单个数");
                        mNum.setText(allVisit + "");
                        mDai01.setText("待完成数");
                        mDai.setText(notVisit + "");
                        page = 1;
                        // Only the details tab checks tag. When search is open (tag 1), the title
                        // and filter stay hidden so the expanded search field keeps its space.
                        if (tag == 0) {
                            mSearchView.setVisibility(View.VISIBLE);
                            mTitle.setVisibility(View.VISIBLE);
                            mScreening.setVisibility(View.VISIBLE);
                        } else {
                            mSearchView.setVisibility(View.VISIBLE);
                            mTitle.setVisibility(View.GONE);
                            mScreening.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.activity_order_new_management_report:
                        emptyBtn(mReport);
                        // Report and goods both show pager item 1 but draw different cached pairs;
                        // page is the only thing that tells them apart later.
                        viewPager.setCurrentItem(1);
                        mNum01.setText("我的客户");
                        mNum.setText(backVisit + "");
                        mDai01.setText("有订单客户数");
                        mDai.setText(notbackVisit + "");
                        page = 2;
                        mSearchView.setVisibility(View.GONE);
                        mTitle.setVisibility(View.VISIBLE);
                        mScreening.setVisibility(View.GONE);
                        break;
                    case R.id.activity_order_new_management_customer:
                        emptyBtn(mCustomer);
                        page = 5;
                        // Tabs 4 and 5 start with a blank header. Tabs 3 and 6 redraw their
                        // stored values, and the matching set*Numb callback updates them.
                        mNum01.setText("");
                        mNum.setText("");
                        mDai01.setText("");
                        mDai.setText("");
                        // The customer tab shows pager item 3, while the pay tab shows item 2, so
                        // the button order does not follow the pager order.
                        viewPager.setCurrentItem(3);
                        mSearchView.setVisibility(View.VISIBLE);
                        mTitle.setVisibility(View.VISIBLE);
                        mScreening.setVisibility(View.GONE);
                        break;
                    case R.id.activity_order_new_management_report_goods:
                        emptyBtn(mGoods);
                        viewPager.setCurrentItem(1);
                        mNum01.setText("我的客户");
                        mNum.setText(balanVisit + "");
                        mDai01.setText("待发货客户数");
                        mDai.setText(notBalanVisit + "");
                        page = 3;
                        mSearchView.setVisibility(View.GONE);
                        mTitle.setVisibility(View.VISIBLE);
                        mScreening.setVisibility(View.GONE);
                        break;
                    case R.id.activity_order_new_management_report_pay:
                        emptyBtn(mPay);
                        mNum01.setText("");
                        mNum.setText("");
                        mDai01.setText("");
                        mDai.setText("");
                        page = 4;
                        viewPager.setCurrentItem(2);
                        mSearchView.setVisibility(View.VISIBLE);
                        mTitle.setVisibility(View.VISIBLE);
                        mScreening.setVisibility(View.GONE);
                        break;
                    case R.id.activity_order_new_management_dot_stock_rb:
                        emptyBtn(mDotStockRb);
                        page = 6;
                        mNum01.setText("网点库存");
                        mNum.setText(dotStockNumb);
                        mDai01.setText("网点数量");
                        mDai.setText(dotNumb);
                        viewPager.setCurrentItem(4);
                        mSearchView.setVisibility(View.GONE);
                        mTitle.setVisibility(View.VISIBLE);
                        mScreening.setVisibility(View.GONE);
                        break;
                    // Ids not listed leave page, the pager and the header unchanged.
                    default:
                        break;
                }
            }
        });

        //fragment 管理
        fragments = new ArrayList<>();
        fragments.add(new OrderListFragment());
        fragments.add(new WaitSendStockFragment());
        fragments.add(new DistributionFragment());
        fragments.add(new WaitReceivingGoodsFragment());
        fragments.add(new DotStockFragment());
        adapter = new BackPaymentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Keeps pages within three positions of the current one alive. From item 0 that covers
        // items 1 to 3, but not item 4.
        viewPager.setOffscreenPageLimit(3);
        // Starts on item 0, matching the default page of 1. The header numbers keep whatever the
        // layout shows until setVisitNumb runs or a tab is checked.
        viewPager.setCurrentItem(0);

        //获取当前日期
        mYear.setText("" + mCalender.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January (0) is shown as 1. The month is not zero-padded
        // here.
        mMonth.setText("" + (mCalender.get(Calendar.MONTH) + 1));

        // Reaches the SearchView's inner EditText through the appcompat id so its text and hint
        // colours and its text size (14 sp) can be restyled.
        EditText editText = (EditText) mSearchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.parseColor("#c7c7c7"));
        editText.setTextSize(14);

        //t退出搜索框
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                mTitle.setVisibility(View.VISIBLE);
                // Marks search as closed. The details tab reads this to show the title and filter
                // again.
                tag = 0;
                ((OrderListFragment) fragments.get(0)).mSearch("");
                ((DistributionFragment) fragments.get(2)).isCanLoadData();
                ((WaitReceivingGoodsFragment) fragments.get(3)).isCanLoadData();
                // The filter comes back only on page 1. Pages 4 and 5 keep it hidden, and the
                // other pages keep whatever visibility they had.
                if (page == 1) {
                    mScreening.setVisibility(View.VISIBLE);
                }
                if (page == 4) {
                    mScreening.setVisibility(View.GONE);
                }
                if (page == 5) {
                    mScreening.setVisibility(View.GONE);
                }
                // Returning false lets the SearchView carry out its default close behaviour after
                // this handler.
                return false;
            }
        });

        //搜索监听
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is stored before the fragments are notified, so getKeyword already
                // returns the submitted text while they run.
                keyword = query;
                ((OrderListFragment) fragments.get(0)).mSearch(keyword);
                ((DistributionFragment) fragments.get(2)).isCanLoadData();
                ((WaitReceivingGoodsFragment) fragments.get(3)).isCanLoadData();
                mScreening.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                mSearchView.clearFocus();
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only stores the text and hides controls; no fragment is notified until a
                // submit or a close.
                keyword = newText;
                mScreening.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                return false;
            }
        });

        //状态刷新
        mSearchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScreening.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
                // Marks search as open; the details tab then keeps the title and filter hidden.
                tag = 1;
            }
        });

    }
    /**
     * Returns the last typed or submitted text, or an empty string before any input.
     */
    public String getKeyword() {
        return keyword;
    }


    /**
     * Reached from the three views the injector wires, and routed by view id.
     */
    @OnClick({R.id.toolbar_title_image, R.id.image02_01, R.id.activity_order_new_management_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            case R.id.image02_01:
                //筛选
                Intent intent1 = new Intent(this, OrderScreenActivity.class);
                // Request code 1 must match the check in onActivityResult, or the filter result is
                // ignored.
                startActivityForResult(intent1, 1);
                break;
            case R.id.activity_order_new_management_title:
                //日期选择
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear.setText("" + year);
                        mMonth.setText("" + (monthOfYear + 1));

                        // Pads single-digit months. For example, a monthOfYear of 8 becomes 9 and
                        // then "09", while 11 becomes "12" with no padding.
                        String monthSelecter = (monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                        mTime = year + "-" + monthSelecter;
                        ((OrderListFragment) fragments.get(0)).setThisTime(mTime);
                    }
                }, Integer.valueOf(mYear.getText().toString()), Integer.valueOf(mMonth.getText().toString()) - 1, Integer.valueOf(mCalender.get(Calendar.DAY_OF_MONTH)));
                datePickerDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 for request 1 is handled; any other result is ignored.
        if (requestCode == 1 && resultCode == 3) {
            // Missing extras read as 0, the same as the fields' defaults. The four values are then
            // passed to the list fragment in this order.
            order_type = data.getIntExtra("order_type", 0);
            wf_state = data.getIntExtra("wf_state", 0);
            stock_send_state = data.getIntExtra("stock_send_state", 0);
            create_for = data.getIntExtra("create_for", 0);
            ((OrderListFragment) fragments.get(0)).bindScreen(order_type, wf_state, stock_send_state, create_for);//将条件绑定
        }
    }

    /**
     * 底部按钮色值 切换
     *
     * @param view
     */
    private void emptyBtn(RadioButton view) {
        // Every tab button is first reset to grey, so only the one passed in ends up white.
        mDetails.setTextColor(Color.parseColor("#484848"));
        mReport.setTextColor(Color.parseColor("#484848"));
        mCustomer.setTextColor(Color.parseColor("#484848"));
        mGoods.setTextColor(Color.parseColor("#484848"));
        mPay.setTextColor(Color.parseColor("#484848"));
        mDotStockRb.setTextColor(Color.parseColor("#484848"));

        view.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 设置订单个数、待完成数
     *
     * @param all
     * @param notVisit
     */
    public void setVisitNumb(int all, int notVisit) {
        // Always caches the counts but repaints only on page 1. For example, a call with 12 and 5
        // while on page 2 leaves the header unchanged, and selecting details later shows 12 and 5.
        allVisit = all;
        this.notVisit = notVisit;
        if (page == 1) {
            mNum01.setText("订单个数");
            mNum.setText(all + "");
            mDai01.setText("待完成数");
            mDai.setText(notVisit + "");
        }

    }

    /**
     * 设置我的客户、有订单客户数
     *
     * @param all
     * @param notVisit
     */
    public void setBackVisitNumb(int all, int notVisit) {
        // Same pattern for page 2: the counts are cached on every call and drawn at once only when
        // the report tab is showing.
        backVisit = all;
        notbackVisit = notVisit;
        if (page == 2) {
            mNum01.setText("我的客户");
            mNum.setText(all + "");
            mDai01.setText("有订单客户数");
            mDai.setText(notVisit + "");
        }
    }

    /**
     * 设置网点库存、网点数量
     * @param dotStockNumb
     * @param dotNumb
     */
    public void setDotStockTitleNumb(String dotStockNumb, String dotNumb) {
        // The strings are shown as given. Selecting tab 6 later redraws the header from these
        // fields.
        this.dotStockNumb = dotStockNumb;
        this.dotNumb = dotNumb;
        if (page == 6) {
            mNum01.setText("网点库存");
            mNum.setText(dotStockNumb);
            mDai01.setText("网点数量");
            mDai.setText(dotNumb);
        }
    }

    /**
     * 设置我的客户、待发货客户数
     *
     * @param all
     * @param notBalanVisit
     */
    public void setBalanVisitNumb(int all, int notBalanVisit) {
        // Painted now if page is 3. Selecting that tab later redraws the header from balanVisit
        // and notBalanVisit.
        balanVisit = all;
        this.notBalanVisit = notBalanVisit;
        if (page == 3) {
            mNum01.setText("我的客户");
            mNum.setText(all + "");
            mDai01.setText("待发货客户数");
            mDai.setText(notBalanVisit + "");
        }
    }
}
