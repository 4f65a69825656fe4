/*
 * Shows the details of one outlet, identified by the long "id" extra of the launching intent.
 * onCreate binds the views and, for a positive id, initNet fires three requests whose callbacks
 * each fill their own part of the screen. getPoint supplies the name and maintainer, and its
 * result is kept in point for the options menu. getPointForPhone supplies the money figures, which
 * binDingData formats, and getContractForPhone makes the contract block visible and fills it. The
 * error and finish callbacks are empty, so a failed request leaves its part of the screen as laid
 * out.
 */
package com.privovik.sts.function.screentone_manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.commission.ApprovalDetailActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;

//网点详情
public class CustomerDetailActivity extends BaseActivity {

    private CustomerDetailAdapter mAdapter;
    @InjectView(R.id.a_customer_detail_point_name)//网点名称
            TextView mPointName;
    @InjectView(R.id.a_customer_detail_person)//维护人
            TextView mPerson;
    @InjectView(R.id.a_customer_detail_money_all_sell)//总销量
            TextView mMoneyAllSell;
    @InjectView(R.id.a_customer_detail_money_use)//总可使用金额
            TextView mMoneyUse;
    @InjectView(R.id.a_customer_detail_money_budget)//本月预算
            TextView mMoneyBudget;
    @InjectView(R.id.a_customer_detail_money_balance)//账户余额
            TextView mMoneyBalance;
    @InjectView(R.id.a_customer_detail_money_sell)//本月销量
            TextView mMoneySell;
    @InjectView(R.id.a_customer_detail_pact_time)//协议时间
            TextView mPactTime;
    @InjectView(R.id.a_customer_detail_button)//申请
            Button mButton;
    @InjectView(R.id.a_customer_detail_nsv)
    NestedScrollView mNSV;
    @InjectView(R.id.a_customer_detail_contract_ll)
    LinearLayout contract;
    @InjectView(R.id.a_customer_detail_pact_project)
    TextView project;
    @InjectView(R.id.a_customer_detail_pact_task)
    TextView task;
    @InjectView(R.id.a_customer_detail_pact_rebate)
    TextView rebate;
    /**
     * Outlet id read from the intent; it is -1 when the extra is absent.
     */
    private long id;
    /**
     * First outlet returned by getPoint. It stays null until that response arrives, and the menu
     * handler checks for that.
     */
    private Point point;
    /**
     * Two-decimal pattern used for amounts shown in units of 万, e.g. 2.5 becomes "2.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_customer_detail);
        ButterKnife.inject(this);
        setToolbarTitle("网点详情界面");
        // Any id of zero or less, including the -1 default, hides the scroll view and sends no
        // request.
        id = getIntent().getLongExtra("id", -1);
        if(id <= 0){
            ToastUtil.show(this, "没有数据");
            mNSV.setVisibility(View.GONE);
        }else
        initNet();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_info, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Before point is loaded this item does nothing. The event is passed to the superclass in
     * every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.customer_info:
                if (point != null) {
                    ApprovalDetailActivity.Companion.start(this, 0,
                            point.getId(), "t_point", false);
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    private void initNet() {
        // getPoint takes an int, so the long id is narrowed here, while the other two calls take
        // it unchanged.
        RetrofitService.getPoint((int) id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Point>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Point> model) {
                        // Only the list size is checked here, not the response code, unlike the
                        // two calls below.
                        if (model.getData().size() != 0) {
                            point = model.getData().get(0);
                            initView(point);
                        }
                    }
                }, true));

        RetrofitService.getPointForPhone(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<PointMoney>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<PointMoney> baseModel) {
                        // Only a response code of 1 updates the money figures, and the first
                        // element of the data list is the one used.
                        if (baseModel.getCode() == 1) {
                            PointMoney model = baseModel.getData().get(0);
                            binDingData(model);
                        }
                    }
                }));

        RetrofitService.getContractForPhone(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<CustomerContract>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<CustomerContract> baseModel) {
                        // The contract block is shown only for code 1 with at least one contract,
                        // and only the first contract is displayed.
                        if (baseModel.getCode() == 1 &&
                                baseModel.getData().size() != 0) {
                            contract.setVisibility(View.VISIBLE);
                            CustomerContract data = baseModel.getData().get(0);
                            // Removes a midnight time part "T00:00:00" from both ends of the
                            // period, so only the date parts show, joined by a dash. Any other
                            // time part is left as it is.
                            mPactTime.setText(data.getStart_time().replace("T00:00:00","")
                                    + "——" + data.getEnd_time().replace("T00:00:00", ""));
                            String tv = "";
                            // item_type 1 to 4 picks the rebate period label. Any other value
                            // leaves the project text empty.
                            switch (data.getItem_type()) {
                                case 1:
                                    tv = "月返";
                                    break;
                                case 2:
                                    tv = "季返";
                                    break;
                                case 3:
                                    tv = "半年饭";
                                    break;
                                case 4:
                                    tv = "年返";
                                    break;
                            }
                            project.setText(tv);
                            // The task counts as done once final_amount reaches task_measure, so
                            // equal values count as done.
                            if (data.getFinal_amount() < data.getTask_measure()) {
                                task.setText("未完成");
                            } else {
                                task.setText("已完成");
                            }
                            rebate.setText("返利： " + data.getContent());
                        }
                    }
                }));

    }

    /**
     * Each amount above 10000 is divided by 10000 and shown with two decimals and the 万 suffix,
     * e.g. 25000 becomes ":2.50万". 10000 itself and smaller values are shown raw after the colon,
     * e.g. ":10000".
     */
    private void binDingData(PointMoney money) {
        if (money.getAvail_money() > 10000) {
            mMoneyUse.setText(":" + df.format(money.getAvail_money() / 10000.0f) + "万");
        } else {
            mMoneyUse.setText(":" + money.getAvail_money());
        }
        if (money.getBudget_month() > 10000) {
            mMoneyBudget.setText(":" + df.format(money.getBudget_month() / 10000.0f) + "万");
        } else {
            mMoneyBudget.setText(":" + money.getBudget_month());
        }
        if (money.getBalance_money() > 10000) {
            mMoneyBalance.setText(":" + df.format(money.getBalance_money() / 10000.0f) + "万");
        } else {
            mMoneyBalance.setText(":" + money.getBalance_money());
        }
        if (money.getMonthSale() > 10000) {
            mMoneySell.setText(":" + df.format((float) money.getMonthSale() / 10000.0f) + "万");
        } else {
            mMoneySell.setText(":" + money.getMonthSale());
        }
        if (money.getAllSale() > 10000) {
            // This local format has the same pattern as the field it shadows, so the output
            // matches the other amounts.
            DecimalFormat df = new DecimalFormat("0.00");
            mMoneyAllSell.setText(":" + df.format((float) money.getAllSale() / 10000.0f) + "万");
        } else {
            mMoneyAllSell.setText(":" + money.getAllSale());
        }
    }

    private void initView(Point point) {
        mPointName.setText(point.getPoint_name());
        mPerson.setText("(维护人:" + point.getMaintainUserName() + ")");

    }

    /**
     * Click handler of the apply button. It only shows a short toast and sends no request.
     */
    @OnClick(R.id.a_customer_detail_button)
    public void onViewClicked() {
        Toast.makeText(this, "退店申请", Toast.LENGTH_SHORT).show();
    }
}
