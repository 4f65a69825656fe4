/*
 * Describes one free-gift rule line. It pairs a bought product with a given product at an outlet
 * and a distributor over a period, and records the quantity given, an upper limit and counts of
 * what is ordered, left and executed. The class is a passive Serializable bean. Each getter
 * returns its field and each setter overwrites it, and no method checks quantities against the
 * limit. Every id and amount is stored exactly as the caller passes it.
 */
package com.privovik.sts.function.audit.bean;

import java.io.Serializable;

public class OrderGiveItems implements Serializable {

    /**
     * budget_type and discount_nature carry no code list here. Any int is accepted, and an unset
     * value reads 0.
     */
    private int budget_type;//预算类型
    /**
     * buy_num, can_use_num and executed_num are typed Object, so they can hold any value, or null
     * by default. Nothing here relates them. For example, with buy_num 10 and executed_num 4,
     * can_use_num is not derived as 6; it holds only what was set.
     */
    private Object buy_num;//下单数量
    /**
     * buy_product_id is a long while give_product_id is an int. Copying a product id from one to
     * the other needs a cast, and that cast loses any value above 2147483647.
     */
    private long buy_product_id;//下单产品id
    private String buy_product_name;//下单产品名称
    private Object can_use_num;//剩余数量
    private int discount_nature;//费用性质
    /**
     * enable is an int here, matching CostApplyData but not the Object-typed enable in
     * CostApplyItem.
     */
    private int enable;
    private String end_date;//结束日期
    private Object executed_num;//已执行数量
    private String executive_details;//执行细则
    /**
     * give_num and upper_limit are separate ints. Setting give_num to 12 with upper_limit 10 is
     * stored without complaint, and int sums of them can overflow silently.
     */
    private int give_num;//赠送数量
    private int give_product_id;//赠送产品id
    private String give_product_name;//赠送产品名称
    private int id;
    /**
     * order_give_id is an int link to a gift-limit record and has no range check.
     */
    private int order_give_id;//赠品上限表id
    private int point_id;//网点id
    private String point_name;//网点名称
    /**
     * The distributor id and name are set separately, so keep them consistent when changing
     * either.
     */
    private int range_org_id;//经销商id
    private String range_org_name;//经销商名称
    private String start_date;//开始日期
    private int upper_limit;//赠品产品上限
    private int year_id;

    public int getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(int budget_type) {
        this.budget_type = budget_type;
    }

    /**
     * Returns the raw Object or null. Casting to a specific boxed type throws ClassCastException
     * if a different numeric type was stored, so test with instanceof Number before reading a
     * value.
     */
    public Object getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(Object buy_num) {
        this.buy_num = buy_num;
    }

    public long getBuy_product_id() {
        return buy_product_id;
    }

    public void setBuy_product_id(long buy_product_id) {
        this.buy_product_id = buy_product_id;
    }

    public String getBuy_product_name() {
        return buy_product_name;
    }

    public void setBuy_product_name(String buy_product_name) {
        this.buy_product_name = buy_product_name;
    }

    public Object getCan_use_num() {
        return can_use_num;
    }

    public void setCan_use_num(Object can_use_num) {
        this.can_use_num = can_use_num;
    }

    public int getDiscount_nature() {
        return discount_nature;
    }

    public void setDiscount_nature(int discount_nature) {
        this.discount_nature = discount_nature;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public Object getExecuted_num() {
        return executed_num;
    }

    public void setExecuted_num(Object executed_num) {
        this.executed_num = executed_num;
    }

    public String getExecutive_details() {
        return executive_details;
    }

    public void setExecutive_details(String executive_details) {
        this.executive_details = executive_details;
    }

    public int getGive_num() {
        return give_num;
    }

    public void setGive_num(int give_num) {
        this.give_num = give_num;
    }

    public int getGive_product_id() {
        return give_product_id;
    }

    public void setGive_product_id(int give_product_id) {
        this.give_product_id = give_product_id;
    }

    public String getGive_product_name() {
        return give_product_name;
    }

    public void setGive_product_name(String give_product_name) {
        this.give_product_name = give_product_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_give_id() {
        return order_give_id;
    }

    public void setOrder_give_id(int order_give_id) {
        this.order_give_id = order_give_id;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public int getRange_org_id() {
        return range_org_id;
    }

    public void setRange_org_id(int range_org_id) {
        this.range_org_id = range_org_id;
    }

    public String getRange_org_name() {
        return range_org_name;
    }

    public void setRange_org_name(String range_org_name) {
        this.range_org_name = range_org_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public int getUpper_limit() {
        return upper_limit;
    }

    public void setUpper_limit(int upper_limit) {
        this.upper_limit = upper_limit;
    }

    public int getYear_id() {
        return year_id;
    }

    public void setYear_id(int year_id) {
        this.year_id = year_id;
    }
}
