/*
 * Lets the user turn remember password and auto logon on or off, and saves each change at once.
 * initView reads both settings, draws each ImageView with icon_on or icon_off, and installs click
 * listeners that flip the flag, redraw the icon and write the new value. Remember password lives
 * under SharedPreferencesUtil.SP_REMEMBER_PASSWORD, while auto logon is stored inverted as
 * KEY_START_FIRST in the preference file named preference. The confirm view writes nothing; it
 * only shows a toast and closes.
 */
package com.privovik.sts.function.set;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

public class SetUpLoginSetActivity extends BaseActivity {

    @InjectView(R.id.set_up_login_set_remember_password_sb)
    ImageView rememberPass;
    @InjectView(R.id.set_up_login_set_auto_logon_sb)
    ImageView autoLogon;
    /**
     * isRememberPassOn and isAutoLogonOn track the on/off icon of each switch. initView sets both from
     * the stored settings.
     */
    private boolean isRememberPassOn = true;
    private boolean isAutoLogonOn = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_up_login_set_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("登录设置");
        initView();
    }

    private void initView() {
        // The icons start from the stored settings; auto logon is on while KEY_START_FIRST is false.
        isRememberPassOn = SharedPreferencesUtil.getBoolean(SharedPreferencesUtil.SP_REMEMBER_PASSWORD);
        // KEY_START_FIRST defaults to true, so if it was never written auto logon starts off: a
        // stored or default true gives isAutoLogonOn false and icon_off.
        isAutoLogonOn = !getSharedPreferences("preference", MODE_PRIVATE).getBoolean("KEY_START_FIRST", true);
        rememberPass.setBackgroundResource(isRememberPassOn ? R.drawable.icon_on : R.drawable.icon_off);
        rememberPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRememberPassOn) {
                    rememberPass.setBackgroundResource(R.drawable.icon_off);
                    isRememberPassOn = false;
                } else {
                    rememberPass.setBackgroundResource(R.drawable.icon_on);
                    isRememberPassOn = true;
                }
                // The value is saved after every tap, not on confirm, so leaving the screen with
                // back keeps the change.
                SharedPreferencesUtil.put(SharedPreferencesUtil.SP_REMEMBER_PASSWORD, isRememberPassOn);

            }
        });
        autoLogon.setBackgroundResource(isAutoLogonOn ? R.drawable.icon_on : R.drawable.icon_off);
        autoLogon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning auto logon off writes KEY_START_FIRST true, and turning it on writes
                // false; for example, a tap while it is on leaves the flag false and the stored
                // key true.
                if (isAutoLogonOn) {
                    autoLogon.setBackgroundResource(R.drawable.icon_off);
                    isAutoLogonOn = false;
                    SharedPreferences settings = getSharedPreferences("preference", MODE_PRIVATE);
                    SharedPreferences.Editor localEditor = settings.edit();
                    localEditor.putBoolean("KEY_START_FIRST", true);
                    // commit writes synchronously before the listener returns.
                    localEditor.commit();
                } else {
                    autoLogon.setBackgroundResource(R.drawable.icon_on);
                    isAutoLogonOn = true;
                    SharedPreferences settings = getSharedPreferences("preference", MODE_PRIVATE);
                    SharedPreferences.Editor localEditor = settings.edit();
                    localEditor.putBoolean("KEY_START_FIRST", false);
                    localEditor.commit();
                }
            }
        });

    }

    @OnClick(R.id.set_up_login_set_confirm_tv)
    public void onViewClicked(View view) {
        // The switch listeners have already stored both settings, so this only confirms and
        // finishes.
        ToastUtil.show("操作成功");
        finish();
    }
}
