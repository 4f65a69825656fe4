/*
 * Screen that shows a title and a row text for editing receipt contacts and closes when the back
 * icon is tapped. onCreate binds the views, colours the status bar and sets the two texts.
 * onViewClicked receives clicks from four bound views.
 */
package com.privovik.sts.function.order_new;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;

public class OrderReceiptInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_receipt_information);
        // Binding must come after setContentView so mTitle and mDropDown exist before their texts
        // are set.
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        mTitle.setText("编辑收货信息");
        mDropDown.setText("添加新地址");

    }

    /**
     * All four ids reach this handler, but only the back icon matches a case and finishes the
     * screen. Clicks on the other three fall through the switch with no effect.
     */
    @OnClick({R.id.toolbar_title_image, R.id.activity_order_receipt_information_04, R.id.image02_01, R.id.activity_order_receipt_information_06})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
        }
    }

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.image01_01)
    TextView mDropDown;
    @InjectView(R.id.activity_order_receipt_information_01)
    TextView mtext01;
    @InjectView(R.id.activity_order_receipt_information_02)
    EditText mEditText;
    @InjectView(R.id.activity_order_receipt_information_03)
    TextView mtext02;
    @InjectView(R.id.activity_order_receipt_information_04)
    LinearLayout mtext03;
    @InjectView(R.id.activity_order_receipt_information_05)
    ImageView mtext04;
}
