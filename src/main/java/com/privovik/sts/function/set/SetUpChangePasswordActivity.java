/*
 * Lets the user change their password. A tap on confirm runs isCorrect, which reads and trims both
 * inputs into fields, checks them and shows a toast for the first problem found. Only when the
 * checks pass does it call RetrofitService.setPassword with those stored values. If the reply code
 * is 1, the saved password is blanked, Http.reLogin is called, and the screen closes. Any other
 * code shows the server's message.
 */
package com.privovik.sts.function.set;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.privovik.sts.model.UserModel;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

public class SetUpChangePasswordActivity extends BaseActivity {

    @InjectView(R.id.set_up_change_password_old_et)
    EditText oldPassword;
    @InjectView(R.id.set_up_change_password_new_et)
    EditText newPassword;

    /**
     * These two fields are written by isCorrect and read by setPassword, so isCorrect must run
     * first on every tap.
     */
    private String old;
    private String newPass;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_up_change_password_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("修改密码");
    }

    @OnClick(R.id.set_up_change_password_confirm_tv)
    public void onViewClicked(View view) {
        if(isCorrect()){
            // The request is made only when validation passes. The error and finished callbacks
            // are left empty.
            RetrofitService.setPassword(old,newPass)
                    .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                        @Override
                        public void onError(String errorMessage, int errorCode) {
                        }

                        @Override
                        public void finished() {

                        }

                        @Override
                        public void call(BaseModel baseModel) {
                            // Only a code of 1 counts as success here. Any other value shows the
                            // message from the response.
                            if(baseModel.getCode() == 1){

                                UserModel info = App.getUserModel();
                                if (info != null) {
                                    // The stored password is replaced with an empty string and
                                    // saved again before reLogin. This happens only when a user
                                    // model exists.
                                    info.setUser_password("");
                                    App.setUserInfo(info);
                                }
                                Http.reLogin(SetUpChangePasswordActivity.this,0);
                                ToastUtil.show("操作成功");
                                finish();
                            }else{
                                ToastUtil.show(baseModel.getMsg());
                            }
                        }
                    },true));
        }
    }


    /**
     * The checks run in a fixed order and stop at the first failure: old empty, old not equal to
     * the stored password, new empty, new shorter than 6 characters. For example, an old value of
     * "  " trims to empty and is rejected at the first check. A new value of "12345" has length 5
     * and is rejected at the last.
     */
    private boolean isCorrect() {
        boolean flag = false;
        old = oldPassword.getText().toString().trim();
        newPass = newPassword.getText().toString().trim();
        if(TextUtils.isEmpty(old)){
            ToastUtil.show("旧密码不能为空，请输入");
        }else {
            // The comparison with the stored password is skipped when there is no user model, so
            // any non-empty old value then passes this step.
            if(App.getUserModel() != null && !App.getUserModel().getUser_password().equals(old)){
                ToastUtil.show("旧密码输入错误, 请重新输入");
            }else {
                if(TextUtils.isEmpty(newPass)){
                    ToastUtil.show("新密码不能为空，请输入");
                }else {
                    if(newPass.length() < 6){
                        ToastUtil.show("新密码不能少于6位，请输入");
                    }else {
                        flag = true;
                    }
                }
            }
        }
        return flag;
    }
}
