/*
 * Enumerates the message categories, each with a numeric code and a Chinese display title. Many
 * come as an audit type paired with a flow-notice type, beside standalone kinds such as
 * announcements and the catch-all OTHER. Callers turn a stored or received code back into a
 * constant with valueOf(Integer).
 */
package com.privovik.sts.data;

public enum MsgType {

    ORDER_FLOW(1, "订单审核"),
    ORDER_FLOW_NOTICE(5, "订单流程通知"),

    MSG(2, "消息"),

    CONTRACT_EXPIRE(3, "合同超期提醒"),

    HOLIDAY(4, "请假审核"),
    HOLIDAY_NOTICE(6, "请假流程流转通知"),

    POINT(7, "网点审核"),
    POINT_NOTICE(8, "网点申请流程流转通知"),

    COST_APPLY(9, "费用申请审核"),
    COST_APPLY_NOTICE(10, "费用申请流程流转通知"),

    COST_REIMBURSEMENT(11, "费用报销审核"),
    COST_REIMBURSEMENT_NOTICE(12, "费用报销流程流转通知"),

    PROMOTION_USER(13, "物料使用申请审核"),
    PROMOTION_USER_NOTICE(14, "物料使用流程流转通知"),

    PROMOTION_CHECK(15, "物料核销审核"),
    PROMOTION_CHECK_NOTICE(16, "物料核销流程流转通知"),

    POINT_SIGN_OUT(17, "退店申请"),
    POINT_SIGN_OUT_NOTICE(18, "退店申请流程流转通知"),

    NOTICE(19, "公告"),

    ORDER_MONEY(20, "订单收款"),
    ORDER_MONEY_NOTICE(21, "订单收款流程流转通知"),

    CONTRACT(22, "合同"),
    CONTRACT_NOTICE(23, "合同流程流转通知"),
    ACTIVITY(24, "活动审核"),
    ACTIVITY_NOTICE(25, "活动流程流转通知"),

    /**
     * Codes here run 30, 32, 31, 33 and 26 to 29 are unused. Lookup goes by code, so declaration
     * order does not matter, and valueOf(26) returns null.
     */
    Apply(30, "申请审核"),
    Apply_NOTICE(32, "申请流程流转通知"),
    Reimbursement(31, "报销审核"),
    Reimbursement_NOTICE(33, "报销流程流转通知"),
    monitor(34, "审查消息"),

    USE(35, "物料申领审核"),
    USE_NOTICE(36, "物料申领流程流转通知"),

    POINT_SHARE(37, "网点共享消息"),
    POINT_SHARE_NOTICE(38, "网点共享流程流转通知消息"),

    SIGN_PROVE(39, "考勤证明消息"),
    SIGN_PROVE_NOTICE(40, "考勤证明消息流转通知消息"),

    HUMAN_APPLY(41, "人力需求申请"),
    HUMAN_APPLY_NOTICE(42,"人力需求申请流程流转通知"),

    STAFF_RECRUIT(43,"员工招聘面试信息"),
    STAFF_RECRUIT_NOTICE(44,"员工招聘面试信息流程流转通知"),

    STAFF_FORMAL(45,"员工转正申请"),
    STAFF_FORMAL_NOTICE(46,"员工转正申请流程流转通知"),

    STAFF_REGISTRATION(47,"新员工报到手续消息"),
    STAFF_REGISTRATION_NOTICE(48,"新员工报到手续消息流转通知"),

    USER_QUIT(49,"员工离职异动申请"),
    USER_QUIT_NOTICE(50,"员工离职异动申请流程流转通知"),

    QUIT_TRANSFER(51,"员工离职交接手续消息"),
    QUIT_TRANSFER_NOTICE(52,"员工离职交接手续消息流转通知"),

    SALARY_DETAIL(53,"员工工资明细消息"),
    SALARY_DETAIL_NOTICE(54,"员工工资明细消息流转通知"),

    SALARY_DETAIL_MINE(55,"员工工资单消息通知"),

    OTHER(1000, "其他");

    public Integer code;
    public String title;

    MsgType(Integer code, String title) {
        this.code = code;
        this.title = title;
    }

    public Integer getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Scans the constants in declaration order using equals and returns the one whose code equals
     * retCode, or null when none does, including for a null retCode; valueOf(31) returns
     * Reimbursement. It sits beside the built-in valueOf(String), which looks up by constant name.
     */
    public static MsgType valueOf(Integer retCode) {
        MsgType[] values = values();
        for (int i = 0; ; i++) {
            if (i >= values.length)
                return null;
            MsgType type = values[i];
            if (!type.code.equals(retCode))
                continue;
            return type;
        }
    }
}
