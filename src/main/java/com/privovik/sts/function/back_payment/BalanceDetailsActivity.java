/*
 * Shows the current-month account balance of one point with its entries split into two lists.
 * onCreate reads point_id and point_name from the launching intent, builds zero-padded date
 * strings, requests the detail for that point and sets up two RecyclerViews whose adapters start
 * empty. On a successful response, the first data element fills the start, change and end
 * balances, the deposit line and the confirmation status, and its entries are divided by type
 * between the two adapters. Item clicks open a detail screen chosen by the entry's type, and the
 * toolbar opens the bill history for the same point.
 */
package com.privovik.sts.function.back_payment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.privovik.sts.function.back_payment.adapter.BalanceDetailsAdapter;
import com.privovik.sts.function.back_payment.adapter.BalanceDetailsTwoAdapter;
import com.privovik.sts.function.back_payment.been.BalanceDetails;
import com.privovik.sts.function.back_payment.been.BalanceListBeanOne;
import com.privovik.sts.function.back_payment.been.BalanceListBeanTwo;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 账户余额详情
 */

public class BalanceDetailsActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.inject in onCreate and must not be read before it.
     */
    @InjectView(R.id.activity_balance_details_date)
    TextView mTextData;
    @InjectView(R.id.activity_balance_details_text01)
    TextView mText01;
    @InjectView(R.id.activity_balance_details_text02)
    TextView mText02;
    @InjectView(R.id.activity_balance_details_text03)
    TextView mText03;
    @InjectView(R.id.activity_balance_details_text04)
    TextView mText04;
    /**
     * Shows the entries whose type is not 9.
     */
    @InjectView(R.id.activity_balance_details_recycle02)
    RecyclerView mRecyclerView;
    /**
     * Shows the type 9 entries.
     */
    @InjectView(R.id.activity_balance_details_recycle)
    RecyclerView mRecyclerView02;
    @InjectView(R.id.activity_balance_details_linear)
    LinearLayout mLinearLayout01;
    /**
     * Hidden when there are no entries of a type other than 9.
     */
    @InjectView(R.id.activity_balance_details_layout01)
    LinearLayout mLinearLayout03;
    /**
     * Hidden when there are no type 9 entries.
     */
    @InjectView(R.id.activity_balance_details_layout02)
    LinearLayout mLinearLayout04;
    @InjectView(R.id.activity_balance_details_button01)
    Button mButton01;
    @InjectView(R.id.activity_balance_details_button02)
    Button mButton02;
    @InjectView(R.id.activity_balance_details_linear02)
    LinearLayout mLinearLayout02;
    @InjectView(R.id.activity_balance_details_text)
    TextView mTextView;
    @InjectView(R.id.toolbar_title_image)
    ImageView mImageView;
    @InjectView(R.id.toolbar_title)
    TextView mTextViewtitle;
    @InjectView(R.id.toolbar_titles)
    TextView mTextViewtitleRite;

    private BalanceDetailsAdapter mBalanceDetailsAdapter;
    private BalanceDetailsTwoAdapter mBalanceDetailsTwoAdapter;

    /**
     * Month and day are two-digit zero-padded strings and year is the full calendar year. All
     * three are used only in the billing-period label.
     */
    private String month;//记录当前月份
    private String year;//记录当前年份
    private String day;//记录当前日

    /**
     * Point id from the intent. It is sent with the request and passed on to every screen opened
     * from here.
     */
    private int point_id;
    private String point_name;


    /**
     * Raw entries of the last successful response, replaced rather than merged on each one.
     */
    private ArrayList<BalanceDetails.BalanceListBean> mBalanceListBean;
    /**
     * Entries of any type but 9, in response order. The first adapter shows this list, so its
     * click positions index it. It is null until the first successful response.
     */
    private ArrayList<BalanceListBeanOne> mBalanceListBeanOne;
    /**
     * Type 9 entries in response order. These back the second adapter, and its click positions
     * index this list.
     */
    private ArrayList<BalanceListBeanTwo> mBalanceListBeanTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_details);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        Calendar mCalender = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added before padding. For March this gives 2,
        // then 3, then "03"; December gives "12".
        month = mCalender.get(Calendar.MONTH) + 1 < 10 ? "0"+(mCalender.get(Calendar.MONTH) + 1) : "" + (mCalender.get(Calendar.MONTH) + 1);
        year = "" + mCalender.get(Calendar.YEAR);
        // Day of month is padded the same way, so 7 becomes "07".
        day = mCalender.get(Calendar.DATE) < 10 ? "0"+mCalender.get(Calendar.DATE):""+mCalender.get(Calendar.DATE);
        // getExtras returns null when the intent has no extras, and the next line would then
        // throw. A missing point_id key reads as 0.
        Bundle bundle = getIntent().getExtras();
        point_id = bundle.getInt("point_id");
        point_name = bundle.getString("point_name");
        mTextViewtitle.setText("账户余额-"+point_name);
        mTextViewtitleRite.setText("历史账单");
        // getData runs before inItView, yet its callback uses both adapters created there. The
        // response must therefore be delivered after inItView has returned.
        getData();
        inItView();
    }

    /**
     * 适配器
     */
    private void inItView() {
        // Period runs from the first of the current month to today: with month "03" and day "07"
        // it reads year/03/01-year/03/07.
        mTextData.setText("账单周期 " + year + "/" + month + "/01-" + year + "/" + month + "/" + day);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with no data; the entries arrive later from getData through
        // setBalanceDetails.
        mBalanceDetailsAdapter = new BalanceDetailsAdapter(this, null);
        mRecyclerView.setAdapter(mBalanceDetailsAdapter);
        mBalanceDetailsAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                Bundle bundle;
                // Type 9 opens OrderDetailsActivity without a processId, and any other type opens
                // MoneyBackDetailsActivity with the entry's processId. Both screens also get
                // point_id, type and detail_id.
                if (mBalanceListBeanOne.get(position).getType() == 9) {
                    intent = new Intent(BalanceDetailsActivity.this, OrderDetailsActivity.class);
                    bundle = new Bundle();
                } else {
                    intent = new Intent(BalanceDetailsActivity.this, MoneyBackDetailsActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("processId",mBalanceListBeanOne.get(position).getProcessId());
                }
                bundle.putInt("point_id", point_id);
                bundle.putInt("type",mBalanceListBeanOne.get(position).getType());
                bundle.putInt("detail_id",mBalanceListBeanOne.get(position).getDetail_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        // This second list receives only type 9 entries, and its click handler routes by type in
        // the same way as the first.
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView02.setLayoutManager(mLinearLayoutManager1);
        mBalanceDetailsTwoAdapter = new BalanceDetailsTwoAdapter(this, null);
        mRecyclerView02.setAdapter(mBalanceDetailsTwoAdapter);
        mBalanceDetailsTwoAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                Bundle bundle;
                if (mBalanceListBeanTwo.get(position).getType() == 9) {
                    intent = new Intent(BalanceDetailsActivity.this, OrderDetailsActivity.class);
                    bundle = new Bundle();
                } else {
                    intent = new Intent(BalanceDetailsActivity.this, MoneyBackDetailsActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("processId",mBalanceListBeanTwo.get(position).getProcessId());
                }
                bundle.putInt("point_id", point_id);
                bundle.putInt("type",mBalanceListBeanTwo.get(position).getType());
                bundle.putInt("detail_id",mBalanceListBeanTwo.get(position).getDetail_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * The back image closes this screen, and the right title opens HistoricalBillingActivity with
     * the same point_id. Any other id does nothing.
     */
    @OnClick({R.id.toolbar_title_image,R.id.toolbar_titles})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            case R.id.toolbar_titles:
                Intent intent = new Intent(BalanceDetailsActivity.this, HistoricalBillingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("point_id", point_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the receivable detail using only point_id. The response handler fills the header
     * texts and both lists.
     */
    private void getData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id", point_id);
        RetrofitService.getAccountsReceivableDetail(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BalanceDetails>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<BalanceDetails> baseModel) {
                        // Code 1 means success. Any other code shows the server message in a toast
                        // and leaves the screen unchanged.
                        if (baseModel.getCode() == 1) {
                            // Only the first element of the data list is read. An empty-string
                            // value shows "-"; otherwise the value is parsed as a double and
                            // formatted with grouping and two decimals, so 1234.5 gives "￥
                            // 1,234.50".
                            if ("".equals(baseModel.getData().get(0).getStart_balance())) {
                                mText01.setText("-");
                            } else {
                                // The value is turned into a string and then parsed, so a
                                // non-numeric value throws NumberFormatException here.
                                mText01.setText("￥ " + new DecimalFormat("#,##0.00").format(Double.parseDouble(String.valueOf(baseModel.getData().get(0).getStart_balance()))));
                            }
                            if ("".equals(baseModel.getData().get(0).getEnd_balance())) {
                                mText03.setText("-");
                            } else {
                                mText03.setText("￥ " + new DecimalFormat("#,##0.00").format(Double.parseDouble(String.valueOf(baseModel.getData().get(0).getEnd_balance()))));
                            }
                            if ("".equals(baseModel.getData().get(0).getHappen())) {
                                mText02.setText("-");
                            } else {
                                mText02.setText("￥ " + new DecimalFormat("#,##0.00").format(Double.parseDouble(String.valueOf(baseModel.getData().get(0).getHappen()))));
                            }
                            // A bond of exactly 0 shows a literal " 0 ". Any other value uses the
                            // same number pattern but with no currency sign or space, so 2500
                            // gives "本期保证金余额2,500.00".
                            if (baseModel.getData().get(0).getBond() == 0) {
                                mText04.setText("本期保证金余额 0 ");
                            } else {
                                mText04.setText("本期保证金余额" + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getBond()));
                            }
                            // Sign 0 means unconfirmed, 1 confirmed as correct and 9 confirmed
                            // with an error. Any other value leaves the previous text in place.
                            if (baseModel.getData().get(0).getSign() == 0) {
                                mTextView.setText("—账单未确认—");
                            } else if (baseModel.getData().get(0).getSign() == 1) {
                                mTextView.setText("—账单已确认，数据正确—");
                            } else if (baseModel.getData().get(0).getSign() == 9) {
                                mTextView.setText("—账单已确认，确认有误—");
                            }
                            // New lists are built for every response, so entries from an earlier
                            // response are not carried over.
                            mBalanceListBean = null;
                            mBalanceListBeanOne = null;
                            mBalanceListBeanTwo = null;
                            mBalanceListBeanOne = new ArrayList<BalanceListBeanOne>();
                            mBalanceListBeanTwo = new ArrayList<BalanceListBeanTwo>();
                            mBalanceListBean = baseModel.getData().get(0).getBalanceList();
                            // Each entry is copied into a new bean with its money, time,
                            // detail_id, type and processId. Type 9 goes to the second list and
                            // every other type to the first, keeping response order.
                            for (int i = 0; i < mBalanceListBean.size(); i++) {
                                if (mBalanceListBean.get(i).getType() == 9) {
                                    mBalanceListBeanTwo.add(new BalanceListBeanTwo(mBalanceListBean.get(i).getMoney(), mBalanceListBean.get(i).getTime(),mBalanceListBean.get(i).getDetail_id(),mBalanceListBean.get(i).getType(),mBalanceListBean.get(i).getProcessId()));
                                } else {
                                    mBalanceListBeanOne.add(new BalanceListBeanOne(mBalanceListBean.get(i).getMoney(), mBalanceListBean.get(i).getTime(),mBalanceListBean.get(i).getDetail_id(),mBalanceListBean.get(i).getType(),mBalanceListBean.get(i).getProcessId()));
                                }
                            }
                            // A section with no entries is hidden, and it is shown again once a
                            // later response has entries for it.
                            if (mBalanceListBeanOne.size() == 0) {
                                mLinearLayout03.setVisibility(View.GONE);
                            }else {
                                mLinearLayout03.setVisibility(View.VISIBLE);
                            }
                            if (mBalanceListBeanTwo.size() == 0) {
                                mLinearLayout04.setVisibility(View.GONE);
                            }else {
                                mLinearLayout04.setVisibility(View.VISIBLE);
                            }
                            // The adapters get the same list objects that the click handlers
                            // index, so positions stay in step.
                            mBalanceDetailsAdapter.setBalanceDetails(mBalanceListBeanOne);
                            mBalanceDetailsTwoAdapter.setBalanceDetailsTwo(mBalanceListBeanTwo);
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
