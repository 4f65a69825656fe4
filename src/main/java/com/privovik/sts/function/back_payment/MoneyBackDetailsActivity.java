/*
 * Shows one payment-back record. It reads ids from the launching intent, sends them to
 * RetrofitService.getAccountDetailDetail, and on a success code fills the injected views from the
 * first element of the returned data list. The payment type label comes from the local dictionary
 * before the request returns. A FlowBottomFragment, keyed by the processId extra and a fixed table
 * name, is placed in the bottom frame only on a fresh start.
 */
package com.privovik.sts.function.back_payment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.back_payment.been.MoneyBackDetails;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class MoneyBackDetailsActivity extends BaseActivity {

    @InjectView(R.id.activity_money_back_details_name)
    TextView mName;
    @InjectView(R.id.activity_money_back_details_money)
    TextView mMoney;
    @InjectView(R.id.activity_money_back_details_account)
    TextView mAccount;
    @InjectView(R.id.activity_money_back_details_image)
    ImageView mImage;
    @InjectView(R.id.activity_money_back_details_linear)
    LinearLayout mLinearLayout;
    @InjectView(R.id.activity_money_back_details_type)
    TextView mType;
    @InjectView(R.id.activity_money_back_details_customer_name)
    TextView mCustomerName;
    @InjectView(R.id.activity_money_back_details_memo)
    TextView mMemo;
    @InjectView(R.id.activity_money_back_details_time)
    TextView mTimer;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    /**
     * point_id, type and detail_id are both read from the extras and sent as request parameters
     * under the same keys.
     */
    private int point_id;
    private int type;
    private int detail_id;

    private String url;
    /**
     * Holds the value of the "processId" extra and is passed to the bottom fragment.
     */
    private int table_id;
    /**
     * Fixed table name that, together with table_id, tells FlowBottomFragment which record to
     * show.
     */
    private String table_name = "t_receipts_report";

    private int processId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_back_details);
        // Must come after setContentView, because the views are found in the layout just inflated,
        // and before any mType or mImage use.
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("回款详情");

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a key that is missing, so an absent id is sent as 0.
        point_id = bundle.getInt("point_id");
        type = bundle.getInt("type");
        detail_id = bundle.getInt("detail_id");
        table_id = bundle.getInt("processId");
        // Maps the numeric type through the "payment_type" dictionary so the label shows at once,
        // without waiting for the request.
        mType.setText(App.getDictionaryItem("payment_type", type).getValue());
        // The request runs asynchronously; the other text views are filled only when its callback
        // fires.
        getData();
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.initImageView(url, MoneyBackDetailsActivity.this, true);
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        frameLayout.setVisibility(View.VISIBLE);
        // The frame is made visible and the fragment is built on every creation, but the add takes
        // effect only when committed below.
        transaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(table_id, table_name, true));
        // After recreation the fragment manager restores the earlier fragment itself, so
        // committing again would add a second copy.
        if (savedInstanceState == null) {
            transaction.commit();
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("point_id", point_id);
        params.put("type", type);
        params.put("detail_id", detail_id);
        RetrofitService.getAccountDetailDetail(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<MoneyBackDetails>>() {
            @Override
            public void call(BaseModel<MoneyBackDetails> moneyBackDetailsBaseModel) {
                // Code 1 means success; any other code shows the server's msg as a toast and
                // leaves the views unchanged.
                if (moneyBackDetailsBaseModel.getCode() == 1) {
                    // Appending "" turns a non-string value into text for setText.
                    mName.setText(moneyBackDetailsBaseModel.getData().get(0).getPay_name() + "");
                    // Groups thousands and prints no fractional digits, with half-even rounding,
                    // e.g. 1234567.6 becomes "1,234,568".
                    DecimalFormat df = new DecimalFormat("#,##0");
                    mMoney.setText(df.format(moneyBackDetailsBaseModel.getData().get(0).getAmount()) + "");
                    mAccount.setText(moneyBackDetailsBaseModel.getData().get(0).getReceive_name() + "");
                    mTimer.setText(moneyBackDetailsBaseModel.getData().get(0).getReceive_time());
                    mCustomerName.setText(moneyBackDetailsBaseModel.getData().get(0).getPoint_name());
                    mMemo.setText("备注: " + moneyBackDetailsBaseModel.getData().get(0).getPay_name());
                    // An empty picture list hides the whole image row; otherwise only the first
                    // picture is loaded.
                    if (moneyBackDetailsBaseModel.getData().get(0).getPicture().size() == 0) {
                        mLinearLayout.setVisibility(View.GONE);
                    } else {
                        // The attachment's attr_url goes through ImageUtil.getUrl before it is
                        // loaded into mImage.
                        App.getInstance().showImage(ImageUtil.getUrl(moneyBackDetailsBaseModel.getData().get(0).getPicture().get(0).getAttr_url()), mImage);
                    }
                } else {
                    ToastUtil.show(moneyBackDetailsBaseModel.getMsg());
                }
            }

            @Override
            public void onError(String msg, int nowDoing) {

            }

            @Override
            public void finished() {

            }
        }, true));
    }
}
