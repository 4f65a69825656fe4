/*
 * Holds the per-point details of a return report: a point id and name, a long id and three double
 * amounts, each stored and returned unchanged through its getter and setter.
 */
package com.privovik.sts.function.back_payment.been;

/**
 * 明细
 */
public class ReturnReportDetails {
    //接口返回的参数
    private double count_money;
    private int point_id;
    private String point_name;
    /**
     * id is a long, so it holds values beyond the int range, up to 9223372036854775807, unlike the
     * int point_id beside it.
     */
    private long id;
    /**
     * receive_count_money and year_money default to 0.0, so an unset amount looks the same as a
     * zero amount.
     */
    private double receive_count_money;
    private double year_money;


    public double getCount_money() {
        return count_money;
    }

    public void setCount_money(double count_money) {
        this.count_money = count_money;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }


    public double getReceive_count_money() {
        return receive_count_money;
    }

    public void setReceive_count_money(double receive_count_money) {
        this.receive_count_money = receive_count_money;
    }

    public double getYear_money() {
        return year_money;
    }

    public void setYear_money(double year_money) {
        this.year_money = year_money;
    }
}
