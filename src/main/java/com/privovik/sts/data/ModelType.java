/*
 * Lists the module codes, each constant holding a fixed Integer code and a display label, read
 * through getCode and getMsg.
 */
package com.privovik.sts.data;

/**
 *  模块code集合
 */
public enum ModelType {
    /**
     * Declaration order does not follow code order (Point is 7 yet comes before Promotion's 3), so
     * ordinal() differs from getCode and values() is not sorted by code.
     */
    System(1, "系统模块"),
    Product(2, "产品模块"),
    Point(7, "网店模块"),
    Promotion(3, "物料模块"),

    Promotion_Invoice(6, "促销品发票模块"),
    Contract(5, "合同模块"),
    APK_Model(4, "apk升级模块"),
    Atmosphere(8, "氛围营造模块"),
    Stock(9, "库存模块"),
    Product_stock(10, "本品库存模块"),
    Expenses(11, "特殊费用模块"),
    Inventory(12, "盘库模块"),
    Visit(13, "拜访模块"),
    Product_visit(14, "拜访时添加本品记录"),
    /**
     * Code 20 also belongs to slysale_prize, so codes are not unique and the code alone cannot
     * tell those two constants apart.
     */
    MsgSbumit(20,"信息提报模块"),

    promotion_use_apply(15, "物料使用申请"),
    promotion_use_check(16, "物料使用核销"),
    cost_apply(17,"费用申请"),
    cost_reimbursement(18,"费用报销"),
    cost_payment(19,"财务交款附件"),

    slysale_prize(20,"暗促奖品附件"),
    product_activity(21,"活动附件"),
    special_attr(22,"特殊附件"),
    Apply(30,"申请附件"),
    Apply_detail(32,"申请明细附件"),

    Reimbursement(33,"报销附件"),
    Reimbursement_detail(34,"报销明细附件"),
    visit_out(35,"店外照片"),
    visit_in(36,"店招"),
    check_att(37,"核查附件"),

    check_work_att(40,"考勤附件"),
    staff_formal(42,"员工转正申请附件"),
    product_activity_activity(43,"工作计划活动附件"),
    order_add(44,"订单添加图片"),
    visit_activity(45,"4个3活动图片"),

    Implementation(46,"政策执行"),//政策执行
    Competing(47,"竞品"),//竞品
    ReportMoneyBack(48,"回一笔"),//回一笔
    Shopfor_tan(49,"潭酒店招"),//潭酒店招
    Shopfor_competing(50,"竞品店招"),//竞品店招

    Shopfor_oneself(51,"自身店招"),//自身店招
    Shopfor_else(52,"其他店招"),//其他店招
    implement_detail(54,"执行项附件"),
    reach(53,"是否达成订单"),

    Business_license(55,"营业执照"),
    compe_dis_play(56,"竞品陈列"),
    compe_promotion(57,"竞品物料"),
    compe_stock(58,"竞品库存"),
    compe_policy(59,"竞品政策"),

    activity_write_off(60, "活动核销"), //活动核销

    OAContract(61, "合同"), //合同
    OASignIn(62, "签呈"), //签呈
    ImplementCase(63, "活动执行结案"), //活动执行结案
    OAFiveCodeContract(64, "五码合同"), //五码合同

    bindingPoint(65,"绑定网点"),//绑定网点
    sign_visit_photo(66,"新拜访-店内老板潭酒合照"),
    sign_visit_out(67,"新拜访-店铺门头周边照"),
    sign_visit_in(68,"新拜访-店内布局陈列照"),
    sign_judge_photo(69,"新品鉴-合影拍照");

    /**
     * Boxed Integer, but every constant passes a literal, so it is never null.
     */
    private Integer code;
    private String msg;

    /**
     * Runs once for each constant when the enum loads; there are no setters, so code and msg stay
     * fixed.
     */
    ModelType(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getCode() {
        return code;
    }

}
