/*
 * Shows one money-back record: onCreate binds the views, reads the record's values from the
 * launching intent's extras and writes them into the text views. The account line is found by
 * looking up the bank id in the app's "bank" dictionary.
 */
package com.privovik.sts.function.back_payment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class ReportMoneyInfo2Activity extends BaseActivity {

    @InjectView(R.id.report_info_point_name)
    TextView pointName;
    @InjectView(R.id.report_info_back_money)
    TextView backMoney;
    @InjectView(R.id.report_info_back_money_type)
    TextView backMoneyType;
    @InjectView(R.id.report_info_back_money_account)
    TextView backMoneyAccount;
    @InjectView(R.id.report_info_give_money_name)
    TextView giveMoneyName;
    @InjectView(R.id.report_info_back_money_time)
    TextView backMoneyTime;
    @InjectView(R.id.report_info_img)
    ImageView img;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;
    private String receipts_time;
    private int bank_id;
    private double money;
    private String point_name;
    private int point_type;
    private int receipts_type;
    private int payment_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_money_info2);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("回一笔详情");
        // The intent must carry extras; for any missing key, Bundle.getInt and getDouble give 0
        // and getString gives null.
        Bundle bundle = getIntent().getExtras();
        receipts_time = bundle.getString("receipts_time");
        bank_id = bundle.getInt("bank_id");
        money = bundle.getDouble("money");
        point_name = bundle.getString("point_name");
        point_type = bundle.getInt("point_type");
        receipts_type = bundle.getInt("receipts_type");
        payment_type = bundle.getInt("payment_type");
        pointName.setText("" + point_name);
        backMoney.setText(money + "");
        // Only payment types 0 and 1 have a label; any other value leaves the text as the layout
        // set it.
        if (payment_type == 0) {
            backMoneyType.setText("货款");
        } else if (payment_type == 1) {
            backMoneyType.setText("保证金");
        }
        backMoneyTime.setText(receipts_time);
        // Turns the stored bank id into its display value through the "bank" dictionary instead of
        // showing the raw number.
        backMoneyAccount.setText(App.getDictionaryItem("bank", bank_id).getValue());
    }
}
