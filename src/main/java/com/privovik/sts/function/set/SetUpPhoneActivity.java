/*
 * Lets the user change their contact phone number. onViewClicked checks the input with
 * StringUtil.isMobile, then calls RetrofitService.upPhone with the number and the current user's
 * id, and reacts to the returned BaseModel.
 */
package com.privovik.sts.function.set;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.ToastUtil;

public class SetUpPhoneActivity extends BaseActivity {


    @InjectView(R.id.set_up_phone_et)
    EditText phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_up_phone_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("修改联系方式");
    }

    @OnClick(R.id.set_up_confirm_tv)
    public void onViewClicked(View view) {
        // A number that fails the check stops here with a toast, and no request is sent.
        if (!StringUtil.isMobile(phone.getText().toString())) {
            ToastUtil.show("请输入正确的电话号码");
            return;
        }
        // The text is read from the field again rather than kept from the check, and
        // App.getUserModel() supplies the user id sent with the number.
        RetrofitService.upPhone(phone.getText().toString(), App.getUserModel().getId()).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                // A code of 1 counts as success and closes the screen; any other code leaves the
                // screen open and shows the message from getMsg.
                if (baseModel.getCode() == 1) {
                    ToastUtil.show("操作成功");
                    finish();
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        },true));
    }

}
