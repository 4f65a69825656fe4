/*
 * Checks rules of the shared layer in isolation on the Robolectric runner: the money input filter,
 * day and time comparisons and month bounds, Baidu and Amap coordinate conversion, the MD5 form of
 * passwords, and the form input boxes. The input-box tests build each box on a fresh activity from
 * Robolectric.setupActivity, set it up through setBaseParams with an InputInfo, then act on it or
 * on its last child, which is the part a user taps. No state is shared between tests.
 */
package com.privovik.sts.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.privovik.commonlibrary.utils.MD5;
import com.privovik.sts.input.InputCustom;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.function.location.LocationBean;
import com.privovik.sts.input.InputInteger;
import com.privovik.sts.input.InputLocation;
import com.privovik.sts.input.InputMark;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.InputSelect;
import com.privovik.sts.input.InputSelectEdit;
import com.privovik.sts.input.InputSelectMore;
import com.privovik.sts.input.InputSelectTree;
import com.privovik.sts.input.InputString;
import com.privovik.sts.input.InputTime;
import com.privovik.sts.input.InputType;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.MoneyValueFilter;
import com.privovik.sts.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

/** Rules of the shared layer that the forms and reports rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    /**
     * Simulates typing typed at the end of before: the whole of typed is the source, and dstart
     * equals dend equals before's length, so nothing is replaced. Under the InputFilter contract a
     * null result keeps typed as it is, and an empty result drops it. For example type("12.3",
     * "4") gives "12.34".
     */
    private static String type(String before, String typed) {
        CharSequence out = new MoneyValueFilter().filter(typed, 0, typed.length(),
                new SpannableStringBuilder(before), before.length(), before.length());
        return before + (out == null ? typed : out.toString());
    }

    @Test
    public void amountsTakeTwoDecimalsAndOnePoint() {
        assertEquals("12.34", type("12.3", "4"));
        // A third decimal is dropped, so "12.34" stays unchanged.
        assertEquals("12.34", type("12.34", "5"));
        // A point typed into an empty box comes out as "0.".
        assertEquals("0.", type("", "."));
        // A second point is refused, and letters are refused too.
        assertEquals("1.5", type("1.5", "."));
        assertEquals("12", type("12", "a"));
    }

    @Test
    public void datesCompareByDayAndMonthsHaveTheirLastDay() {
        // The two dates count as equal because they are compared by day, so the 08:00 on the
        // second one is ignored.
        assertTrue(TimeUtil.compareTwoDate("2024-03-01", "2024-03-01 08:00"));
        assertFalse(TimeUtil.compareTwoDate("2024-03-02", "2024-03-01"));
        // An empty date gives false instead of failing.
        assertFalse(TimeUtil.compareTwoDate("", "2024-03-01"));
        // A time one second later than the other gives false.
        assertFalse(TimeUtil.compareTwoTime("2024-03-01 10:00:01", "2024-03-01 10:00:00"));
        Map<String, Object> month = TimeUtil.getFirstAndLastDay("2024-02-10");
        assertEquals("2024-02-01", month.get("start_time"));
        // 2024 is a leap year, so February ends on the 29th.
        assertEquals("2024-02-29", month.get("end_time"));
    }

    @Test
    public void baiduAndAmapCoordinatesConvertBothWays() {
        // GaoDeToBaiDu takes longitude first, then latitude; the result is converted straight back
        // below.
        com.baidu.mapapi.model.LatLng bd = MapUtils.GaoDeToBaiDu(121.4737, 31.2304);
        LatLng back = MapUtils.baiDuToGaoDe(bd.longitude, bd.latitude);
        // The round trip must come back within 1e-5 degrees of the starting point.
        assertEquals(31.2304, back.latitude, 1e-5);
        assertEquals(121.4737, back.longitude, 1e-5);
        // The two points are 0.01 degrees of latitude apart, about 0.01 × 111 km ≈ 1112 m, so the
        // distance must be over 1100 m.
        assertTrue(MapUtils.getCoordinateDistanceGaoDe(back, new LatLng(31.2404, 121.4737)) > 1100);
    }

    @Test
    public void passwordsAreSentAsLowerCaseMd5() {
        // The digest is expected as 32 lowercase hex characters.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.stringToMD5("123456"));
    }

    @Test
    public void aNewTimeBoxOpensItsPicker() {
        InputTime box = new InputTime(Robolectric.setupActivity(Activity.class));
        box.setBaseParams(new InputInfo(1, "时间", "请选择", null, InputType.TIME));
        // Tapping the last child of a new time box must open its picker dialog.
        box.getChildAt(box.getChildCount() - 1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSingleLevelPickerKeepsItsPreselectedOption() {
        ArrayList<InputParams> options = new ArrayList<>();
        options.add(new InputParams(1, "总仓", true));
        InputSelectTree box = new InputSelectTree(Robolectric.setupActivity(Activity.class));
        box.setBaseParams(new InputInfo(3, "发货源", "请选择", "", InputType.SELECT_TREE).setParams(options));
        // With one option built with true, getValue gives that option's name before any tap.
        assertEquals("总仓", box.getValue().toString());
    }

    @Test
    public void aCustomBoxBuildsAgainWithItsViews() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        ArrayList<View> views = new ArrayList<>();
        views.add(new TextView(screen));
        InputCustom box = new InputCustom(screen);
        box.setBaseParams(new InputInfo(1, "附件", views, InputType.CUSTOM));
        box.setTitle("附件说明");
        // The custom views sit inside one container of the box, and setTitle keeps them there.
        assertEquals(box, views.get(0).getParent().getParent());
    }

    @Test
    public void aSelectEditBoxWithoutOptionsTakesTapsAndText() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        InputSelectEdit box = new InputSelectEdit(screen);
        box.setBaseParams(new InputInfo(2, "职位", "可输入，可选择", "", InputType.SELECT_EDIT));
        // Tapping a box without options must not fail.
        box.getChildAt(box.getChildCount() - 1).performClick();
        InputSelectEdit shown = new InputSelectEdit(screen);
        shown.setBaseParams(new InputInfo(2, "职位", "", "", InputType.SELECT_EDIT).setDisplay(true));
        shown.setValue("经理");
        // In display mode setValue shows its text in child 1.
        assertEquals("经理", ((TextView) shown.getChildAt(1)).getText().toString());
    }

    @Test
    public void aShownRemarkGivesBackItsStoredValue() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        // This 53-character remark must come back whole from getValue.
        String memo = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三";
        InputMark box = new InputMark(screen);
        box.setBaseParams(new InputInfo(1, "备注", memo, InputType.MARK).setDisplay(true));
        assertEquals(memo, box.getValue());
        InputMark empty = new InputMark(screen);
        empty.setBaseParams(new InputInfo(1, "备注", "", InputType.MARK).setDisplay(true).setParams(true));
        // An empty remark built with setParams(true) fails verification.
        assertFalse(empty.verification());
    }

    @Test
    public void clearingATextBoxEmptiesItsValue() {
        InputString box = new InputString(Robolectric.setupActivity(Activity.class));
        box.setBaseParams(new InputInfo(1, "姓名", "张三", InputType.STRING));
        box.setValue("");
        assertEquals("", box.getValue());
    }

    @Test
    public void aPastedNumberBeyondTheIntRangeIsCutToTheMaximum() {
        InputInteger box = new InputInteger(Robolectric.setupActivity(Activity.class));
        box.setBaseParams(new InputInfo(3, "申请数量", "请输入", "", InputType.INTEGER).setParams(10, 100));
        // 9999999999 is above the int maximum of 2147483647; with limits 10 and 100, getValue
        // gives 100.
        box.getEdt_value().setText("9999999999");
        assertEquals(100, box.getValue());
    }

    @Test
    public void theClearEntryEmptiesARequiredSelect() {
        ArrayList<InputParams> options = new ArrayList<>();
        options.add(new InputParams(0, "清空选项"));
        options.add(new InputParams(1, "酒"));
        InputSelect box = new InputSelect(Robolectric.setupActivity(Activity.class));
        box.setBaseParams(new InputInfo(1, "类型", "请选择", "", InputType.SELECT).setParams(options));
        box.setValue(options.get(1));
        // Choosing the id-0 entry after a real option leaves the box empty, so verification fails.
        box.setValue(options.get(0));
        assertFalse(box.verification());
    }

    @Test
    public void anEmptyMultiSelectFailsOnlyWhenRequired() {
        ArrayList<InputParams> options = new ArrayList<>();
        options.add(new InputParams(1, "酒"));
        InputSelectMore box = new InputSelectMore(Robolectric.setupActivity(Activity.class));
        box.setBaseParams(new InputInfo(1, "品类", "请选择", "", InputType.SELECT_MORE).setParams(options).setRequired(false));
        // Empty passes while not required; after setRequired(true) the same empty box fails.
        assertTrue(box.verification());
        box.setRequired(true);
        assertFalse(box.verification());
    }

    @Test
    public void aRequiredLocationJustTakenPassesTheCheck() {
        InputLocation box = new InputLocation(Robolectric.setupActivity(Activity.class));
        box.setBaseParams(new InputInfo(1, "位置", new LocationBean("长沙市岳麓区麓山南路", 28.17, 112.94), InputType.LOCATION));
        // After refresh, the location passed in InputInfo counts as taken, so verification passes.
        box.refresh();
        assertTrue(box.verification());
    }
}
