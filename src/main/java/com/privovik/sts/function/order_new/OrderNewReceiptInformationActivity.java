/*
 * Screen for entering or editing one receipt contact (name, phone, address and default flag) for a
 * point. onCreate reads the mode from the extras: type 1 starts empty, and type 2 fills the fields
 * from the extras and keeps the contact id. The toggle row flips is_main. The save button sends
 * the fields as a map through newAdaress for type 1 or giftAdress for type 2. Both calls close the
 * screen when the reply code is 1 and otherwise show the server's message.
 */
package com.privovik.sts.function.order_new;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderNewReceiptInformationActivity extends BaseActivity {
    /**
     * Tap counter for the default toggle. Only its parity matters: even means on (is_main 1) and
     * odd means off (is_main 2).
     */
    private int l;
    private long point_id;
    private int is_main = 1;
    private int type;
    private String name,adress,phone;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_receipt_information);
        // Must follow setContentView so the annotated views exist when the fields are bound, and
        // must come before the mTitle and mtext uses below.
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        Bundle bundle = getIntent().getExtras();
        // A missing type becomes 3, which matches neither branch: the title stays as the layout
        // has it, and save sends nothing.
        type = bundle.getInt("type", 3);
        point_id = bundle.getLong("point_id");
        if (type == 1) {
            mTitle.setText("新增收货信息");
        } else {

            if (type == 2) {
                mTitle.setText("修改收货信息");
                // Only the edit path reads these extras. is_main comes with them; a new contact
                // starts at 1.
                name = bundle.getString("name");
                adress = bundle.getString("adress");
                phone = bundle.getString("phone");
                id = bundle.getInt("id");
                is_main = bundle.getInt("is_main", 1);
                if (is_main == 2) {
                    // Seeds the counter as odd so the next tap takes it to 2, which is even, and
                    // turns the flag back on. Without this, the first tap would take l from 0 to 1
                    // and leave the flag off.
                    l = 1;
                    mtext04.setBackgroundResource(R.mipmap.icon_off);
                }
                mtext01.setText(name);
                mEditText.setText(phone);
                mtext02.setText(adress);

            }
        }

    }

    @OnClick({R.id.toolbar_title_image, R.id.activity_order_receipt_information_04, R.id.activity_order_receipt_information_06})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            case R.id.activity_order_receipt_information_04:
                // each tap toggles the default-address flag
                l++;
                // From a fresh screen, the first tap gives l=1, which is odd, so the flag is off
                // (2). The second tap gives l=2, which is even, so the flag is on (1).
                if (l % 2 == 0) {
                    is_main = 1;
                    mtext04.setBackgroundResource(R.mipmap.icon_on);
                } else {
                    is_main = 2;
                    mtext04.setBackgroundResource(R.mipmap.icon_off);
                }
                break;
            // Save dispatches on the mode read in onCreate; any other type does nothing.
            case R.id.activity_order_receipt_information_06:
                if (type == 1) {
                    newAdaress();
                } else if (type == 2) {
                    giftAdress();
                }
                break;
        }
    }

    /**
     * ButterKnife.inject fills these in onCreate from the ids given here; before that call they
     * are null.
     */
    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.image01_01)
    TextView mDropDown;
    @InjectView(R.id.activity_order_receipt_information_01)
    EditText mtext01;
    @InjectView(R.id.activity_order_receipt_information_02)
    EditText mEditText;
    @InjectView(R.id.activity_order_receipt_information_03)
    EditText mtext02;
    @InjectView(R.id.activity_order_receipt_information_04)
    LinearLayout mtext03;
    @InjectView(R.id.activity_order_receipt_information_05)
    ImageView mtext04;

    /**
     * Checks name, then phone, then address. The first empty one shows its prompt and returns
     * before any request, so nothing is sent unless all three have text. A field holding only
     * spaces counts as filled.
     */
    private void newAdaress() {
        Map<String, Object> vs = new HashMap<>();
        if (!TextUtils.isEmpty(mtext01.getText().toString())) {
            vs.put("contract_user_name", mtext01.getText().toString());
            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                vs.put("contract_phone", mEditText.getText().toString());
            } else {
                ToastUtil.show(this, "请输入电话");
                return;
            }
            if (!TextUtils.isEmpty(mtext02.getText().toString())) {
                vs.put("contract_address", mtext02.getText().toString());
            } else {
                ToastUtil.show(this, "请输入详细地址");
                return;
            }
            // is_main is the toggle state as last set, and point_id comes from the extras.
            vs.put("is_main", is_main);
            vs.put("point_id", point_id);

            // Reply code 1 confirms and closes the screen. Any other code shows the server's
            // message and keeps the input for another try. The error and finished callbacks do
            // nothing.
            RetrofitService.addPointContact(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }

                @Override
                public void call(BaseModel mRxBaseModel) {
                    if (mRxBaseModel.getCode() == 1) {
                        ToastUtil.show("新建成功");
                        finish();
                    } else {
                        ToastUtil.show(mRxBaseModel.getMsg());
                    }
                }
            }));
        } else {
            ToastUtil.show(this, "请输入名字");
        }

    }

    /**
     * Sends the edited fields and the contact id from the extras to the update call. Unlike
     * newAdaress it makes no empty-field checks, so blank fields go out as empty strings.
     */
    private void giftAdress() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("point_id",point_id);
        vs.put("id",id);
        vs.put("contract_user_name",mtext01.getText().toString());
        vs.put("contract_phone",mEditText.getText().toString());
        vs.put("contract_address",mtext02.getText().toString());
        vs.put("is_main",is_main);
        RetrofitService.updatePointContact(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel mRxBaseModel) {
                if (mRxBaseModel.getCode() == 1) {
                    ToastUtil.show("修改成功");
                    finish();
                } else {
                    ToastUtil.show(mRxBaseModel.getMsg());
                }
            }
        }));
    }
}
