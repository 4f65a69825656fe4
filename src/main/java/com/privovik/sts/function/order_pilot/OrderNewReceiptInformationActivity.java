/*
 * Shows a receipt-information form that either creates a contact entry for a point or edits an
 * existing one, as chosen by the int extra "type" (1 creates, 2 edits). onCreate reads the extras
 * and sets the title; when editing, it also pre-fills the three text fields and the is_main
 * toggle. onViewClicked handles the back, toggle and submit taps. Submitting builds a map from the
 * fields, is_main and point_id, and sends it through RetrofitService. A reply code of 1 closes the
 * screen; any other code shows the reply's message.
 */
package com.privovik.sts.function.order_pilot;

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

    private int clickCount;//点击次数，偶数为是，奇数为否
    /**
     * point_id goes into every request map. id is read only in edit mode and sent only by
     * giftAdress, so it stays 0 when creating.
     */
    private long point_id;
    private int type;
    private int is_main=1;//1为是，2为否
    /**
     * These are filled only in edit mode, to seed the form. Requests read the values back from the
     * fields, so any edits the user makes replace them.
     */
    private String name,adress,phone;
    private int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_receipt_information);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        Bundle bundle=getIntent().getExtras();
        // The default 3 matches neither branch, so the title keeps its layout text and a submit
        // tap calls nothing.
        type=bundle.getInt("type",3);
        point_id=bundle.getLong("point_id");
        if (type==1){
            mTitle.setText("新增收货信息");}
        else if (type==2){
            mTitle.setText("修改收货信息");
             // Edit mode fills the form from the extras "name", "adress", "phone", "id" and
             // "is_main". These key spellings must match what the caller puts in the bundle.
             name=bundle.getString("name");
             adress=bundle.getString("adress");
             phone=bundle.getString("phone");
             id=bundle.getInt("id");
             is_main=bundle.getInt("is_main",1);
             // The toggle state comes from the parity of clickCount. A stored 2 therefore sets
             // clickCount to 1, so the next tap lands on an even count and flips is_main back to 1
             // with icon_on.
             if (is_main==2){
                 clickCount=1;
                 mtext04.setBackgroundResource(R.mipmap.icon_off);
             }
            mtext01.setText(name);
            mEditText.setText(phone);
            mtext02.setText(adress);
        }

    }
    @OnClick({ R.id.toolbar_title_image, R.id.activity_order_receipt_information_04, R.id.activity_order_receipt_information_06})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            // Each tap adds one and recomputes is_main from the parity. From the initial 0, the
            // first tap gives 1 (odd), so is_main becomes 2 with icon_off. A second tap gives 2,
            // which sets is_main back to 1 with icon_on.
            case R.id.activity_order_receipt_information_04:
                clickCount++;
                if (clickCount % 2 == 0) {
                    is_main = 1;
                    mtext04.setBackgroundResource(R.mipmap.icon_on);
                } else {
                    is_main = 2;
                    mtext04.setBackgroundResource(R.mipmap.icon_off);
                }
                break;
            // Submit dispatches on the type read in onCreate; any other type makes this tap do
            // nothing.
            case R.id.activity_order_receipt_information_06:
                if (type==1){
                    newAdaress();
                }else if (type==2){
                    giftAdress();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 新增地址的信息
     */
    private void newAdaress(){
        Map<String, Object> map = new HashMap<>();
        // The checks run name, then phone, then address. The first empty one shows its prompt and
        // returns before any request, and the partly built map is dropped. A text of only spaces
        // is not empty to TextUtils.isEmpty, so it passes.
        if (!TextUtils.isEmpty(mtext01.getText().toString())){
            map.put("contract_user_name", mtext01.getText().toString());
            if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                map.put("contract_phone", mEditText.getText().toString());
            } else {
                ToastUtil.show(this, "请输入电话");
                return;
            }
            if (!TextUtils.isEmpty(mtext02.getText().toString())){
                map.put("contract_address", mtext02.getText().toString());
            }else {
                ToastUtil.show(this,"请输入详细地址");
                return;
            }
            // is_main is whatever the toggle holds: 1 unless it was tapped an odd number of times.
            map.put("is_main", is_main);
            map.put("point_id", point_id);
            // The subscriber built by newSubscriber receives the reply. Only call acts on it;
            // onError and finished do nothing here.
            RetrofitService.addPointContact(map).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                @Override
                public void call(BaseModel baseModel) {
                    // Code 1 counts as success: a toast is shown and finish closes the form. Any
                    // other code shows the server's message and leaves the form open for another
                    // try.
                    if (baseModel.getCode()==1){
                        ToastUtil.show("新建成功");
                        finish();
                    }else{
                        ToastUtil.show(baseModel.getMsg());
                    }
                }

                @Override
                public void onError(String errorMessage, int errorCode) {

                }

                @Override
                public void finished() {

                }
            }));

        }else {
            ToastUtil.show(this,"请输入名字");
        }
    }
    /**
     * 修改地址的信息
     */
    private void giftAdress(){
        // The edit request sends the field texts as they are, with no empty checks, and adds id to
        // name the entry being changed.
        Map<String, Object> map = new HashMap<>();
        map.put("point_id", point_id);
        map.put("id", id);
        map.put("contract_user_name", mtext01.getText().toString());
        map.put("contract_phone", mEditText.getText().toString());
        map.put("contract_address", mtext02.getText().toString());
        map.put("is_main", is_main);
        RetrofitService.updatePointContact(map).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode()==1){
                    ToastUtil.show("修改成功");
                    finish();
                }else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }
        }));
    }
}
