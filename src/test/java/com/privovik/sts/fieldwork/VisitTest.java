package com.privovik.sts.fieldwork;

import static com.privovik.sts.Screens.confirm;
import static com.privovik.sts.Screens.find;
import static com.privovik.sts.Screens.giveBack;
import static com.privovik.sts.Screens.leaveScreens;
import static com.privovik.sts.Screens.listed;
import static com.privovik.sts.Screens.longPress;
import static com.privovik.sts.Screens.openTile;
import static com.privovik.sts.Screens.page;
import static com.privovik.sts.Screens.picker;
import static com.privovik.sts.Screens.root;
import static com.privovik.sts.Screens.repeatUntil;
import static com.privovik.sts.Screens.shows;
import static com.privovik.sts.Screens.submitUntil;
import static com.privovik.sts.Screens.takePhoto;
import static com.privovik.sts.Screens.tap;
import static com.privovik.sts.Screens.tapRing;
import static com.privovik.sts.Screens.tapRow;
import static com.privovik.sts.Screens.text;
import static com.privovik.sts.Screens.typeInRow;
import static com.privovik.sts.Screens.uploadQueued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.privovik.sts.AppTest;
import com.privovik.sts.Geocoding;
import com.privovik.sts.MediaStandIn;
import com.privovik.sts.R;
import com.privovik.sts.Screens;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.frame.FrameActivity;
import com.privovik.sts.function.visit.DisplayEntryActivity;
import com.privovik.sts.function.visit.MemoAndImageActivity;
import com.privovik.sts.function.visit.PlanManagementActivity;
import com.privovik.sts.function.visit.SelectDotActivity;
import com.privovik.sts.function.visit.ShopInvitingInfoActivity;
import com.privovik.sts.function.visit.StockActivity;
import com.privovik.sts.function.visit.VisitDetileActivity;
import com.privovik.sts.function.visit.VisitInfoActivity;
import com.privovik.sts.function.visit.VisitManagementActivity;
import com.privovik.sts.function.visit.VisitPromotionActivity;
import com.privovik.sts.function.visit.VisitSelectCustomerActivity;
import com.privovik.sts.function.visit.VisitPromotionActivity;
import com.privovik.sts.function.visit.VisitSelectAddProductActivity;
import com.privovik.sts.function.visit.VisitSelectManagerActivity;
import com.privovik.sts.function.visit.VisitingActivity;
import com.privovik.sts.function.visit.fragment.VisitCProductsFragment;
import com.privovik.sts.function.visit.fragment.VisitPolicyFragment;
import com.privovik.sts.function.visit.fragment.VisitStockFragment;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.view.SelectPieView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import standin.Backend;

/** Visit plans, visits section by section, on-site visits, visit records, the visit KPI report. */
@Config(shadows = Geocoding.class)
public class VisitTest extends AppTest {

    /** Outlets added to today's plan, one deleted, the other visited where the user stands, then read back. */
    @Test
    public void planVisits() throws IOException {
        FrameActivity frame = mainScreen();
        openTile(frame, "拜访");
        VisitManagementActivity visits = next(VisitManagementActivity.class);
        click(visits, R.id.plan_visit_tv);
        ActivityController<PlanManagementActivity> planScreen = nextScreen(PlanManagementActivity.class);
        PlanManagementActivity plans = planScreen.get();
        View root = plans.getWindow().getDecorView();

        click(plans, R.id.add_or_update_plan);
        SelectDotActivity outlets = next(SelectDotActivity.class);
        shows(outlets, "江南人家酒楼");
        click(outlets, R.id.select_dot_confirm);
        assertEquals("请选择网点", toast());
        tap(outlets.getWindow().getDecorView(), "鸿福烟酒商行");
        tap(outlets.getWindow().getDecorView(), "江南人家酒楼");
        click(outlets, R.id.select_dot_confirm);
        waitUntil("the plan added", outlets::isFinishing);
        planScreen.pause().resume();
        shows(plans, "鸿福烟酒商行", "江南人家酒楼");
        waitUntil("the texts 未拜访", () -> texts(root).contains("未拜访"));

        longPress(root, "江南人家酒楼");
        confirm();
        waitUntil("the plan deleted", () -> find(root, "江南人家酒楼") == null);

        tap(root, "鸿福烟酒商行");
        tap(root, "开始拜访");
        locate(plans);
        finishVisit(next(VisitingActivity.class), R.id.display_label_three_rb);

        // the plan, read again, shows the outlet visited, and its details the visit
        planScreen.pause().resume();
        shows(plans, "已拜访");
        waitUntil("the texts 鸿福烟酒商行, 已拜访", () -> texts(root).containsAll(List.of("鸿福烟酒商行", "已拜访")));
        assertNull(find(root, "未拜访"));
        tap(root, "鸿福烟酒商行");
        tapRow(root, "鸿福烟酒商行", R.id.visit_info_item_info_tv);
        VisitInfoActivity info = next(VisitInfoActivity.class);
        shows(info, "鸿福烟酒商行", "张三", "0分钟", "无陈列\n无此产品");
    }

    /** A temporary visit near the user, its storefront and display entered, refused until then, and finished. */
    @Test
    public void carryOutATemporaryVisit() throws IOException {
        FrameActivity frame = mainScreen();
        openTile(frame, "拜访");
        VisitManagementActivity visits = next(VisitManagementActivity.class);
        click(visits, R.id.temporary_visit_tv);
        SelectDotActivity outlets = next(SelectDotActivity.class);
        locate(outlets);
        shows(outlets, "百味酒行");
        tap(outlets.getWindow().getDecorView(), "百味酒行");
        click(outlets, R.id.select_dot_confirm);
        VisitingActivity visiting = next(VisitingActivity.class);
        long visitId = visiting.getIntent().getLongExtra("visit_id", 0);
        assertEquals("201", Backend.records("visits").get(0).get("point_id").getAsString());
        locate(visiting);
        shows(visiting, "上海市徐汇区漕溪北路88号");
        click(visiting, R.id.visiting_over);
        assertEquals("请先录入店招", toast());

        // the storefront: its kind and one photo
        click(visiting, R.id.visiting_dianzhao_btn);
        ShopInvitingInfoActivity storefront = picker(visiting);
        click(storefront, R.id.shop_inviting_submit_tv);
        assertEquals("请选择店招类型", toast());
        click(storefront, R.id.shop_inviting_tan_rb);
        click(storefront, R.id.shop_inviting_submit_tv);
        assertEquals("请拍摄店招照片", toast());
        MediaStandIn.install();
        click(storefront, R.id.shop_inviting_take_photo_tv);
        takePhoto(storefront);
        click(storefront, R.id.shop_inviting_submit_tv);
        giveBack(visiting, storefront);
        waitUntil("the texts 1/个", () -> texts(visiting.getWindow().getDecorView()).contains("1/个"));
        click(visiting, R.id.visiting_over);
        assertEquals("请录入陈列数据", toast());

        // no display at this outlet
        click(visiting, R.id.visiting_chenlie_btn);
        DisplayEntryActivity display = picker(visiting);
        click(display, R.id.display_not_have_rb);
        click(display, R.id.display_submit_tv);
        giveBack(visiting, display);

        // the policies heard there: one of the stand-in's labels, and 其他 with what it was
        click(visiting, R.id.visiting_policy_btn);
        MemoAndImageActivity policy = picker(visiting);
        shows(policy, "陈列奖励");
        tap(policy.getWindow().getDecorView(), "陈列奖励");
        tap(policy.getWindow().getDecorView(), "其他");
        click(policy, R.id.policy_submit_tv);
        assertEquals("其他内容为必填项", toast());
        type(policy, R.id.shop_inviting_memo, "竞品买赠");
        click(policy, R.id.policy_submit_tv);
        giveBack(visiting, policy);
        click(visiting, R.id.visiting_over);
        waitUntil("the visit finished", visiting::isFinishing);
        JsonObject finished = Backend.records("visits").get(0);
        assertEquals(visitId, finished.get("id").getAsLong());
        assertEquals("1", finished.get("shop_photo_type").getAsString());
        assertEquals("1", finished.get("is_have").getAsString());
        assertEquals("上海市徐汇区漕溪北路88号", finished.get("end_address").getAsString());
        Attachment photo = AttachmentDao.getInstance(visiting).queryList().get(0);
        assertEquals(visitId, photo.getItem_id());
        assertEquals(ModelType.Shopfor_tan.getCode().intValue(), photo.getModel());

        // today's plan lists the temporary visit, its details the storefront with its photo (uploaded) and the policies
        uploadQueued(visits);
        click(visits, R.id.plan_visit_tv);
        PlanManagementActivity plans = next(PlanManagementActivity.class);
        shows(plans, "已拜访\n临时");
        tap(plans.getWindow().getDecorView(), "百味酒行");
        tapRow(plans.getWindow().getDecorView(), "百味酒行", R.id.visit_info_item_info_tv);
        VisitInfoActivity info = next(VisitInfoActivity.class);
        // finished on 漕溪北路, 8.4 km from the outlet (both points converted from the server's BD-09)
        shows(info, "百味酒行", "店招", "政策宣传", "上海市浦东新区张杨路1188号（偏移差距：8432m）");
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.visit_underling_item_img_rv)).getAdapter().getItemCount());
        tap(info.getWindow().getDecorView(), "政策宣传");
        shows(info, "陈列奖励\n其他：\n\t\t竞品买赠");

        // the month's records open the same visit: its outlet, storefront kind and photo, no display, the policies
        openTile(frame, "拜访");
        VisitManagementActivity records = next(VisitManagementActivity.class);
        shows(records, "百味酒行", "已拜访");
        tapRow(root(records), "百味酒行", R.id.visit_new_info_two_fragment_linear);
        VisitDetileActivity detail = next(VisitDetileActivity.class);
        shows(detail, "百味酒行", "张三", "店招");
        tap(root(detail), "店招");
        shows(detail, "潭酒店招");
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.visit_underling_item_img_rv)).getAdapter().getItemCount());
        tap(root(detail), "陈列");
        shows(detail, "无陈列:断货");
        tap(root(detail), "政策宣传");
        shows(detail, "陈列奖励,其他:竞品买赠");
    }

    /** The customers near the user, nearest first, an on-site visit started at one of them, refused while its sections are empty, then finished and counted there. */
    @Test
    public void carryOutAnOnSiteVisit() throws IOException {
        FrameActivity frame = mainScreen();
        openTile(frame, "拜访");
        VisitManagementActivity visits = next(VisitManagementActivity.class);
        click(visits, R.id.plan_visit_visiting);
        VisitSelectCustomerActivity near = next(VisitSelectCustomerActivity.class);
        atTheOutlet(near);
        // at 百味酒行 it comes first, not yet visited this month
        shows(near, "百味酒行", "本月拜访0次", "距你13米 | 上海市浦东新区张杨路1188号");

        // A phone lays the screen out before the reply to its first request comes; here the stand-in
        // answers within milliseconds, so it is held until the sections are laid out.
        VisitSelectManagerActivity onSite;
        synchronized (standInStore()) {
            tapRow(near.getWindow().getDecorView(), "百味酒行", R.id.visit_select_customer_05);
            onSite = next(VisitSelectManagerActivity.class);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        locate(onSite);
        shows(onSite, "百味酒行(0/13)", "氛围", "库存", "政策", "完成拜访");
        click(onSite, R.id.activity_visit_select_manager_02);
        shows(onSite, "普罗维克·酱香典藏 53度 500ml");
        // finishing waits for the user's position
        submitUntil(onSite, R.id.activity_visit_select_manager_06, () -> "陈列、广宣、店招、库存为必填项".equals(toast()));
        assertTrue(Backend.records("point_visit_records").stream().noneMatch(r -> r.has("grandItems")));

        // the display and the publicity each with an item and its count typed, the storefront a hotel's, the follow-up's memo
        click(onSite, R.id.activity_visit_select_manager_01);
        click(onSite, R.id.visit_atmosphere_fragment_display_add);
        VisitSelectAddProductActivity products = picker(onSite);
        tap(root(products), "普罗维克·酱香典藏 53度 500ml");
        giveBack(onSite, products);
        typeInRow(root(onSite), "普罗维克·酱香典藏 53度 500ml", R.id.visit_atmosphere_display_edit, "6");
        click(onSite, R.id.visit_atmosphere_fragment_guangxuan_add);
        VisitPromotionActivity materials = picker(onSite);
        tap(root(materials), "品牌宣传海报");
        giveBack(onSite, materials);
        typeInRow(root(onSite), "品牌宣传海报", R.id.visit_atmosphere_display_edit, "2");
        click(onSite, R.id.visit_atmosphere_fragment_shop_tips_hotel);
        MediaStandIn.install();
        for (int photo : new int[]{R.id.activity_back_one_add_picture_display, R.id.activity_back_one_add_picture_guangxuan, R.id.activity_back_one_add_picture_shop}) {
            click(onSite, photo);
            takePhoto(onSite);
        }
        click(onSite, R.id.activity_visit_select_manager_02);
        click(onSite, R.id.visit_atmosphere_fragment_no_stock);
        click(onSite, R.id.activity_visit_select_manager_05);
        Screens.<EditText>inSight(page(onSite, VisitCProductsFragment.class), R.id.visit_c_products_fragment_memo_other).setText("下月补货");
        submitUntil(onSite, R.id.activity_visit_select_manager_06, onSite::isFinishing);
        JsonObject done = Backend.records("point_visit_records").get(0);
        assertEquals("201", done.get("point_id").getAsString());
        String items = done.get("items").toString();
        String lines = done.get("grandItems").toString();
        assertTrue(lines, lines.contains("\"visit_item_id\":101,\"product_id\":1,\"last_count\":0,\"display_count\":6")
                && lines.contains("\"visit_item_id\":102,\"promotion_id\":1,\"last_count\":0,\"display_count\":2"));
        assertTrue(items, items.contains("\"memo\":\"下月补货\""));
        for (int type : new int[]{91, 92, 93, 81}) assertTrue(items, items.contains("\"visit_implement_type\":" + type));

        // the customers near the user again: 百味酒行 visited once this month, 鸿福烟酒商行 9 km off further down
        click(visits, R.id.plan_visit_visiting);
        VisitSelectCustomerActivity again = next(VisitSelectCustomerActivity.class);
        atTheOutlet(again);
        shows(again, "本月拜访1次", "距你13米 | 上海市浦东新区张杨路1188号");
        assertTrue(listed(root(again), "距你9251米 | 上海市徐汇区漕溪北路88号"));
    }

    /**
     * A subordinate's on-site visit in his month's records with the sections it recorded and its detail (where
     * it was made, its storefront and material with their photos), and counted in his superior's subordinates' tab.
     */
    @Test
    public void reviewVisitRecords() throws IOException {
        FrameActivity wangwu = mainScreenAs("wangwu");
        uploadQueued(visitOnSite(wangwu));
        openTile(wangwu, "拜访");
        VisitManagementActivity records = next(VisitManagementActivity.class);
        // display, materials, storefront, stock, the policy and the follow-up pages recorded
        shows(records, "百味酒行", "已拜访", "6/ 6");
        // the month's sections in the header, once the screen's replies are in (it shows the last reply of any tab:
        // first-commit code; back on 拜访记录 it shows the month's counts again)
        header(records, R.id.visit_management_radio_info, R.id.visit_management_radio_report_form, () -> List.of("动作数", "6").equals(
                List.of(text(records, R.id.visit_management_stay_visit_num1), text(records, R.id.visit_management_stay_visit_num))));
        tapRow(root(records), "百味酒行", R.id.visit_new_info_two_fragment_linear);
        VisitDetileActivity detail = next(VisitDetileActivity.class);
        shows(detail, "百味酒行", "王五", "上海市浦东新区张杨路1188号（偏移差距：13m）");
        tap(root(detail), "店招");
        shows(detail, "酒店");
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.visit_underling_item_img_rv)).getAdapter().getItemCount());
        tap(root(detail), "广宣");
        shows(detail, "门头广告牌");
        // the policy and follow-up choices by the words of their buttons
        tap(root(detail), "渠道政策");
        shows(detail, "返利");
        tap(root(detail), "陈列跟进");
        shows(detail, "宴席");

        leaveScreens();
        openTile(mainScreen(), "拜访");
        VisitManagementActivity visits = next(VisitManagementActivity.class);
        // the user's own month (the first tab) shows its figures whichever tab is checked: it is in first
        shows(visits, "拜访数");
        click(visits, R.id.visit_management_radio_subordinate);
        shows(visits, "王五", "百味酒行");
        // the totals come with the tab's own reply, which may follow its rows
        waitUntil("the subordinates' totals, 1 and 1", () -> List.of("拜访总量", "1", "今日新增", "1").equals(List.of(
                text(visits, R.id.visit_management_visit_num_today1), text(visits, R.id.visit_management_visit_num_today),
                text(visits, R.id.visit_management_stay_visit_num1), text(visits, R.id.visit_management_stay_visit_num))));
    }

    /**
     * An on-site visit left after its channel policy 流通 with what it was, and 团购, then opened again and finished:
     * the memo is sent, and the customer policy carries the options chosen only.
     */
    @Test
    public void finishAnOnSiteVisitOpenedAgain() throws IOException {
        openTile(mainScreen(), "拜访");
        VisitManagementActivity visits = next(VisitManagementActivity.class);
        VisitSelectManagerActivity left = openOnSite(visits);
        click(left, R.id.activity_visit_select_manager_04);
        View policy = page(left, VisitPolicyFragment.class);
        Screens.press(policy, R.id.visit_policy_fragment_flow);
        Screens.<EditText>inSight(policy, R.id.visit_policy_fragment_memo).setText("竞品买赠");
        Screens.press(policy, R.id.visit_policy_fragment_buy);
        click(left, R.id.toolbar_title_image);

        finishOnSite(openOnSite(visits));
        JsonObject done = Backend.records("point_visit_records").stream().filter(r -> r.has("grandItems")).findFirst().get();
        String memo = null, customer = null;
        for (com.google.gson.JsonElement e : done.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            int type = item.get("visit_implement_type").getAsInt();
            if (type == 71 && item.has("memo")) memo = item.get("memo").getAsString();
            if (type == 72 && item.has("implement_label")) customer = item.get("implement_label").getAsString();
        }
        assertEquals("竞品买赠", memo);
        assertEquals("722,9", customer);
    }

    /** Opens the on-site visit of 百味酒行 from the visits screen, standing at its door. */
    private static VisitSelectManagerActivity openOnSite(VisitManagementActivity visits) {
        click(visits, R.id.plan_visit_visiting);
        VisitSelectCustomerActivity near = next(VisitSelectCustomerActivity.class);
        atTheOutlet(near);
        shows(near, "百味酒行");
        VisitSelectManagerActivity onSite;
        synchronized (standInStore()) {
            tapRow(root(near), "百味酒行", R.id.visit_select_customer_05);
            onSite = next(VisitSelectManagerActivity.class);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        atTheOutlet(onSite);
        shows(onSite, "百味酒行(0/13)");
        return onSite;
    }

    /** Carries out an on-site visit standing at 百味酒行 (see finishOnSite); answers its screen. */
    private static VisitSelectManagerActivity visitOnSite(FrameActivity frame) throws IOException {
        openTile(frame, "拜访");
        click(next(VisitManagementActivity.class), R.id.plan_visit_visiting);
        VisitSelectCustomerActivity near = next(VisitSelectCustomerActivity.class);
        atTheOutlet(near);
        shows(near, "百味酒行");
        VisitSelectManagerActivity onSite;
        synchronized (standInStore()) {
            tapRow(near.getWindow().getDecorView(), "百味酒行", R.id.visit_select_customer_05);
            onSite = next(VisitSelectManagerActivity.class);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        atTheOutlet(onSite);
        shows(onSite, "百味酒行(0/13)");
        finishOnSite(onSite);
        return onSite;
    }

    /**
     * Finishes an on-site visit: no display, a 门头广告牌 (its count left 0) with its photo, the storefront (酒店) with its
     * photo, no stock, the channel policy 返利 and the display follow-up 宴席.
     */
    private static void finishOnSite(VisitSelectManagerActivity onSite) throws IOException {
        click(onSite, R.id.activity_visit_select_manager_01);
        click(onSite, R.id.visit_atmosphere_fragment_no_display);
        click(onSite, R.id.visit_atmosphere_fragment_no_guangxuan_add);
        VisitPromotionActivity materials = picker(onSite);
        shows(materials, "门头广告牌");
        tap(root(materials), "门头广告牌");
        giveBack(onSite, materials);
        MediaStandIn.install();
        click(onSite, R.id.activity_back_one_add_picture_guangxuan);
        takePhoto(onSite);
        click(onSite, R.id.visit_atmosphere_fragment_shop_tips_hotel);
        click(onSite, R.id.activity_back_one_add_picture_shop);
        takePhoto(onSite);
        click(onSite, R.id.activity_visit_select_manager_02);
        click(onSite, R.id.visit_atmosphere_fragment_no_stock);
        click(onSite, R.id.activity_visit_select_manager_04);
        Screens.press(page(onSite, VisitPolicyFragment.class), R.id.visit_policy_fragment_rebate);
        click(onSite, R.id.activity_visit_select_manager_05);
        Screens.press(page(onSite, VisitCProductsFragment.class), R.id.visit_policy_fragment_banquet);
        submitUntil(onSite, R.id.activity_visit_select_manager_06, onSite::isFinishing);
    }

    /** The visit KPI report after a visit, coverage by outlet type with its outlets, then the non-visit rates. */
    @Test
    public void readTheVisitReport() throws IOException {
        FrameActivity frame = mainScreen();
        openTile(frame, "拜访");
        VisitManagementActivity visits = next(VisitManagementActivity.class);
        click(visits, R.id.temporary_visit_tv);
        SelectDotActivity outlets = next(SelectDotActivity.class);
        locate(outlets);
        shows(outlets, "百味酒行");
        tap(outlets.getWindow().getDecorView(), "百味酒行");
        click(outlets, R.id.select_dot_confirm);
        finishVisit(next(VisitingActivity.class), R.id.display_label_one_rb);

        // visits opened again: the month's visits (the first tab) are in before the report is read, both fill the header
        openTile(frame, "拜访");
        visits = next(VisitManagementActivity.class);
        shows(visits, "拜访数");
        click(visits, R.id.visit_management_radio_report_form);
        // 5 approved customers of 上海分公司, 百味酒行 (经销商) visited
        VisitManagementActivity report = visits;
        header(visits, R.id.visit_management_radio_report_form, R.id.visit_management_radio_info,
                () -> texts(root(report)).containsAll(List.of("客户总数", "5", "拜访覆盖率", "20%")));
        shows(visits, "经销商", "100%", "网点总数：1 拜访家数：1");
        // the report is asked for the user's organisation, the first of the organisations it offers
        Object fragment = visits.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.privovik.sts.function.visit.fragment.VisitReportFragment).findFirst().get();
        waitUntil("the organisation", () -> (int) org.robolectric.util.ReflectionHelpers.getField(fragment, "orgid") == 10101);

        SelectPieView chart = visits.findViewById(R.id.visit_report_fragment_select_pie_view_01);
        tapRing(chart, 180);
        shows(visits, "名烟酒", "0%", "网点总数：3 拜访家数：0");

        chart.performClick();
        shows(visits, "未拜访覆盖率");
        shows(visits, "拜访未覆盖率", "80%", "网点总数：1 未拜访家数：0");
    }

    /** The visit report: back from the visit counts to the households, a slice tapped before their figures are in again. */
    @Test
    public void tapTheHouseholdsBeforeTheirReload() {
        openTile(mainScreen(), "拜访");
        VisitManagementActivity visits = next(VisitManagementActivity.class);
        click(visits, R.id.visit_management_radio_report_form);
        header(visits, R.id.visit_management_radio_report_form, R.id.visit_management_radio_info,
                () -> "客户总数".equals(text(visits, R.id.visit_management_visit_num_today1)));
        click(visits, R.id.visit_report_fragment_linear);
        waitUntil("the visit counts", () -> "本月规定拜访次数".equals(text(visits, R.id.visit_management_visit_num_today1)));
        synchronized (standInStore()) {
            click(visits, R.id.visit_report_fragment_linear);
            tapRing(visits.findViewById(R.id.visit_report_fragment_select_pie_view_01), 10);
        }
        waitUntil("the households again", () -> "客户总数".equals(text(visits, R.id.visit_management_visit_num_today1)));
    }

    /** The visit report's unvisited counts: named so beside their first type, and kept when another month is picked. */
    @Test
    public void readTheUnvisitedCounts() {
        openTile(mainScreen(), "拜访");
        VisitManagementActivity visits = next(VisitManagementActivity.class);
        click(visits, R.id.visit_management_radio_report_form);
        waitUntil("the households", () -> text(visits, R.id.visit_report_fragment_times).startsWith("网点总数："));
        click(visits, R.id.visit_report_fragment_linear);
        waitUntil("the visit counts", () -> text(visits, R.id.visit_report_fragment_times).startsWith("规定次数："));
        click(visits, R.id.visit_report_fragment_select_pie_view_03);
        waitUntil("the unvisited counts", () -> text(visits, R.id.visit_report_fragment_times).contains("未拜访次数："));
        assertEquals("拜访未达标", text(visits, R.id.visit_report_fragment_rate_low));

        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, -1);
        click(visits, R.id.visit_management_date);
        com.privovik.sts.utils.DatePickerDialog picker = Screens.dialog(com.privovik.sts.utils.DatePickerDialog.class);
        org.robolectric.util.ReflectionHelpers.<android.widget.DatePicker>getField(picker, "datePicker")
                .updateDate(last.get(java.util.Calendar.YEAR), last.get(java.util.Calendar.MONTH), 1);
        Screens.press(picker.getWindow().getDecorView(), android.R.id.button1);
        waitUntil("the month's figures", () -> !Screens.sending(visits));
        assertEquals("拜访未达标", text(visits, R.id.visit_management_stay_visit_num1));
    }

    /** The stock counted at a temporary visit stays when its screen, opened again, cannot load (the session lost) and is submitted. */
    @Test
    public void keepTheStockCountedWhenItCannotLoad() {
        openTile(mainScreen(), "拜访");
        click(next(VisitManagementActivity.class), R.id.temporary_visit_tv);
        SelectDotActivity outlets = next(SelectDotActivity.class);
        locate(outlets);
        tap(root(outlets), "百味酒行");
        click(outlets, R.id.select_dot_confirm);
        VisitingActivity visiting = next(VisitingActivity.class);
        click(visiting, R.id.visiting_kucun_btn);
        StockActivity stock = picker(visiting);
        shows(stock, "普罗维克·酱香典藏 53度 500ml");
        typeInRow(root(stock), "普罗维克·酱香典藏 53度 500ml", R.id.item_product_numb, "3");
        click(stock, R.id.stock_submit_tv);
        giveBack(visiting, stock);
        shows(visiting, "3/瓶");

        ((java.net.CookieManager) java.net.CookieHandler.getDefault()).getCookieStore().removeAll();
        click(visiting, R.id.visiting_kucun_btn);
        StockActivity again = picker(visiting);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil("the point refused", () -> !Screens.sending(again));
        click(again, R.id.stock_submit_tv);
        giveBack(visiting, again);
        shows(visiting, "3/瓶");
    }

    /** A lone minus typed as a stock count, at a temporary visit and on site, counts as none, also for the + button; the count typed next is kept. */
    @Test
    public void typeALoneMinusAsAStockCount() throws IOException {
        openTile(mainScreen(), "拜访");
        VisitManagementActivity visits = next(VisitManagementActivity.class);
        click(visits, R.id.temporary_visit_tv);
        SelectDotActivity outlets = next(SelectDotActivity.class);
        locate(outlets);
        tap(root(outlets), "百味酒行");
        click(outlets, R.id.select_dot_confirm);
        VisitingActivity visiting = next(VisitingActivity.class);
        click(visiting, R.id.visiting_kucun_btn);
        StockActivity stock = picker(visiting);
        shows(stock, "普罗维克·酱香典藏 53度 500ml");
        typeInRow(root(stock), "普罗维克·酱香典藏 53度 500ml", R.id.item_product_numb, "-");
        typeInRow(root(stock), "普罗维克·酱香典藏 53度 500ml", R.id.item_product_numb, "3");
        click(stock, R.id.stock_submit_tv);
        giveBack(visiting, stock);
        shows(visiting, "3/瓶");

        VisitSelectManagerActivity onSite = openOnSite(visits);
        click(onSite, R.id.activity_visit_select_manager_02);
        View counts = page(onSite, VisitStockFragment.class);
        typeInRow(counts, "普罗维克·酱香典藏 53度 500ml", R.id.visit_atmosphere_display_edit, "-");
        tapRow(counts, "普罗维克·酱香典藏 53度 500ml", R.id.visit_atmosphere_display_add);
        typeInRow(counts, "普罗维克·酱香典藏 53度 500ml", R.id.visit_atmosphere_display_edit, "2");
        finishOnSite(onSite);
    }

    /** With the session lost the point cannot load, yet the display screen still takes "no display" and the stock screen lists the stock counted. */
    @Test
    public void useDisplayAndStockWhenThePointCannotLoad() {
        openTile(mainScreen(), "拜访");
        click(next(VisitManagementActivity.class), R.id.temporary_visit_tv);
        SelectDotActivity outlets = next(SelectDotActivity.class);
        locate(outlets);
        tap(root(outlets), "百味酒行");
        click(outlets, R.id.select_dot_confirm);
        VisitingActivity visiting = next(VisitingActivity.class);
        click(visiting, R.id.visiting_kucun_btn);
        StockActivity stock = picker(visiting);
        shows(stock, "普罗维克·酱香典藏 53度 500ml");
        typeInRow(root(stock), "普罗维克·酱香典藏 53度 500ml", R.id.item_product_numb, "3");
        click(stock, R.id.stock_submit_tv);
        giveBack(visiting, stock);

        ((java.net.CookieManager) java.net.CookieHandler.getDefault()).getCookieStore().removeAll();
        click(visiting, R.id.visiting_chenlie_btn);
        DisplayEntryActivity display = picker(visiting);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil("the point refused", () -> !Screens.sending(display));
        click(display, R.id.display_not_have_rb);
        assertEquals(View.VISIBLE, display.findViewById(R.id.display_not_have_ll).getVisibility());
        click(visiting, R.id.visiting_kucun_btn);
        shows(picker(visiting), "普罗维克·酱香典藏 53度 500ml");
    }

    /** A search for a customer submitted before the user's position is known waits for it, then lists what it found. */
    @Test
    public void searchNearCustomersBeforeTheFix() {
        openTile(mainScreen(), "拜访");
        click(next(VisitManagementActivity.class), R.id.plan_visit_visiting);
        VisitSelectCustomerActivity near = next(VisitSelectCustomerActivity.class);
        Screens.<android.support.v7.widget.SearchView>inSight(root(near), R.id.search_view).setQuery("鸿福", true);
        atTheOutlet(near);
        shows(near, "鸿福烟酒商行");
        assertNull(find(root(near), "百味酒行"));
    }

    /** A photo of the other policies is kept for upload against that section of the visit, not the channel policy's. */
    @Test
    public void photographOtherPolicies() throws IOException {
        VisitSelectManagerActivity onSite = startOnSite();
        click(onSite, R.id.activity_visit_select_manager_04);
        MediaStandIn.install();
        click(onSite, R.id.activity_back_one_add_picture_other);
        takePhoto(onSite);
        finishOnSite(onSite);
        long other = section(74).get("id").getAsLong();
        assertTrue(AttachmentDao.getInstance(onSite).queryList().stream().anyMatch(photo -> photo.getItem_id() == other));
    }

    /** The outlet's stock products all removed and no stock chosen: the stock section is sent with that label. */
    @Test
    public void reportNoStockAfterRemovingTheProducts() throws IOException {
        VisitSelectManagerActivity onSite = startOnSite();
        click(onSite, R.id.activity_visit_select_manager_02);
        View stock = page(onSite, VisitStockFragment.class);
        shows(onSite, "普罗维克·酱香典藏 53度 500ml", "普罗维克·酱香经典 53度 500ml");
        for (String product : new String[]{"普罗维克·酱香典藏 53度 500ml", "普罗维克·酱香经典 53度 500ml"}) {
            Screens.press(stock, R.id.visit_atmosphere_fragment_stock_del);
            tapRow(stock, product, R.id.visit_atmosphere_display_del);
        }
        finishOnSite(onSite);
        assertEquals("8", section(81).get("implement_label").getAsString());
    }

    /** Starts an on-site visit at 百味酒行, standing at its door, once its sections are laid out. */
    private static VisitSelectManagerActivity startOnSite() {
        openTile(mainScreen(), "拜访");
        return openOnSite(next(VisitManagementActivity.class));
    }

    /** The section of this type (visit_implement_type) of the finished on-site visit. */
    private static JsonObject section(int type) {
        return Backend.records("point_visit_items").stream()
                .filter(item -> item.get("visit_implement_type").getAsInt() == type).findFirst().get();
    }

    /**
     * Waits for the header of the tab to show what is expected: it shows the last reply of any tab (first-commit
     * code), so, as a user, once the screen's requests are done, switch to the other tab and back, which shows the
     * tab's own figures again.
     */
    private static void header(VisitManagementActivity visits, int tab, int other, java.util.function.BooleanSupplier shown) {
        repeatUntil(visits, "the header of the tab", () -> {
            click(visits, other);
            click(visits, tab);
        }, shown);
    }

    /** Enters the storefront (with its photo) and no display (for the reason given) at the visited outlet, and finishes the visit. */
    private static void finishVisit(VisitingActivity visiting, int reason) throws IOException {
        locate(visiting);
        shows(visiting, "上海市徐汇区漕溪北路88号");
        click(visiting, R.id.visiting_dianzhao_btn);
        ShopInvitingInfoActivity storefront = picker(visiting);
        click(storefront, R.id.shop_inviting_tan_rb);
        MediaStandIn.install();
        click(storefront, R.id.shop_inviting_take_photo_tv);
        takePhoto(storefront);
        click(storefront, R.id.shop_inviting_submit_tv);
        giveBack(visiting, storefront);
        click(visiting, R.id.visiting_chenlie_btn);
        DisplayEntryActivity display = picker(visiting);
        click(display, R.id.display_not_have_rb);
        click(display, reason);
        click(display, R.id.display_submit_tv);
        giveBack(visiting, display);
        click(visiting, R.id.visiting_over);
        waitUntil("the visit finished", visiting::isFinishing);
    }

    /** The record store of the stand-in backend: while a test holds its lock, the stand-in answers nothing. */
    static Object standInStore() {
        try {
            java.lang.reflect.Field store = Backend.class.getDeclaredField("store");
            store.setAccessible(true);
            return store.get(Backend.ensureStarted());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A GPS fix on 漕溪北路 for the screen that asks for one. */
    static void locate(Activity screen) {
        Screens.locate(screen, 31.1885, 121.4365);
    }

    /** A GPS fix at the door of 百味酒行 (张杨路) for the screen that asks for one. */
    static void atTheOutlet(Activity screen) {
        Screens.locate(screen, 31.2239, 121.5146);
    }
}
