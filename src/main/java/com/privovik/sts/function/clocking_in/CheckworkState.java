/*
 * Maps each attendance status bit to a full name, a side (1 for on duty, 2 for off duty, -1 for
 * NORMAL) and a short name. The codes are distinct powers of two, so one int can carry several
 * statuses at once. valueOf finds the constant for a single code, and flagNames turns a combined
 * mask into readable text for one side.
 */
package com.privovik.sts.function.clocking_in;

import android.text.TextUtils;

import com.privovik.sts.utils.ArrayUtils;

/**
 * 错误异常状态 0=正常 1=上班未打卡 2 下班未打卡 4  迟到 8  早退 16  上班地点异常 32=下班地点异常 64上班打卡销假 128 下班打卡销假
 * 可多选 位移
 *
 */
public enum CheckworkState {
    /**
     * 0=正常 1=上班未打卡 2 下班未打卡 4  迟到 8  早退 16  上班地点异常 32=下班地点异常 64上班打卡销假 128 下班打卡销假 可多选 位移
     */
    NORMAL(0, "正常", -1, "正常"),
    /**
     * Each side owns four bits: on duty uses 1, 4, 16 and 64, and off duty uses 2, 8, 32 and 128.
     * A new constant needs its own unused power of two and must also be added to the matching
     * array in flagNames.
     */
    ONDUTY_NO(1, "上班未打卡", 1, "未打卡"),
    OFFDUTY_NO(2, "下班未打卡", 2, "未打卡"),
    LATE(4, "迟到", 1, "迟到"),
    LEAVE_EARLY(8, "早退", 2, "早退"),
    ONDUTY_OUT_POSITION(16, "上班地点异常", 1, "地点异常"),
    OFFDUTY_OUT_POSITION(32, "下班地点异常", 2, "地点异常"),
    ONDUTY_CANCEL_HOLIDAY(64, "上班打卡销假", 1, "销假"),
    OFFDUTY_CANCEL_HOLIDAY(128, "下班打卡销假", 2, "销假");


    public int code;
    public String name;//状态名
    public int on_off;//1上班 2下班

    public String simple_name;

    CheckworkState(int code, String name, int on_off, String simple_name) {
        this.code = code;
        this.name = name;
        this.on_off = on_off;
        this.simple_name = simple_name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches single codes only. A combined mask such as 5 returns null, so decode masks with flagNames
     * instead.
     */
    public static CheckworkState valueOf(int code) {
        for (CheckworkState state : CheckworkState.values()) {

            // Scans in declaration order; valueOf(0) returns NORMAL.
            if (state.code == code) {
                return state;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getOn_off() {
        return on_off;
    }

    public String getSimple_name() {
        return simple_name;
    }

    /**
     * Goes through the constants in declaration order, keeps only those in the on-duty or off-duty
     * array, and appends the name of each one whose bit is set in status, with a leading comma.
     * For example, status 5 with isON true matches 1 and 4 and gives "上班未打卡,迟到", while the same
     * status with isON false matches nothing and gives "正常". NORMAL is in neither array, and 0 &
     * status is always 0, so it never adds a name.
     */
    public static String flagNames(int status, boolean isON) {
        CheckworkState[] checkworkStates = CheckworkState.values();
        String temp = "";
        int[] on = {CheckworkState.ONDUTY_NO.getCode(), CheckworkState.LATE.getCode(), CheckworkState.ONDUTY_OUT_POSITION.getCode(), CheckworkState.ONDUTY_CANCEL_HOLIDAY.getCode()};
        int[] off = {CheckworkState.OFFDUTY_NO.getCode(), CheckworkState.LEAVE_EARLY.getCode(), CheckworkState.OFFDUTY_OUT_POSITION.getCode(), CheckworkState.OFFDUTY_CANCEL_HOLIDAY.getCode()};
        for (CheckworkState state : checkworkStates) {
            if (ArrayUtils.contains(isON ? on : off, state.getCode())) {
                if ((state.getCode() & status) > 0) {
                    temp += "," + state.getName();
                }
            }
        }
        // substring(1) drops the leading comma; an empty result means no bit on this side was set.
        return !TextUtils.isEmpty(temp) ? temp.substring(1) : "正常";
    }

}
