/*
 * Drives the app's home tab end to end under Robolectric, each test starting from the main screen
 * reached through the inherited helpers and checking both what the screens show and what the
 * in-process backend stored. A test moves through a screen chain by tapping views, taking the
 * activity started next, and feeding results back to forms that asked for one. Backend records are
 * read and rewritten through the `Backend` helpers before or after the screens act, so seeded ids
 * and fields are shared state across steps. The static helpers near the end hand back GPS fixes,
 * photos, pickers, dates and person rows the same way everywhere, and `NoLocationPermission` swaps
 * in a location manager that refuses updates.
 */
package com.privovik.sts.home;

import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.dialog;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.page;
import static com.privovik.sts.Screens.refused;
import static com.privovik.sts.Screens.root;
import static com.privovik.sts.Screens.takePhoto;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.text;
import static com.privovik.sts.Screens.uploadQueued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.privovik.sts.AppTest;
import com.privovik.sts.Geocoding;
import com.privovik.sts.MediaStandIn;
import com.privovik.sts.R;
import com.privovik.sts.Screens;
import com.privovik.sts.activity.ImageViewActivity;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.approval.FiveCodeContractAddActivity;
import com.privovik.sts.function.approval.FiveCodeContractDetailActivity;
import com.privovik.sts.function.approval.OAManagemetActivity;
import com.privovik.sts.function.approval.fragment.FiveCodeContractFragment;
import com.privovik.sts.function.cost_apply.CostApplyActivity;
import com.privovik.sts.function.cost_apply.JudgeApplyInfoActivity;
import com.privovik.sts.function.cost_apply.JudgeApplyAddActivity;
import com.privovik.sts.function.cost_apply.TravelApplyAddActivity;
import com.privovik.sts.function.cost_apply.TravelApplyInfoActivity;
import com.privovik.sts.function.cost_apply.TreatApplyAddActivity;
import com.privovik.sts.function.cost_apply.TreatApplyInfoActivity;
import com.privovik.sts.function.cost_apply.fragment.JudgeApplyFragment;
import com.privovik.sts.function.cost_apply.fragment.TravelApplyFragment;
import com.privovik.sts.function.cost_apply.fragment.TreatApplyFragment;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.home_clock.ClockHistoryActivity;
import com.privovik.sts.function.home_clock.HomeClockActivity;
import com.privovik.sts.function.home_clock.JudgeClockActivity;
import com.privovik.sts.function.home_clock.JudgeClockInfoActivity;
import com.privovik.sts.function.home_clock.VisitClockActivity;
import com.privovik.sts.function.home_clock.VisitClockInfoActivity;
import com.privovik.sts.function.location.LocationBean;
import com.privovik.sts.function.location.MyLocationActivity;
import com.privovik.sts.function.main.BindingQRCodeActivity;
import com.privovik.sts.function.main.BindingSuccessActivity;
import com.privovik.sts.function.main.MyBindingActivity;
import com.privovik.sts.function.main.MyBindingListActivity;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.reports.ReportsTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.IntStream;

import standin.Backend;

/** The 工作台 tab and the screens it opens. */
@Config(shadows = Geocoding.class)
public class HomeTest extends AppTest {

    /** Group, targets and the figures computed from the records: a payment entered moves the year's and the month's receipts of the person and the team, the leader's too; a pull reloads them. */
    @Test
    public void dashboard() {
        // The main screen must be on show before its decor view is read; every text check below
        // searches this one view tree, so later tabs and refreshes are seen through it.
        FrameActivity frame = mainScreen();
        View root = frame.getWindow().getDecorView();
        // With no receipts yet every money figure reads zero, so this also pins the state that the
        // payment below has to change.
        waitUntil("the texts 上海一组, 组长：李四, 组员：张三、王五, 120万, ¥0, 1家, 0/20, 20, ¥0/0, 0.0%", () -> texts(root).containsAll(List.of("上海一组",
                "组长：李四", "组员：张三、王五", "120万", "¥0", "1家", "0/20", "20", "¥0/0", "0.0%")));

        // The payment is entered through the reports flow, away from this tab, so the dashboard
        // figures only move after the tab is shown again and reloaded.
        ReportsTest.reportPayment(frame, "鸿福烟酒商行", "123456");

        // Going back to the tab comes before the refresh so the reload lands on the views the
        // assertions read.
        tap(root, "工作台");
        SwipeRefreshLayout pull = frame.findViewById(R.id.home_page_refresh_srl);
        // Calls the layout's own listener, read from its private field, so the app's reload runs
        // exactly as a pull gesture would start it, without simulating the swipe.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        // The payment of 123456 shows rounded to one decimal in units of ten thousand, ¥12.3万, in
        // the month, the year and the target line; the wait also needs the spinner stopped, so the
        // figures are final rather than a mid-reload frame.
        waitUntil("the texts ¥12.3万, ¥12.3万/12.3万, 41.1%", () -> texts(root).containsAll(List.of("¥12.3万", "¥12.3万/12.3万", "41.1%"))
                && !pull.isRefreshing());
        // The percentage text sits at the bottom of the dashboard; scrolling to it checks the
        // layout still lets it be reached after the figures grow.
        View foot = frame.findViewById(R.id.home_page_sale_percentage_tv);
        Screens.reveal(foot);
        assertTrue("the foot of the dashboard, scrolled to", Screens.onScreen(foot));

        // 李四 leads the group: the month's and the year's receipts he reads under 团队 are the group's
        Screens.leaveScreens();
        // The first session's screens are left first so the leader's main screen is a fresh
        // activity reading its own figures, not the member's.
        FrameActivity leader = mainScreenAs("lisi");
        // The leader did not enter the payment himself, so ¥12.3万 here can only come from the
        // group totals.
        waitUntil("the texts 团队, 上月团队, ¥12.3万 (this month), ¥12.3万 (the year)", () -> texts(root(leader)).containsAll(List.of("团队", "上月团队"))
                && text(leader, R.id.home_page_sale_current_and_last_month_tv).equals("¥12.3万")
                && text(leader, R.id.home_page_current_year_cumulative_tv).equals("¥12.3万"));
    }

    /** A visit check-in with its three photo groups, then the day's history and its detail, whose uploaded photos open in the viewer. */
    @Test
    public void visitCheckIn() throws IOException {
        // The visit flow runs main screen, clock hub, visit form; each `next` takes the activity
        // the previous tap started, so the order of taps and `next` calls must match.
        FrameActivity frame = mainScreen();
        click(frame, R.id.home_page_clock_iv);
        HomeClockActivity clock = next(HomeClockActivity.class);
        click(clock, R.id.home_clock_go_visit_ll);
        VisitClockActivity visit = next(VisitClockActivity.class);
        // The form refuses to submit without a fix (see memberAndCheckInRules), so locating comes
        // before any other input.
        locate(visit);
        type(visit, R.id.visit_clock_address_et, "新开酒坊");
        // One photo per group; the three groups are what the three attachments asserted below
        // count.
        for (int group : new int[]{R.id.visit_clock_shop_rv, R.id.visit_clock_door_head_rv, R.id.visit_clock_shop_inside_rv}) {
            photo(visit, group, R.id.visit_clock_img_item_iv);
        }
        click(visit, R.id.visit_clock_submit_tv);
        // The result dialog is looked up by the visit's address, so it must be the one this submit
        // raised.
        Dialog result = dialog("新开酒坊");
        // The record is found by address rather than id because the backend assigns the id on
        // save.
        JsonObject saved = Backend.records("sign_visits").stream()
                .filter(v -> v.get("sign_address").getAsString().equals("新开酒坊")).findFirst().get();
        assertEquals(1001, saved.get("user_id").getAsInt());
        // Equals the longitude handed to `Screens.locate` in `locate`, so the fix taken by the
        // form is what gets stored.
        assertEquals(121.48, saved.get("location_gpsx").getAsDouble(), 1e-6);
        // Each stored attachment points back at its visit through `item_id`, so three photos must
        // give exactly three rows for this visit's id.
        assertEquals(3, AttachmentDao.getInstance(visit).queryList().stream()
                .filter(a -> a.getItem_id() == saved.get("id").getAsLong()).count());
        // Confirming the dialog is what closes the form; the check below relies on that tap.
        Screens.press(result.getWindow().getDecorView(), R.id.visit_submit_ok_tv);
        assertTrue(visit.isFinishing());
        // Queued photo uploads are pushed here so the detail screen later finds their files on the
        // backend.
        uploadQueued(frame);

        // The clock hub stayed open beneath the finished form, so its history link is still
        // reachable from it.
        click(clock, R.id.home_clock_history_tv);
        ClockHistoryActivity history = next(ClockHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.visit_clock_list_rv);
        // Only the visit made in this test counts as today's, hence exactly one row.
        waitUntil("today's visit", () -> list.getChildCount() == 1);
        // The row is scrolled into view first so the click reaches an on-screen view.
        Screens.reveal(list.getChildAt(0));
        list.getChildAt(0).performClick();
        VisitClockInfoActivity info = next(VisitClockInfoActivity.class);
        // The stored time has the form yyyy-MM-dd HH:mm:ss; the detail shows its date part with
        // dots for dashes, then a full-width space, then the clock part, which is what the
        // expression below rebuilds.
        String time = saved.get("sign_time").getAsString();
        int[] groups = {R.id.visit_clock_info_shop_rv, R.id.visit_clock_info_door_head_rv, R.id.visit_clock_info_shop_inside_rv};
        waitUntil("the visit and its photos", () -> texts(info.getWindow().getDecorView())
                .contains(time.substring(0, 10).replace('-', '.') + "　" + time.substring(11))
                && IntStream.of(groups).allMatch(g -> ((RecyclerView) info.findViewById(g)).getChildCount() == 1));
        // Each group's single photo is opened in turn; the started intent is consumed per tap, so
        // each assertion sees only its own viewer launch.
        for (int group : groups) {
            Screens.press(((RecyclerView) info.findViewById(group)).getChildAt(0), R.id.visit_clock_img_item_iv);
            Intent viewer = shadowOf(info).getNextStartedActivity();
            assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
            String url = ((Attachment) viewer.getSerializableExtra("annex")).getAttr_url();
            // The viewer must be given a backend file address, and the file named by its last path
            // segment must exist there, proving the upload reached the server.
            assertTrue(url, url.startsWith(Backend.ensureStarted().url() + "files/") && Backend.file(url.substring(url.lastIndexOf('/') + 1)) != null);
        }
    }

    /** End the open tasting session (one past its 24 hours not listed) with guests, scanned bottles and the group photo; start a new one. */
    @Test
    public void tastingCheckIn() throws IOException {
        // Session 801 is the seeded open session; starting it 200 minutes back makes it read
        // 3小时20分钟, inside the 3-24 hour window it may be ended in.
        JsonObject open = Backend.records("sign_judges").stream().filter(j -> j.get("id").getAsInt() == 801).findFirst().get();
        // The time text follows the server format produced by `minutesAgo`.
        open.addProperty("sign_start_time", minutesAgo(200));
        Backend.put("sign_judges", open);
        // a session left open past its 24 hours has lapsed: it is not listed
        Backend.put("sign_judges", "{\"user_id\": 1001, \"sign_start_time\": \"" + minutesAgo(25 * 60) + "\", \"sign_address\": \"老街品鉴室\"}");
        // The backend is rewritten before the main screen opens, so the first load already sees
        // both sessions.
        FrameActivity frame = mainScreen();
        click(frame, R.id.home_page_clock_iv);
        HomeClockActivity clock = next(HomeClockActivity.class);
        View clockRoot = clock.getWindow().getDecorView();
        // 200 minutes split as 3 hours and 20 minutes is the duration text the hub shows for the
        // open session.
        waitUntil("the open session", () -> find(clockRoot, "3小时20分钟") != null);
        // Collecting every hours-and-minutes text proves the lapsed 25-hour session (25 × 60
        // minutes back) adds no row of its own.
        assertEquals(List.of("3小时20分钟"), texts(clockRoot).stream().filter(t -> t.matches("\\d+小时\\d+分钟")).collect(java.util.stream.Collectors.toList()));
        tap(clockRoot, "3小时20分钟");
        // Tapping the open session opens the tasting form in its ending mode for session 801.
        JudgeClockActivity end = next(JudgeClockActivity.class);
        View root = end.getWindow().getDecorView();
        waitUntil("the session", () -> texts(root).contains("鸿运名烟名酒品鉴室"));
        locate(end);
        click(end, R.id.judge_clock_person_type_tv);
        // The guest type list is a popup window; its content view is searched for the entry text.
        tap(shadowOf(end.getApplication()).getLatestPopupWindow().getContentView(), "消费者");
        type(end, R.id.judge_clock_person_count_et, "6");
        type(end, R.id.judge_clock_cost_money_et, "900");
        click(end, R.id.judge_clock_scan_code_ll);
        // The scan screen is never shown; its result, a scanned code, is handed straight back to
        // the form as the for-result reply.
        shadowOf(end).receiveResult(shadowOf(end).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("code", "QR-BOX-01"));
        // The scanned code adds bottles to the session; the line shown is the product with its
        // count.
        waitUntil("the bottles", () -> texts(root).contains("普罗维克·酱香典藏 53度 500ml　x2"));
        photo(end, R.id.judge_clock_img_rv, R.id.visit_clock_img_item_iv);
        click(end, R.id.judge_clock_submit_tv);
        // Closing the success dialog ends the flow; the backend already holds the ended session at
        // this point.
        Screens.press(dialog("品鉴结束成功！").getWindow().getDecorView(), R.id.visit_submit_ok_tv);
        JsonObject ended = Backend.records("sign_judges").stream().filter(j -> j.get("id").getAsInt() == 801).findFirst().get();
        // The guest count typed as 6 is stored as text.
        assertEquals("6", ended.get("person_count").getAsString());
        assertEquals(2, ended.getAsJsonArray("items").size());
        // the ended session opens its detail with its end and its bottles
        JudgeClockInfoActivity detail = launch(new Intent(frame, JudgeClockInfoActivity.class).putExtra("id", 801L));
        // The end time is shown in the same dotted date, full-width space, time layout as the
        // visit detail.
        String over = ended.get("sign_end_time").getAsString();
        waitUntil("the ended session", () -> texts(detail.getWindow().getDecorView()).containsAll(List.of(
                over.substring(0, 10).replace('-', '.') + "　" + over.substring(11), "普罗维克·酱香典藏 53度 500ml　x2")));
        click(frame, R.id.home_page_clock_iv);
        HomeClockActivity again = next(HomeClockActivity.class);
        // The open sessions list hides once no session is open, so this proves session 801 is
        // closed.
        waitUntil("the open sessions", () -> again.findViewById(R.id.home_clock_wait_rv).getVisibility() == View.GONE);

        // A new session starts from the same hub; the form here has no session id, so submitting
        // creates a record.
        click(again, R.id.home_clock_go_judge_ll);
        JudgeClockActivity start = next(JudgeClockActivity.class);
        locate(start);
        type(start, R.id.judge_clock_address_et, "百味酒行品鉴室");
        click(start, R.id.judge_clock_submit_tv);
        dialog("品鉴打卡成功！");
        // Exactly one record carries the new address, so the submit did not save twice.
        assertEquals(1, Backend.records("sign_judges").stream().filter(j -> j.get("sign_address").getAsString().equals("百味酒行品鉴室")).count());
        // the tab of today's tasting check-ins shows the new session
        tap(again.getWindow().getDecorView(), "品鉴打卡");
        // The new session appears under the tab of today's tasting check-ins without reopening the
        // hub.
        waitUntil("today's session", () -> find(again.getWindow().getDecorView(), "百味酒行品鉴室") != null);
    }

    /** An outlet registered with a photo shows its QR code; once it follows the account the binding is confirmed. */
    @Test
    public void binding() throws IOException {
        // Binding runs main screen, bindings list, add form, QR screen, success screen; the
        // contract part then reuses the main screen still underneath.
        FrameActivity frame = mainScreen();
        click(frame, R.id.home_page_binding_tv);
        MyBindingListActivity list = next(MyBindingListActivity.class);
        View listRoot = list.getWindow().getDecorView();
        // The list is loaded from the backend; waiting for one row first avoids asserting on a
        // half-filled list.
        waitUntil("the bindings", () -> find(listRoot, "鸿运名烟名酒—网点") != null);
        waitUntil("the texts 百味酒行—经销商, 未签约, 已签约", () -> texts(listRoot).containsAll(List.of("百味酒行—经销商", "未签约", "已签约")));

        click(list, R.id.my_binding_list_add_tv);
        MyBindingActivity add = next(MyBindingActivity.class);
        // The outlet type popup must be opened before its entries can be tapped.
        click(add, R.id.my_binding_select_point_type_ll);
        tap(shadowOf(add.getApplication()).getLatestPopupWindow().getContentView(), "经销商");
        type(add, R.id.my_binding_point_name_et, "新开酒坊");
        type(add, R.id.my_binding_contact_name_et, "周老板");
        type(add, R.id.my_binding_contact_phone_et, "13911110009");
        // The binding form's add tile has its own id, unlike the visit grids, hence the tile
        // parameter of `photo`.
        photo(add, R.id.my_binding_img_rv, R.id.implement_img_item_add_siv);
        click(add, R.id.my_binding_submit_tv);
        // Only a complete, accepted submit moves on to the QR screen; the record below is read
        // after it.
        next(BindingQRCodeActivity.class);
        JsonObject saved = Backend.records("point_bounds").stream()
                .filter(b -> b.get("bound_point_name").getAsString().equals("新开酒坊")).findFirst().get();
        assertEquals(2, saved.get("bound_point_type").getAsInt());
        // As with visits, the binding's photo is linked to its record through `item_id`.
        assertEquals(1, AttachmentDao.getInstance(add).queryList().stream()
                .filter(a -> a.getItem_id() == saved.get("id").getAsLong()).count());

        // the outlet opens the address of the QR code and follows the account
        new URL(Backend.ensureStarted().url() + "erp/action/public_update_enable_byid.action?id=" + saved.get("id").getAsLong())
                .openStream().close();
        // The success screen appears after the backend action marks the binding enabled.
        BindingSuccessActivity success = next(BindingSuccessActivity.class);
        waitUntil("the binding", () -> texts(success.getWindow().getDecorView())
                .containsAll(List.of("新开酒坊", "经销商", "周老板", "13911110009")));
        // bound to the account, the outlet can sign a five-code contract
        click(frame, R.id.home_page_signing_tv);
        // The outlet now bound can be picked in the contract form's customer picker.
        FiveCodeContractAddActivity sign = next(FiveCodeContractAddActivity.class);
        pick(sign, R.id.five_code_contract_add_select_point_ll, "新开酒坊");
        // The picker's result must have been applied to the form before the authentication choice,
        // which needs a customer chosen first (see requestRules).
        waitUntil("the outlet", () -> texts(sign.getWindow().getDecorView()).contains("新开酒坊"));
        // with no authentication on file it signs personally, and its contract's change keeps that method
        click(sign, R.id.five_code_contract_add_select_auth_ll);
        // The outlet has no authentication on file, so the personal method is chosen explicitly.
        Screens.pick("个人签署");
        click(sign, R.id.five_code_contract_add_select_point_type_ll);
        tap(shadowOf(sign.getApplication()).getLatestPopupWindow().getContentView(), "烟酒店");
        type(sign, R.id.five_code_contract_add_bond_et, "2000");
        // Months count from 0, so 0 is January and 11 is December; the contract spans one calendar
        // year.
        date(sign, R.id.five_code_contract_add_select_start_time_ll, 2027, 0, 1);
        date(sign, R.id.five_code_contract_add_select_end_time_ll, 2027, 11, 31);
        pick(sign, R.id.five_code_contract_add_select_product_ll, "普罗维克·酱香典藏 53度 500ml");
        RecyclerView products = sign.findViewById(R.id.five_code_contract_add_detail_rv);
        waitUntil("the product", () -> products.getChildCount() == 1);
        // The count field sits inside the product row; 3 bottles at 598 each give the ￥1794 total
        // read back below.
        Screens.<EditText>inSight(products.getChildAt(0), R.id.five_code_product_adapter_product_count_et).setText("3");
        type(sign, R.id.five_code_contract_add_bank_of_deposit_et, "中国银行上海龙华支行");
        type(sign, R.id.five_code_contract_add_account_et, "新开酒坊");
        type(sign, R.id.five_code_contract_add_account_number_et, "6216610000000009");
        click(sign, R.id.five_code_contract_add_select_province_ll);
        // The region picker is a dialog that opens with a preselected region; confirming it keeps
        // that region.
        tap(dialog("确定").getWindow().getDecorView(), "确定");
        type(sign, R.id.five_code_contract_add_point_address_et, "龙华中路12号");
        click(sign, R.id.five_code_contract_add_submit_data_tv);
        // The toast text is put in the wait message so a refused submit shows why in the failure.
        waitUntil("the contract " + toast(), sign::isFinishing);
        long contract = Backend.records("point_agreements").stream().filter(c -> c.get("point_name").getAsString().equals("新开酒坊"))
                .findFirst().get().get("id").getAsLong();
        // Opening the contract by id puts the form into change mode with the stored values.
        FiveCodeContractAddActivity change = launch(new Intent(frame, FiveCodeContractAddActivity.class).putExtra("id", contract));
        // ￥1794 is 3 × 598, so the product count survived the save; 个人签署 shows the method was
        // stored with the contract.
        waitUntil("the contract", () -> texts(change.getWindow().getDecorView()).containsAll(List.of("新开酒坊", "个人签署", "￥1794")));
        // Submits until the form closes, checking that the change is accepted with the personal
        // method kept.
        Screens.submitUntil(change, R.id.five_code_contract_add_submit_data_tv, change::isFinishing);
    }

    /** A five-code contract for a bound outlet with its products, dates, bank data, region and a photo; its detail and its change read it back. */
    @Test
    public void fiveCodeContract() throws IOException {
        // The contract is made for the seeded outlet 鸿运名烟名酒, whose bank data the form fills in
        // itself once the outlet is picked.
        FrameActivity frame = mainScreen();
        click(frame, R.id.home_page_signing_tv);
        FiveCodeContractAddActivity add = next(FiveCodeContractAddActivity.class);
        pick(add, R.id.five_code_contract_add_select_point_ll, "鸿运名烟名酒");
        EditText account = add.findViewById(R.id.five_code_contract_add_account_number_et);
        // The account number arrives from the backend after the pick, so later typing waits for it
        // and cannot be overwritten.
        waitUntil("the outlet's bank data", () -> account.getText().toString().equals("6222020000000951"));
        click(add, R.id.five_code_contract_add_select_point_type_ll);
        tap(shadowOf(add.getApplication()).getLatestPopupWindow().getContentView(), "烟酒店");
        type(add, R.id.five_code_contract_add_bond_et, "25000");
        // Month 4 is May and month 3 is April because months count from 0; the detail below reads
        // 2019-05-01 and 2020-04-30.
        date(add, R.id.five_code_contract_add_select_start_time_ll, 2019, 4, 1);
        date(add, R.id.five_code_contract_add_select_end_time_ll, 2020, 3, 30);
        pick(add, R.id.five_code_contract_add_select_product_ll, "普罗维克·酱香典藏 53度 500ml");
        RecyclerView products = add.findViewById(R.id.five_code_contract_add_detail_rv);
        waitUntil("the product", () -> products.getChildCount() == 1);
        // 36 bottles at 598 each give the ￥21528 total.
        Screens.<EditText>inSight(products.getChildAt(0), R.id.five_code_product_adapter_product_count_et).setText("36");
        click(add, R.id.five_code_contract_add_select_province_ll);
        tap(dialog("确定").getWindow().getDecorView(), "确定");
        type(add, R.id.five_code_contract_add_point_address_et, "龙华中路12号");
        // the superior dealer among the group's dealers
        pick(add, R.id.five_code_contract_add_select_superior_point_ll, "百味酒行");
        photo(add, R.id.five_code_contract_add_image_rv, R.id.contract_img_item_add_siv);
        // The outlet is authenticated, so the form shows the enterprise method; the total must be
        // computed before submitting.
        waitUntil("the texts 企业签署, ￥21528", () -> texts(add.getWindow().getDecorView()).containsAll(List.of("企业签署", "￥21528")));
        click(add, R.id.five_code_contract_add_submit_data_tv);
        waitUntil("the contract", add::isFinishing);
        // Contract 971 is the seeded signed contract; the new one is taken as the first other
        // record.
        JsonObject saved = Backend.records("point_agreements").stream().filter(c -> c.get("id").getAsInt() != 971).findFirst().get();
        assertEquals(1, AttachmentDao.getInstance(add).queryList().stream()
                .filter(a -> a.getItem_id() == saved.get("id").getAsLong()).count());

        // this year's five-code contracts in OA审批: a tapped row offers its detail and its change
        Screens.openTile(frame, "OA审批");
        // The OA screen is reached through its tile on the main screen, not from the contract
        // form.
        OAManagemetActivity oa = next(OAManagemetActivity.class);
        ((RadioButton) oa.findViewById(R.id.oa_management_five_code_list_rb)).setChecked(true);
        // The five-code tab must be checked before its fragment's page is read.
        View contracts = page(oa, FiveCodeContractFragment.class);
        waitUntil("the new contract", () -> find(contracts, "五码合同-鸿运名烟名酒") != null);
        waitUntil("its outlet's sign authentication", () -> texts(contracts).contains("已认证"));
        // No row is expanded yet, so the row's action texts are not on show.
        assertFalse(texts(contracts).contains("查看详情"));
        // The first tap expands the row; `tapRow` then taps one of its actions, text2 for the
        // detail, text1 for the change.
        tap(contracts, "五码合同-鸿运名烟名酒");
        Screens.tapRow(contracts, "五码合同-鸿运名烟名酒", R.id.visit_info_item_text2);
        FiveCodeContractDetailActivity detail = next(FiveCodeContractDetailActivity.class);
        // The detail reads back every field entered, the dates already in yyyy-MM-dd form.
        waitUntil("the contract", () -> texts(detail.getWindow().getDecorView()).containsAll(List.of("鸿运名烟名酒", "烟酒店", "25000",
                "2019-05-01", "2020-04-30", "普罗维克·酱香典藏 53度 500ml", "36", "￥21528", "龙华中路12号", "上海鸿运名烟名酒商行")));
        // The e-contract link is shown only once a contract is signed, so this new contract must
        // not offer it.
        assertFalse("no e-contract before it is signed", texts(detail.getWindow().getDecorView()).contains("查看电子合同"));

        // The contracts list is still the OA fragment under the closed detail, so its row actions
        // remain reachable.
        Screens.tapRow(contracts, "五码合同-鸿运名烟名酒", R.id.visit_info_item_text1);
        FiveCodeContractAddActivity change = next(FiveCodeContractAddActivity.class);
        View root = change.getWindow().getDecorView();
        // 百味酒行 here shows that the superior dealer was stored and read back.
        waitUntil("the contract", () -> texts(root).containsAll(List.of("修改合同", "鸿运名烟名酒", "烟酒店", "25000", "2020-04-30",
                "普罗维克·酱香典藏 53度 500ml", "36", "￥21528", "龙华中路12号", "百味酒行")));
        // its amounts under their captions, the advance bond none
        assertTrue(texts(root).toString(), List.of("|保证金|25000|", "|代垫保证金|0|").stream().allMatch(String.join("|", texts(root))::contains));
        // Only the bond changes; the total of ￥21528 must stay, since it comes from the products,
        // not the bond.
        type(change, R.id.five_code_contract_add_bond_et, "22000");
        click(change, R.id.five_code_contract_add_submit_data_tv);
        waitUntil("the change " + toast(), change::isFinishing);
        // The detail is relaunched by table id so it reloads the changed contract from the
        // backend.
        FiveCodeContractDetailActivity again = launch(new Intent(frame, FiveCodeContractDetailActivity.class).putExtra("table_id", saved.get("id").getAsLong()));
        waitUntil("the changed contract", () -> texts(again.getWindow().getDecorView()).containsAll(List.of("22000", "￥21528", "36")));

        // a signed contract's e-contract opens at the address the e-contract service gives
        FiveCodeContractDetailActivity signed = launch(new Intent(frame, FiveCodeContractDetailActivity.class).putExtra("table_id", 971L));
        // The screen fetches the e-contract address asynchronously; waiting for its private `path`
        // field ensures the click below has an address to open.
        waitUntil("the e-contract", () -> signed.findViewById(R.id.five_code_contract_detail_electronic_ll).getVisibility() == View.VISIBLE
                && ReflectionHelpers.getField(signed, "path") != null);
        click(signed, R.id.five_code_contract_detail_go_electronic_ll);
        // The address handed to the web view is the one the backend serves for contract 971.
        assertEquals(Backend.ensureStarted().url() + "files/BS-971.html", shadowOf(signed).getNextStartedActivity().getStringExtra("url"));
    }

    /** The group's cost requests: the shipped tasting wine request and its tracking, a new tasting wine request, a new treat request, a treat request urged and changed. */
    @Test
    public void groupCostRequests() {
        // Cost requests need the group loaded, so the group name is awaited before the cost entry
        // is tapped.
        FrameActivity frame = mainScreen();
        waitUntil("the group", () -> find(frame.getWindow().getDecorView(), "上海一组") != null);
        click(frame, R.id.home_page_cost_tv);
        CostApplyActivity cost = next(CostApplyActivity.class);
        View root = cost.getWindow().getDecorView();
        // The seeded tasting wine request is shipped; its status text marks the list as loaded.
        waitUntil("the tasting wine requests", () -> find(root, "已发货") != null);
        // ￥9,000 is the month's budget and ￥0 the amount used, which changes once the new request
        // below is counted.
        waitUntil("the month's budget, none used by this month's requests yet", () -> texts(root).containsAll(List.of("组员", "￥9,000", "￥0")));
        // 全部 opens the seeded request's detail.
        tap(root, "全部");
        JudgeApplyInfoActivity judge = next(JudgeApplyInfoActivity.class);
        View judgeRoot = judge.getWindow().getDecorView();
        waitUntil("the request", () -> texts(judgeRoot).containsAll(List.of("￥2,392", "上海市-上海市-徐汇区", "漕溪北路88号",
                "普罗维克·酱香典藏 53度 500ml", "【上海徐汇】已签收，签收人：张三")));
        // A shipped request can no longer be changed, so its detail has no change button.
        assertFalse("a shipped request offers no change", texts(judgeRoot).contains("修改"));
        click(judge, R.id.judge_apply_info_logistics_tv);
        // The tracking dialog shows the first tracking event, the pickup.
        dialog("【上海】已揽收");

        // a new tasting wine request: the list, pulled, shows it under review with its product, and it opens
        View judges = page(cost, JudgeApplyFragment.class);
        // The add button is part of the list page, so it is pressed inside the fragment's view.
        Screens.press(judges, R.id.cost_apply_list_add_tv);
        JudgeApplyAddActivity wine = next(JudgeApplyAddActivity.class);
        pick(wine, R.id.judge_apply_add_product_ll, "普罗维克·酱香经典 53度 500ml");
        RecyclerView bottles = wine.findViewById(R.id.judge_apply_add_rv);
        waitUntil("the product", () -> bottles.getChildCount() == 1);
        Screens.<EditText>inSight(bottles.getChildAt(0), R.id.judge_product_item_count_et).setText("3");
        // The region dialog opens preselected; confirming keeps it.
        click(wine, R.id.judge_apply_add_region_tv);
        tap(dialog("确定").getWindow().getDecorView(), "确定");
        type(wine, R.id.judge_apply_add_address_et, "龙华中路12号");
        // The current money text has the form used/budget; only the part before the slash, this
        // request's amount, is compared later.
        String amount = ((TextView) wine.findViewById(R.id.judge_apply_add_current_money_tv)).getText().toString().split("/")[0];
        click(wine, R.id.judge_apply_add_submit_tv);
        waitUntil("the request " + toast(), wine::isFinishing);
        ((XRecyclerView) judges.findViewById(R.id.cost_apply_list_rv)).refresh();
        // Only after the list reloads does it show the new request.
        waitUntil("the new request", () -> find(judges, "普罗维克·酱香经典 53度 500ml") != null);
        waitUntil("the texts 审核中", () -> texts(judges).contains("审核中"));
        // The row is opened through its whole-row view, `judge_apply_list_all_ll`.
        Screens.tapRow(judges, "普罗维克·酱香经典 53度 500ml", R.id.judge_apply_list_all_ll);
        JudgeApplyInfoActivity mine = next(JudgeApplyInfoActivity.class);
        waitUntil("the request", () -> texts(mine.getWindow().getDecorView()).containsAll(List.of("您的品鉴酒申请正在审核中",
                "普罗维克·酱香经典 53度 500ml", "3", amount, "龙华中路12号", "上海分公司 分公司经理（李四）")));
        // A new cost screen is opened so the used amount is loaded afresh, not read from the
        // screen opened before the request.
        click(frame, R.id.home_page_cost_tv);
        CostApplyActivity used = next(CostApplyActivity.class);
        waitUntil("the money used this month", () -> texts(used.getWindow().getDecorView()).contains(amount));

        ((RadioButton) cost.findViewById(R.id.cost_apply_treat_rb)).setChecked(true);
        // The treat page is read after switching the radio button, so its fragment is the one on
        // show.
        View treats = page(cost, TreatApplyFragment.class);
        waitUntil("the treat requests", () -> find(treats, "江南人家酒楼") != null);
        Screens.press(treats, R.id.cost_apply_list_add_tv);
        TreatApplyAddActivity add = next(TreatApplyAddActivity.class);
        locate(add);
        click(add, R.id.treat_apply_add_time_tv);
        // Confirms the time dialog with its preset time.
        confirm();
        person(add, R.id.treat_apply_add_person_rv, 0, "陈总", "13911113333", "经销商");
        // A second person row must be added before `person` can fill position 1.
        click(add, R.id.treat_apply_add_new_person_tv);
        person(add, R.id.treat_apply_add_person_rv, 1, "刘经理", "13911114444", "采购");
        type(add, R.id.treat_apply_add_address_et, "百味酒楼");
        type(add, R.id.treat_apply_add_per_capita_et, "80");
        type(add, R.id.treat_apply_add_person_count_et, "5");
        click(add, R.id.treat_apply_add_submit_tv);
        waitUntil("the request", add::isFinishing);
        JsonObject saved = Backend.records("cost_treat_applies").stream()
                .filter(t -> "百味酒楼".equals(t.get("writeAddress").getAsString())).findFirst().get();
        // 80 per person times 5 persons gives 400.0, stored as text.
        assertEquals("400.0", saved.get("apply_amount").getAsString());
        // Persons are stored as a JSON array; the first row's name comes first.
        assertEquals("陈总", saved.getAsJsonArray("apply_detial_str").get(0).getAsJsonObject().get("names").getAsString());
        // The address is sent under both `writeAddress` and `write_address`; both keys are
        // checked.
        assertEquals("百味酒楼", saved.get("write_address").getAsString());
        // the list, pulled, shows the new request; its detail reads both persons
        ((XRecyclerView) treats.findViewById(R.id.cost_apply_list_rv)).refresh();
        waitUntil("the new request", () -> find(treats, "百味酒楼") != null);
        tap(treats, "百味酒楼");
        TreatApplyInfoActivity two = next(TreatApplyInfoActivity.class);
        // Both persons, with phone and job, show in the detail.
        Screens.shows(two, "陈总", "13911113333", "刘经理", "13911114444", "采购");

        // The seeded request 江南人家酒楼 is still under review, so it offers calling and changing.
        tap(treats, "江南人家酒楼");
        TreatApplyInfoActivity info = next(TreatApplyInfoActivity.class);
        View infoRoot = info.getWindow().getDecorView();
        // 80 per person for 6 persons gives ￥480.
        waitUntil("the request", () -> texts(infoRoot).containsAll(List.of("您的请吃申请正在审核中", "人均￥80", "共6人", "￥480", "周经理",
                "上海分公司 分公司经理（李四）")));
        // the approvers' phones come with their own reply: tapped before it, the screen says it finds none
        Screens.submitUntil(info, R.id.treat_apply_info_call_tv, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("李四：13800138000"));
        // Changing opens the same add form, filled from the stored request.
        click(info, R.id.treat_apply_info_modify_tv);
        TreatApplyAddActivity change = next(TreatApplyAddActivity.class);
        // The form refuses submitting without a fix, so the change form also needs one.
        locate(change);
        waitUntil("the request", () -> texts(change.getWindow().getDecorView()).contains("江南人家酒楼"));
        type(change, R.id.treat_apply_add_per_capita_et, "90");
        click(change, R.id.treat_apply_add_submit_tv);
        waitUntil("the change", change::isFinishing);
        // 90 per person for the same 6 persons gives 540.0 on request 1051.
        assertEquals("540.0", Backend.records("cost_treat_applies").stream()
                .filter(t -> t.get("id").getAsInt() == 1051).findFirst().get().get("apply_amount").getAsString());
    }

    /** A travel request with the person to visit, its times, start and destination; the list, pulled, shows it under review, and it opens. */
    @Test
    public void travelRequest() {
        FrameActivity frame = mainScreen();
        waitUntil("the group", () -> find(frame.getWindow().getDecorView(), "上海一组") != null);
        click(frame, R.id.home_page_cost_tv);
        CostApplyActivity cost = next(CostApplyActivity.class);
        // The cost screen's figures loading marks the screen ready before the travel tab is
        // chosen.
        waitUntil("the group's figures", () -> texts(cost.getWindow().getDecorView()).contains("组员"));
        ((RadioButton) cost.findViewById(R.id.cost_apply_travel_rb)).setChecked(true);
        View travels = page(cost, TravelApplyFragment.class);
        // ￥1,500 is the seeded travel request's amount, which also shows the list is loaded.
        waitUntil("the travel requests", () -> texts(travels).containsAll(List.of("杭州市西湖区", "成功", "￥1,500")));
        // The empty-list hint must not show beside a loaded list.
        assertFalse("the hint of an empty list", texts(travels).contains("暂⽆出差申请记录"));
        Screens.press(travels, R.id.cost_apply_list_add_tv);
        TravelApplyAddActivity add = next(TravelApplyAddActivity.class);
        // Travel rows reuse the treat person row layout and add a purpose field, filled through
        // the row `person` returns.
        View row = person(add, R.id.travel_apply_add_rv, 0, "陈总", "13911113333", "经销商");
        Screens.<EditText>inSight(row, R.id.treat_person_item_purpose_et).setText("新品推介");
        click(add, R.id.travel_apply_add_new_visit_tv);
        row = person(add, R.id.travel_apply_add_rv, 1, "刘经理", "13911114444", "采购");
        Screens.<EditText>inSight(row, R.id.treat_person_item_purpose_et).setText("签约洽谈");
        // Each time dialog is confirmed with its preset time.
        click(add, R.id.travel_apply_add_start_time_tv);
        confirm();
        click(add, R.id.travel_apply_add_end_time_tv);
        confirm();
        // Start and destination differ here; `requestRules` shows the refusal when they match.
        place(add, R.id.travel_apply_add_starting_point_tv, "上海市徐汇区");
        place(add, R.id.travel_apply_add_destination_tv, "杭州市西湖区");
        type(add, R.id.travel_apply_add_cost_et, "800");
        click(add, R.id.travel_apply_add_submit_tv);
        waitUntil("the request", add::isFinishing);

        ((XRecyclerView) travels.findViewById(R.id.cost_apply_list_rv)).refresh();
        // The new request is found by its start place, which no seeded request has.
        waitUntil("the new request", () -> find(travels, "上海市徐汇区") != null);
        waitUntil("the texts 审核中, ￥800", () -> texts(travels).containsAll(List.of("审核中", "￥800")));
        tap(travels, "上海市徐汇区");
        TravelApplyInfoActivity info = next(TravelApplyInfoActivity.class);
        waitUntil("the request", () -> texts(info.getWindow().getDecorView())
                .containsAll(List.of("您的出差申请正在审核中", "陈总", "新品推介", "刘经理", "签约洽谈", "上海市徐汇区", "杭州市西湖区", "￥800")));
    }

    /** The group's figures failing to come, the cost screen still changes tabs. */
    @Test
    public void costTabWithoutFigures() {
        FrameActivity frame = mainScreen();
        waitUntil("the group", () -> find(frame.getWindow().getDecorView(), "上海一组") != null);
        // The logged-in user's group record is changed before the cost screen loads it.
        JsonObject group = Backend.records("group_info").stream().filter(g -> g.get("user_id").getAsInt() == 1001).findFirst().get();
        // A non-numeric target in a money field makes the figures fail to load, which the toast
        // below reports.
        group.addProperty("curEatTargetMoney", "未定");
        Backend.put("group_info", group);
        click(frame, R.id.home_page_cost_tv);
        CostApplyActivity cost = next(CostApplyActivity.class);
        // `String.valueOf` keeps a missing toast from throwing, so the wait keeps going until the
        // error toast appears.
        waitUntil("the failed figures", () -> String.valueOf(toast()).startsWith("数据错误"));
        ((RadioButton) cost.findViewById(R.id.cost_apply_treat_rb)).setChecked(true);
        // The treat tab is page 1 of the pager, so the tab change still reaches the pager with no
        // figures.
        assertEquals(1, ((android.support.v4.view.ViewPager) cost.findViewById(R.id.cost_apply_hcvp)).getCurrentItem());
    }

    /** Cost requests are for group members only; check-ins refuse what they lack: a visit without its photos, a tasting session outside its 3-24 hours. */
    @Test
    public void memberAndCheckInRules() {
        JsonObject member = Backend.records("group_info").stream().filter(g -> g.get("user_id").getAsInt() == 1001).findFirst().get();
        // An empty group name makes the user a non-member.
        member.addProperty("groupName", "");
        Backend.put("group_info", member);
        JsonObject session = Backend.records("sign_judges").get(0);
        // 100 minutes is 1 hour 40 minutes, under the 3 hours a session must run before it may be
        // ended.
        session.addProperty("sign_start_time", minutesAgo(100));
        Backend.put("sign_judges", session);
        FrameActivity frame = mainScreen();
        // The group info row hides for a non-member; its hiding shows the home page has read the
        // changed record.
        waitUntil("the home page", () -> frame.findViewById(R.id.home_page_sign_info_ll).getVisibility() == View.GONE);
        click(frame, R.id.home_page_cost_tv);
        refused("非小组成员无法使用此功能");

        click(frame, R.id.home_page_clock_iv);
        HomeClockActivity clock = next(HomeClockActivity.class);
        // The duration text confirms the changed start time was applied.
        waitUntil("the open session", () -> find(clock.getWindow().getDecorView(), "1小时40分钟") != null);
        tap(clock.getWindow().getDecorView(), "1小时40分钟");
        refused("已经超过持续时间");

        click(clock, R.id.home_clock_go_visit_ll);
        VisitClockActivity visit = next(VisitClockActivity.class);
        // Submitting before any fix is refused first, before any other field is checked.
        click(visit, R.id.visit_clock_submit_tv);
        refused("当前位置未获取成功，请重新进入该界面");
        locate(visit);
        type(visit, R.id.visit_clock_address_et, "新开酒坊");
        click(visit, R.id.visit_clock_submit_tv);
        // With a fix and an address, the shop photo group is the next thing checked.
        refused("请录入老板店铺合照");
        // Only the seeded visit remains, so neither refused submit stored anything.
        assertEquals(1, Backend.records("sign_visits").size());
    }

    /** The binding form's submit button turns active once the form is complete, also when the type is chosen last. */
    @Test
    public void bindingSubmitActiveWhenTypeChosenLast() {
        FrameActivity frame = mainScreen();
        click(frame, R.id.home_page_binding_tv);
        // Each field is filled before the type is chosen, so the type choice is the last change to
        // the form.
        click(next(MyBindingListActivity.class), R.id.my_binding_list_add_tv);
        MyBindingActivity binding = next(MyBindingActivity.class);
        type(binding, R.id.my_binding_point_name_et, "新开酒坊");
        type(binding, R.id.my_binding_contact_name_et, "周老板");
        type(binding, R.id.my_binding_contact_phone_et, "13911110009");
        click(binding, R.id.my_binding_select_point_type_ll);
        tap(shadowOf(binding.getApplication()).getLatestPopupWindow().getContentView(), "经销商");
        TextView submit = binding.findViewById(R.id.my_binding_submit_tv);
        // The active background colour must be set when the type, chosen last, completes the form.
        assertEquals(Color.parseColor("#57068C"), ((ColorDrawable) submit.getBackground()).getColor());
    }

    /** Requests refuse what is wrong: a bad phone, an outlet not yet chosen, one product twice, one place as start and destination. */
    @Test
    public void requestRules() {
        FrameActivity frame = mainScreen();
        click(frame, R.id.home_page_binding_tv);
        MyBindingListActivity bindings = next(MyBindingListActivity.class);
        click(bindings, R.id.my_binding_list_add_tv);
        MyBindingActivity binding = next(MyBindingActivity.class);
        click(binding, R.id.my_binding_select_point_type_ll);
        tap(shadowOf(binding.getApplication()).getLatestPopupWindow().getContentView(), "网点");
        type(binding, R.id.my_binding_point_name_et, "新开酒坊");
        type(binding, R.id.my_binding_contact_name_et, "周老板");
        // Seven digits is too short for a phone number, so the submit is refused.
        type(binding, R.id.my_binding_contact_phone_et, "1391111");
        click(binding, R.id.my_binding_submit_tv);
        refused("请输入正确的电话号码");

        click(frame, R.id.home_page_signing_tv);
        FiveCodeContractAddActivity contract = next(FiveCodeContractAddActivity.class);
        // The authentication choice needs a customer, and none has been picked yet.
        click(contract, R.id.five_code_contract_add_select_auth_ll);
        refused("请先选择客户名称");

        // The cost screen needs the group, which is awaited again after the forms above.
        waitUntil("the group", () -> find(frame.getWindow().getDecorView(), "上海一组") != null);
        click(frame, R.id.home_page_cost_tv);
        CostApplyActivity cost = next(CostApplyActivity.class);
        waitUntil("the group's figures", () -> texts(cost.getWindow().getDecorView()).contains("组员"));
        Screens.press(page(cost, JudgeApplyFragment.class), R.id.cost_apply_list_add_tv);
        JudgeApplyAddActivity wine = next(JudgeApplyAddActivity.class);
        pick(wine, R.id.judge_apply_add_product_ll, "普罗维克·酱香经典 53度 500ml");
        // The same product picked twice is refused on the second pick.
        pick(wine, R.id.judge_apply_add_product_ll, "普罗维克·酱香经典 53度 500ml");
        refused("已经有该产品了，不能重复添加");

        ((RadioButton) cost.findViewById(R.id.cost_apply_travel_rb)).setChecked(true);
        Screens.press(page(cost, TravelApplyFragment.class), R.id.cost_apply_list_add_tv);
        TravelApplyAddActivity travel = next(TravelApplyAddActivity.class);
        // Both places go through the real location screen, so the same fix gives the same address
        // each time.
        for (int place : new int[]{R.id.travel_apply_add_starting_point_tv, R.id.travel_apply_add_destination_tv}) {
            click(travel, place);
            // The for-result record keeps the request whose code `receiveResult` uses to route the
            // answer back.
            Intent request = shadowOf(travel).getNextStartedActivityForResult().intent;
            // The location screen is launched from the recorded intent, so it gets the extras the
            // form sent.
            MyLocationActivity here = launch(shadowOf(travel).getNextStartedActivity());
            locate(here);
            waitUntil("the address", () -> texts(here.getWindow().getDecorView()).contains("上海市徐汇区漕溪北路88号"));
            click(here, R.id.my_location_confirm_tv);
            // The location screen's own result code and intent are handed back as the form's
            // reply.
            shadowOf(travel).receiveResult(request, shadowOf(here).getResultCode(), shadowOf(here).getResultIntent());
        }
        // The second answer equals the first, so the form refuses it.
        refused("出差起点与目的地不能为同一地点");
        // The start place keeps the address after the refusal.
        waitUntil("the texts 上海市徐汇区漕溪北路88号", () -> texts(travel.getWindow().getDecorView()).contains("上海市徐汇区漕溪北路88号"));
    }

    /** The time this many minutes ago, as the server writes times. */
    private static String minutesAgo(int minutes) {
        // The pattern is the server's time format, which the test's substring slicing of stored
        // times relies on.
        return LocalDateTime.now().minusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Gives the screen a GPS fix and waits until it has taken it. */
    static void locate(Activity screen) {
        // Latitude 31.22 and longitude 121.48; the longitude is what visit records store as
        // `location_gpsx`.
        Screens.locate(screen, 31.22, 121.48);
        // The screen keeps its fix in the private field `myLocation`; a non-null value means the
        // fix was taken, so later submits are not refused for lacking one.
        waitUntil("the location", () -> ReflectionHelpers.getField(screen, "myLocation") != null);
    }

    /** Taps the add tile of a photo grid and hands back a picture as the camera does. */
    static void photo(Activity screen, int grid, int tile) throws IOException {
        // Installed before every photo so the camera step gets a picture to return.
        MediaStandIn.install();
        RecyclerView rv = screen.findViewById(grid);
        // The grid fills after the screen lays it out; until then there is no tile to press.
        waitUntil("the photo grid", () -> rv.getChildCount() > 0);
        // The add tile is the grid's last item, so the last child is pressed.
        Screens.press(rv.getChildAt(rv.getChildCount() - 1), tile);
        PopupWindow choice = shadowOf(screen.getApplication()).getLatestPopupWindow();
        // Some screens offer a camera or album popup first, others go straight to the camera; only
        // a showing popup with a camera button is pressed.
        if (choice != null && choice.isShowing() && choice.getContentView().findViewById(R.id.btn_pop_camera) != null) {
            Screens.press(choice.getContentView(), R.id.btn_pop_camera);
        }
        // Consumes the camera launch so a later `next` or started-activity check does not see it.
        shadowOf(screen).getNextStartedActivity();
        takePhoto(screen);
        waitUntil("the photo", () -> true);
    }

    /** Types into the row of a cost request form's person list at this position (from 0), each field brought into sight. */
    static View person(Activity form, int list, int position, String name, String phone, String job) {
        RecyclerView rows = form.findViewById(list);
        // Rows appear only after layout or after a row is added, so the wait needs more rows than
        // the position asked for.
        waitUntil("the person row", () -> rows.getChildCount() > position);
        View row = rows.getChildAt(position);
        // Each field is brought into sight before its text is set.
        Screens.<EditText>inSight(row, R.id.treat_person_item_names_et).setText(name);
        Screens.<EditText>inSight(row, R.id.treat_person_item_phone_et).setText(phone);
        Screens.<EditText>inSight(row, R.id.treat_person_item_job_et).setText(job);
        // The row is returned so callers can fill fields this helper does not, such as a travel
        // row's purpose.
        return row;
    }

    /** Hands the place picker's answer, a place with this name, back to the form that opened it. */
    static void place(Activity form, int opener, String name) {
        click(form, opener);
        // The started picker is never shown; only its request is taken to route the answer.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        // The form reads the place from the extra named "date", a `LocationBean` with this name
        // and fixed coordinates.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("date", new LocationBean(name, 31.2, 121.4)));
    }

    /** Opens the picker a form starts for a result, picks the entry showing this text and hands the result back. */
    static void pick(Activity form, int opener, String entry) {
        click(form, opener);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        // Unlike `place`, the real picker runs, launched from the recorded intent, so its list
        // comes from the backend.
        Activity picker = launch(shadowOf(form).getNextStartedActivity());
        View root = picker.getWindow().getDecorView();
        // The picker loads its entries asynchronously; tapping waits until the entry text is on
        // show.
        waitUntil(entry, () -> find(root, entry) != null);
        tap(root, entry);
        // The picker's own result is passed back, so whatever it sets on a tap reaches the form.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks a date in the date dialog a form opens (month from 0). */
    static void date(Activity form, int opener, int year, int month, int day) {
        click(form, opener);
        // Finds the date dialog the opener showed, so the date set below applies to that field
        // only.
        DatePickerDialog dialog = Screens.dialog(DatePickerDialog.class);
        dialog.updateDate(year, month, day);
        // `button1` is the dialog's positive button, which applies the date to the form.
        Screens.press(dialog.getWindow().getDecorView(), android.R.id.button1);
    }

    /** Locating refused for want of permission: the treat request form hides its loading dialog, says why and takes no location. */
    @Test
    @Config(shadows = NoLocationPermission.class)
    public void treatRequestLocatingRefused() {
        // Started on its own, apart from the main screen, so the form's own locating is the only
        // source of the refusal.
        TreatApplyAddActivity add = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TreatApplyAddActivity.class));
        // The loading dialog shown while locating must end up hidden even though locating throws.
        waitUntil("the loading dialog gone", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.privovik.sts.net.LoadDialog && d.isShowing()));
        assertEquals("缺少定位权限", toast());
        // The refused request leaves the fix unset.
        assertEquals(null, ReflectionHelpers.getField(add, "myLocation"));
        // With no fix the location text stays empty.
        assertEquals("", ((android.widget.TextView) add.findViewById(R.id.treat_apply_add_location_tv)).getText().toString());
    }

    /** The LYX screen opens without holding the main thread (timed on its second opening, resources loaded). */
    @Test
    public void lyxOpensWithoutBlocking() {
        // The first build loads classes and resources, so only the second opening is timed.
        org.robolectric.Robolectric.buildActivity(com.privovik.sts.LYX.class).setup();
        long start = System.currentTimeMillis();
        org.robolectric.Robolectric.buildActivity(com.privovik.sts.LYX.class).setup();
        // The 2000 ms bound covers the second opening only; a wait on the main thread during setup
        // would push it over.
        assertTrue("opened in " + (System.currentTimeMillis() - start) + " ms", System.currentTimeMillis() - start < 2000);
    }

    /** A phone that refuses the app its location: asking for fixes throws, as Android does then. */
    @org.robolectric.annotation.Implements(android.location.LocationManager.class)
    public static class NoLocationPermission extends org.robolectric.shadows.ShadowLocationManager {
        /**
         * Only this overload, with a looper, is replaced; throwing `SecurityException` is how
         * Android answers a missing location permission.
         */
        @org.robolectric.annotation.Implementation
        protected void requestLocationUpdates(String provider, long minTime, float minDistance,
                android.location.LocationListener listener, android.os.Looper looper) {
            // The exception reaches the form, which must handle it; the test checks the toast and
            // the unset fix it leaves.
            throw new SecurityException("no location permission");
        }
    }
}
