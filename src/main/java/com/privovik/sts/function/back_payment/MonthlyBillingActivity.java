/*
 * Shows one month's account statement for the point_id it is given: the opening, change and
 * closing balances, the bond balance, the confirmation state, and that month's entries split
 * across two lists. onCreate reads year, month and point_id from the launching intent. It injects
 * the views, then inItView sets up both lists with empty adapters and click handlers, and bindData
 * requests the statement and fills everything in its success callback. The split entry lists are
 * kept as fields so that the click handlers can find the tapped row and open a detail screen
 * chosen by the entry's type.
 */
package com.privovik.sts.function.back_payment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class MonthlyBillingActivity extends BaseActivity {
    @InjectView(R.id.activity_monthly_date)
    TextView mTextData;
    @InjectView(R.id.activity_monthly_text01)
    TextView mText01;
    @InjectView(R.id.activity_monthly_text02)
    TextView mText02;
    @InjectView(R.id.activity_monthly_text03)
    TextView mText03;
    @InjectView(R.id.activity_monthly_text04)
    TextView mText04;
    @InjectView(R.id.activity_monthly_recycle)
    RecyclerView mRecyclerView;
    @InjectView(R.id.activity_monthly_recycle02)
    RecyclerView mRecyclerView02;
    @InjectView(R.id.activity_monthly_linear02)
    LinearLayout mLinearLayout02;
    @InjectView(R.id.activity_monthly_text)
    TextView mTextView;
    @InjectView(R.id.toolbar_titlel)
    TextView mTextTitle;
    private BalanceDetailsAdapter mBalanceDetailsAdapter;
    private BalanceDetailsTwoAdapter mBalanceDetailsTwoAdapter;
    /**
     * year, month and point_id come from the intent and are used both for the displayed period and
     * as query parameters.
     */
    private String month;
    private String year;
    private int point_id;
    @InjectView(R.id.activity_monthly_layout01)
    LinearLayout mLinearLayout;
    @InjectView(R.id.activity_monthly_layout02)
    LinearLayout mLinearLayout01;
    /**
     * Raw entries from the latest successful response.
     */
    private ArrayList<BalanceDetails.BalanceListBean> mBalanceListBean;
    /**
     * Entries whose type is not 9; backs the first list and its click handler.
     */
    private ArrayList<BalanceListBeanOne> mBalanceListBeanOne;
    /**
     * Entries of type 9; backs the second list and its click handler.
     */
    private ArrayList<BalanceListBeanTwo> mBalanceListBeanTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_billing);
        // Injection must come after setContentView, because the views are looked up in the layout
        // that call installs.
        ButterKnife.inject(MonthlyBillingActivity.this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        // The launching intent must carry year and month as strings and point_id as an int; the
        // extras bundle is used without a null check.
        Bundle bundle = this.getIntent().getExtras();
        year = bundle.getString("year");
        month = bundle.getString("month");
        point_id = bundle.getInt("point_id");

        // The title is the month exactly as passed in, followed by a fixed suffix, so "3" and "03"
        // display differently.
        mTextTitle.setText(month + "月账单");
        inItView();
        bindData();
    }

    @OnClick(R.id.toolbar_title_image)
    public void onViewClicked(View view) {
        // Only the toolbar image is bound to this method; it closes the screen, and any other id
        // is ignored.
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                this.finish();

                break;
        }
    }

    /**
     * Returns how many days the month has. Both strings are trimmed and parsed, so a non-numeric
     * value throws NumberFormatException. Calendar months count from zero, hence the minus one;
     * clear() drops the current time so only the set date counts. Month "2" gives 29 in a leap
     * year and 28 otherwise.
     */
    private static int lastDayOfMonth(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void inItView() {
        // Period text runs from day 01 to the last day. With month "4" it reads
        // year/4/01-year/4/30, and the month is shown unpadded as given.
        mTextData.setText("账单周期 " + year + "/" + month + "/01-" + year + "/" + month + "/" + lastDayOfMonth(year, month));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(MonthlyBillingActivity.this);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Both adapters start with no data; bindData hands them their lists once the response
        // arrives.
        mBalanceDetailsAdapter = new BalanceDetailsAdapter(MonthlyBillingActivity.this, null);
        mRecyclerView.setAdapter(mBalanceDetailsAdapter);

        mBalanceDetailsAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                Bundle bundle;
                // mBalanceListBeanOne is null until the first successful response, and rows exist
                // only after it is filled, so the position indexes the same list the adapter
                // shows. Type 9 opens OrderDetailsActivity without a processId; any other type
                // opens MoneyBackDetailsActivity with the entry's processId.
                if (mBalanceListBeanOne.get(position).getType() == 9) {

                    intent = new Intent(MonthlyBillingActivity.this, OrderDetailsActivity.class);
                    bundle = new Bundle();
                } else {
                    intent = new Intent(MonthlyBillingActivity.this, MoneyBackDetailsActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("processId", mBalanceListBeanOne.get(position).getProcessId());
                }
                // Both target screens receive point_id, type and detail_id.
                bundle.putInt("point_id", point_id);
                bundle.putInt("type", mBalanceListBeanOne.get(position).getType());
                bundle.putInt("detail_id", mBalanceListBeanOne.get(position).getDetail_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        LinearLayoutManager mLinearLayoutManager02 = new LinearLayoutManager(MonthlyBillingActivity.this);
        mLinearLayoutManager02.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView02.setLayoutManager(mLinearLayoutManager02);
        mBalanceDetailsTwoAdapter = new BalanceDetailsTwoAdapter(MonthlyBillingActivity.this, null);
        mRecyclerView02.setAdapter(mBalanceDetailsTwoAdapter);

        // Mirrors the first handler over mBalanceListBeanTwo. Because bindData puts only type 9
        // entries in that list, taps here open OrderDetailsActivity.
        mBalanceDetailsTwoAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                Bundle bundle;
                if (mBalanceListBeanTwo.get(position).getType() == 9) {
                    intent = new Intent(MonthlyBillingActivity.this, OrderDetailsActivity.class);
                    bundle = new Bundle();
                } else {
                    intent = new Intent(MonthlyBillingActivity.this, MoneyBackDetailsActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("processId", mBalanceListBeanTwo.get(position).getProcessId());
                }
                bundle.putInt("point_id", point_id);
                bundle.putInt("type", mBalanceListBeanTwo.get(position).getType());
                bundle.putInt("detail_id", mBalanceListBeanTwo.get(position).getDetail_id());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Sends year and month as strings and point_id as an int.
     */
    private void bindData() {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        params.put("point_id", point_id);

        RetrofitService.getAccountsReceivableDetails(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BalanceDetails>>() {
                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<BalanceDetails> baseModel) {
                        // A code of 1 means success, and only the first element of the returned
                        // data is read, so it must hold at least one item. Any other code shows
                        // the server's message as a toast and leaves the views unchanged.
                        if (baseModel.getCode() == 1) {
                            // An empty value shows "-". Anything else is turned into a string,
                            // parsed as a double and formatted with thousands grouping and two
                            // decimals, so 12345.6 shows as "￥ 12,345.60"; a non-numeric value
                            // throws NumberFormatException.
                            if ("".equals(baseModel.getData().get(0).getStart_balance())) {
                                mText01.setText("-");
                            } else {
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
                            // Bond is compared numerically. Zero gets fixed text; any other value
                            // is formatted like the balances, but with no currency sign and no
                            // space after the label, so 1500 shows as "...1,500.00".
                            if (baseModel.getData().get(0).getBond() == 0) {
                                mText04.setText("本期保证金余额 0 ");
                            } else {
                                mText04.setText("本期保证金余额" + new DecimalFormat("#,##0.00").format(baseModel.getData().get(0).getBond()));
                            }
                            // Sign 0, 1 and 9 each select a fixed status line; any other value
                            // leaves the previous text in place.
                            if (baseModel.getData().get(0).getSign() == 0) {
                                mTextView.setText("—账单未确认—");
                            } else if (baseModel.getData().get(0).getSign() == 1) {
                                mTextView.setText("—账单已确认，数据正确—");
                            } else if (baseModel.getData().get(0).getSign() == 9) {
                                mTextView.setText("—账单已确认，确认有误—");
                            }
                            // Both split lists are rebuilt from scratch on each response, so
                            // entries never carry over from an earlier load.
                            mBalanceListBean = null;
                            mBalanceListBeanOne = null;
                            mBalanceListBeanTwo = null;
                            mBalanceListBeanOne = new ArrayList<>();
                            mBalanceListBeanTwo = new ArrayList<>();
                            mBalanceListBean = baseModel.getData().get(0).getBalanceList();

                            // Type 9 entries go to the second list, all others to the first
                            for (int i = 0; i < mBalanceListBean.size(); i++) {

                                // Each entry's money, time, detail_id, type and processId are
                                // copied into a row object of the matching list type.
                                if (mBalanceListBean.get(i).getType() == 9) {
                                    mBalanceListBeanTwo.add(new BalanceListBeanTwo(mBalanceListBean.get(i).getMoney(), mBalanceListBean.get(i).getTime(), mBalanceListBean.get(i).getDetail_id(), mBalanceListBean.get(i).getType(), mBalanceListBean.get(i).getProcessId()));
                                } else {
                                    mBalanceListBeanOne.add(new BalanceListBeanOne(mBalanceListBean.get(i).getMoney(), mBalanceListBean.get(i).getTime(), mBalanceListBean.get(i).getDetail_id(), mBalanceListBean.get(i).getType(), mBalanceListBean.get(i).getProcessId()));
                                }

                            }

                            // A section with no entries is hidden entirely rather than shown
                            // empty.
                            if (mBalanceListBeanOne.size() == 0) {
                                mLinearLayout.setVisibility(View.GONE);
                            } else {
                                mLinearLayout.setVisibility(View.VISIBLE);
                            }
                            if (mBalanceListBeanTwo.size() == 0) {
                                mLinearLayout01.setVisibility(View.GONE);
                            } else {
                                mLinearLayout01.setVisibility(View.VISIBLE);
                            }

                            // The adapters get the same list objects that the click handlers
                            // index, which keeps adapter positions and list indices aligned.
                            mBalanceDetailsAdapter.setBalanceDetails(mBalanceListBeanOne);

                            mBalanceDetailsTwoAdapter.setBalanceDetailsTwo(mBalanceListBeanTwo);

                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }
                }, true));
    }
}
