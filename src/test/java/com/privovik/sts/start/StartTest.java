package com.privovik.sts.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.privovik.sts.App;
import com.privovik.sts.AppTest;
import com.privovik.sts.R;
import com.privovik.sts.db.CostBudgetDao;
import com.privovik.sts.db.DictionaryItemDao;
import com.privovik.sts.db.OrganizationDao;
import com.privovik.sts.db.ProductDao;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.login.LoginNewActivity;
import com.privovik.sts.function.sync.SynActivity;
import com.privovik.sts.function.update.UpdateActivity;
import com.privovik.sts.model.UserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import standin.Backend;

/** Start, sign in, update, sync, the main screen with its to-do count. */
public class StartTest extends AppTest {

    /** The first start asks for the account, syncs the reference data and opens the main screen. */
    @Test
    public void firstStartSignsInSyncsAndShowsTheToDoCount() {
        startApp();
        LoginNewActivity login = next(LoginNewActivity.class);
        type(login, R.id.login_account_et, ACCOUNT);
        type(login, R.id.login_password_et, PASSWORD);
        click(login, R.id.login_submit_tv);
        SynActivity sync = next(SynActivity.class);
        FrameActivity frame = next(FrameActivity.class);
        waitUntil("organisations stored", () -> !OrganizationDao.getInstance(frame).queryAll().isEmpty());
        assertFalse(DictionaryItemDao.getInstance(frame).queryAll().isEmpty());
        waitUntil("cost budgets stored", () -> !CostBudgetDao.getInstance(frame).queryAll().isEmpty());
        assertEquals("张三", App.getUserModel().getUser_name());
        // the stand-in holds two to-do items for zhangsan: the badge of 待办事项 shows them
        waitUntil("the to-do badge", () -> texts(frame.findViewById(R.id.frame_ct)).contains("2"));
        List<String> tabs = texts(frame.findViewById(R.id.frame_ct));
        assertTrue(tabs.containsAll(java.util.Arrays.asList("工作台", "应用", "待办事项")));
    }

    /** On mobile data the products come 20 a page; the sync stores all 26, not the first page alone. */
    @Test
    public void syncStoresEveryPageOfProducts() {
        for (int i = 1; i <= 20; i++) {
            Backend.put("products", "{\"id\":" + (100 + i) + ",\"code\":\"T" + i + "\",\"product_name\":\"测试酒 " + i
                    + "\",\"product_catena\":1,\"alcohol_limit\":1,\"volume\":1,\"incense_type\":1,\"p_package\":6,\"unit\":1,"
                    + "\"min_price\":100.0,\"enable\":1,\"is_compose\":0,\"version\":" + (10 + i) + ",\"org_id\":0}");
        }
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
        FrameActivity frame = mainScreen();
        waitUntil("all 26 products stored", () -> ProductDao.getInstance(frame).queryNames().size() == 26);
    }

    /** A saved account signs in without the login screen. */
    @Test
    public void savedAccountSignsInSilently() {
        startAppSignedInBefore();
        next(SynActivity.class);
        next(FrameActivity.class);
    }

    /** A saved account not allowed on the phone is sent to the login screen. */
    @Test
    public void savedAccountNotAllowedOnThePhoneGoesToLogin() {
        Backend.clear("mobile_set");
        startAppSignedInBefore();
        next(LoginNewActivity.class);
    }

    /** Starts the app with an account saved by an earlier sign-in, past the first-start pages. */
    private static void startAppSignedInBefore() {
        UserModel saved = new UserModel();
        saved.setId(1001);
        saved.setUser_account(ACCOUNT);
        saved.setUser_password(PASSWORD);
        App.setUserInfo(saved);
        RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE)
                .edit().putBoolean("KEY_START_FIRST", false).commit();
        startApp();
    }

    /** A wrong password is refused with the server's message and the login screen stays. */
    @Test
    public void wrongPasswordShowsTheMessage() {
        LoginNewActivity login = launch(new android.content.Intent(RuntimeEnvironment.getApplication(), LoginNewActivity.class));
        type(login, R.id.login_account_et, ACCOUNT);
        type(login, R.id.login_password_et, "wrong");
        click(login, R.id.login_submit_tv);
        waitUntil("the refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // an empty password is not sent at all
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        type(login, R.id.login_password_et, "");
        click(login, R.id.login_submit_tv);
        assertEquals("请输入密码", toast());
    }

    /** A newer version on the server opens the update screen. */
    @Test
    public void newerVersionOpensTheUpdateScreen() {
        Backend.put("apk_versions", "{\"version\":99,\"attr_url\":\"files/sts.apk\"}");
        startApp();
        UpdateActivity update = next(UpdateActivity.class);
        assertEquals(View.VISIBLE, update.getWindow().getDecorView().getVisibility());
    }
}
