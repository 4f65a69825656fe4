/*
 * Holds one outlet's return-slip statistics as plain fields with a getter and setter for each.
 * Serializable lets an instance travel through Java serialization. The class does no checks,
 * rounding or derivation, so every value is exactly what was set.
 */
package com.privovik.sts.function.statement.bean;

import java.io.Serializable;

/**
 * 回单记录
 */
public class ReturnStatement implements Serializable {
    private int point_id ; //网点id
    private String point_name ;//网点名称
    /**
     * The setter takes any int; nothing here enforces the listed codes.
     */
    private int point_type;//网点类型1:厂区 2:网点 3:车 4车间
    private int active_point_count;//活跃网点数
    /**
     * Money is kept in a double, so sums of these amounts carry binary floating-point rounding.
     */
    private double amount;//总金额
    /**
     * Nothing in this class computes this ratio; it keeps whatever value it receives, unbounded.
     */
    private double yield_rate;//产量占比
    private int point_count;//覆盖网点数
    private int count;//回单数
    private double sale_money;//消售单总金额
    private double between_sale;//间接总销售
    /**
     * Sits beside the other totals with no unit or range given; it is stored and returned
     * unchanged.
     */
    private double incremental;

    public double getIncremental() {
        return incremental;
    }

    public void setIncremental(double incremental) {
        this.incremental = incremental;
    }

    /**
     * Declared after the first accessor pair; field order affects neither accessors nor
     * serialization behaviour.
     */
    private String type_name;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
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

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public int getActive_point_count() {
        return active_point_count;
    }

    public void setActive_point_count(int active_point_count) {
        this.active_point_count = active_point_count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getYield_rate() {
        return yield_rate;
    }

    public void setYield_rate(double yield_rate) {
        this.yield_rate = yield_rate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getSale_money() {
        return sale_money;
    }

    public void setSale_money(double sale_money) {
        this.sale_money = sale_money;
    }

    public double getBetween_sale() {
        return between_sale;
    }

    public void setBetween_sale(double between_sale) {
        this.between_sale = between_sale;
    }

    public int getPoint_count() {
        return point_count;
    }

    public void setPoint_count(int point_count) {
        this.point_count = point_count;
    }
}
