/*
 * Drives the settings screens end to end. Each test signs in or opens the main screen, then
 * reaches SetUpActivity through the settings helper. From there it taps through login settings,
 * password change, cache clearing, logout, invoice details and download addresses. Results are
 * checked on screen and in the backend's records, and the login-setting tests read the shared
 * preferences file named "preference" directly to see the auto-login flag. The account test runs
 * its steps in a fixed order, because each step leaves the app signed out or restarted for the
 * next one.
 */
package com.privovik.sts.pending;

import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.refused;
import static com.privovik.sts.Screens.root;
import static com.privovik.sts.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.login.LoginNewActivity;
import com.privovik.sts.function.set.SetUpActivity;
import com.privovik.sts.function.set.SetUpChangePasswordActivity;
import com.privovik.sts.function.set.SetUpInvoiceDetailsActivity;
import com.privovik.sts.function.set.SetUpLoadAddressActivity;
import com.privovik.sts.function.set.SetUpLoginSetActivity;
import com.privovik.sts.function.sync.SynActivity;

import org.junit.Test;

import java.util.List;

import standin.Backend;

/** The settings reached from the 应用 tab. */
public class SettingsTest extends AppTest {

    /** The account shown; auto-login off, so the next start asks for the password; password change, which the next login takes; log out. */
    @Test
    public void accountSettings() {
        // A fresh start lands on the login screen, and signing in passes through the sync screen
        // before the main frame opens; next expects them in that order.
        startApp();
        LoginNewActivity first = next(LoginNewActivity.class);
        type(first, R.id.login_account_et, ACCOUNT);
        type(first, R.id.login_password_et, PASSWORD);
        click(first, R.id.login_submit_tv);
        next(SynActivity.class);
        FrameActivity frame = next(FrameActivity.class);
        SetUpActivity settings = settings(frame);
        // The profile texts appear only after the screen has opened, so the test polls the whole
        // window's texts instead of reading them once.
        waitUntil("the texts 张三, 登陆名：zhangsan, 上海分公司业务代表", () -> texts(settings.getWindow().getDecorView()).containsAll(List.of("张三", "登陆名：zhangsan", "上海分公司业务代表")));

        tap(root(settings), "登录设置");
        SetUpLoginSetActivity login = next(SetUpLoginSetActivity.class);
        // One tap flips the auto-login switch off, and the confirm button then saves that choice.
        click(login, R.id.set_up_login_set_auto_logon_sb);
        click(login, R.id.set_up_login_set_confirm_tv);
        refused("操作成功");
        // A second start must now stop on the login screen instead of skipping it, which is what
        // proves the choice was stored.
        startApp();
        next(LoginNewActivity.class);

        // The settings activity opened before the restart is still the one tapped here.
        tap(root(settings), "修改密码");
        SetUpChangePasswordActivity password = next(SetUpChangePasswordActivity.class);
        // A wrong old password is rejected first, then a new one of four characters, each with its
        // own message, before the valid pair is sent.
        type(password, R.id.set_up_change_password_old_et, "111111");
        type(password, R.id.set_up_change_password_new_et, "654321");
        click(password, R.id.set_up_change_password_confirm_tv);
        refused("旧密码输入错误, 请重新输入");
        type(password, R.id.set_up_change_password_old_et, PASSWORD);
        type(password, R.id.set_up_change_password_new_et, "6543");
        click(password, R.id.set_up_change_password_confirm_tv);
        refused("新密码不能少于6位，请输入");
        type(password, R.id.set_up_change_password_new_et, "654321");
        click(password, R.id.set_up_change_password_confirm_tv);
        // A successful change sends the user back to the login screen.
        next(LoginNewActivity.class);
        // get(0) takes the first stored change, so this check expects no earlier password change
        // in the run; it must belong to user 1001 and carry the new password.
        JsonObject change = Backend.records("password_changes").get(0);
        assertEquals(1001, change.get("user_id").getAsInt());
        assertEquals("654321", change.get("new_password").getAsString());

        tap(root(settings), "清除缓存");
        // The confirm dialog is found by its 确定 text and tapped inside its own window.
        tap(dialog("确定").getWindow().getDecorView(), "确定");
        assertEquals("缓存数据清空完毕，请重新登陆", toast());
        LoginNewActivity relogin = next(LoginNewActivity.class);
        // Clearing the cache finishes both the settings screen and the main frame, not only the
        // screen it was started from.
        assertTrue(settings.isFinishing() && frame.isFinishing());
        // the new password signs in; the old one is put back for the steps below
        type(relogin, R.id.login_account_et, ACCOUNT);
        type(relogin, R.id.login_password_et, "654321");
        click(relogin, R.id.login_submit_tv);
        next(SynActivity.class);
        next(FrameActivity.class);
        // findFirst().get() throws if user 1001 is missing from the users records.
        JsonObject user = Backend.records("users").stream().filter(u -> u.get("id").getAsInt() == 1001).findFirst().get();
        // The record is edited in place and then handed to Backend.put to store it.
        user.addProperty("user_password", "e14fcd72fc01736928c70c08a0328de5");
        Backend.put("users", user);

        // The logout runs on a second settings screen opened from the frame that mainScreen
        // returns.
        FrameActivity again = mainScreen();
        SetUpActivity second = settings(again);
        tap(root(second), "退出登录");
        tap(dialog("确定").getWindow().getDecorView(), "确定");
        next(LoginNewActivity.class);
        // Logging out, like clearing the cache, finishes both screens.
        assertTrue(second.isFinishing() && again.isFinishing());
    }

    /** The invoice details and the download addresses. */
    @Test
    public void invoiceAndDownloads() {
        // Each row opens its own activity, and each check reads all the texts of that activity's
        // window.
        SetUpActivity settings = settings(mainScreen());
        tap(root(settings), "开票信息");
        assertTrue(texts(next(SetUpInvoiceDetailsActivity.class).getWindow().getDecorView()).contains("示例企业"));
        tap(root(settings), "下载地址");
        assertTrue(texts(next(SetUpLoadAddressActivity.class).getWindow().getDecorView()).contains("下载地址"));
    }

    /** Opens the settings from the toolbar of the 应用 tab. */
    static SetUpActivity settings(FrameActivity frame) {
        ((CommonTabLayout) frame.findViewById(R.id.frame_ct)).setCurrentTab(1);
        // The settings button only exists once tab index 1 has been built, so the click waits for
        // the button to appear.
        waitUntil("the 应用 tab", () -> frame.findViewById(R.id.frame_toolbar_set) != null);
        click(frame, R.id.frame_toolbar_set);
        return next(SetUpActivity.class);
    }

    /** The remember-password switch saves its own choice, both ways, and leaves auto-login on. */
    @Test
    public void rememberPasswordSwitchKeepsAutoLogin() {
        // Reads the preferences file holding KEY_START_FIRST; a false value there means auto-login
        // is on, as the final assertion's message states.
        android.content.SharedPreferences start = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("preference", android.content.Context.MODE_PRIVATE);
        SetUpActivity settings = settings(mainScreen());
        // Setting auto-login on after the main screen opens gives a known start, so the final
        // check shows the remember-password switch left it alone.
        start.edit().putBoolean("KEY_START_FIRST", false).commit();
        tap(root(settings), "登录设置");
        SetUpLoginSetActivity login = next(SetUpLoginSetActivity.class);
        // Each tap stores the switch's new state at once, without the confirm button: the first
        // tap stores off, the second stores on.
        click(login, R.id.set_up_login_set_remember_password_sb);
        assertEquals(false, com.privovik.sts.utils.SharedPreferencesUtil.getBoolean(com.privovik.sts.utils.SharedPreferencesUtil.SP_REMEMBER_PASSWORD));
        click(login, R.id.set_up_login_set_remember_password_sb);
        assertEquals(true, com.privovik.sts.utils.SharedPreferencesUtil.getBoolean(com.privovik.sts.utils.SharedPreferencesUtil.SP_REMEMBER_PASSWORD));
        assertEquals("auto-login still on", false, start.getBoolean("KEY_START_FIRST", true));
    }

    /** Reopened, the login settings show the stored choices, so the next taps turn both back on. */
    @Test
    public void loginSettingsReopenWithTheStoredChoices() {
        android.content.SharedPreferences start = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("preference", android.content.Context.MODE_PRIVATE);
        SetUpActivity settings = settings(mainScreen());
        start.edit().putBoolean("KEY_START_FIRST", false).commit();
        // Each pass opens the login settings afresh, flips both switches and confirms. The first
        // pass turns both off; the second turns them back on only if the reopened screen starts
        // from the stored off states.
        for (int i = 0; i < 2; i++) {
            tap(root(settings), "登录设置");
            SetUpLoginSetActivity login = next(SetUpLoginSetActivity.class);
            click(login, R.id.set_up_login_set_remember_password_sb);
            click(login, R.id.set_up_login_set_auto_logon_sb);
            click(login, R.id.set_up_login_set_confirm_tv);
        }
        assertEquals(true, com.privovik.sts.utils.SharedPreferencesUtil.getBoolean(com.privovik.sts.utils.SharedPreferencesUtil.SP_REMEMBER_PASSWORD));
        assertEquals("auto-login on again", false, start.getBoolean("KEY_START_FIRST", true));
    }
}
