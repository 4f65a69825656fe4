/*
 * Holds the eight figures of a day report, five money amounts as doubles and three counts as ints,
 * with plain getters and setters. It also turns them into the JSON that the report is submitted
 * with. toSubmitData writes one object per figure and tags each with a fixed report_info_type code
 * from 1 to 8. These are the codes that DayReportItemItemAdapter later turns into labels.
 */
package com.privovik.sts.function.day_report.bean;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DayReportItemData implements Serializable {

    private double receive_money;
    private double order_money_point;
    private double apply_money;
    private double order_money_org;
    private double stock_money;
    private int point_count;
    private int point_visit;
    private int point_visit_org;

    public double getApply_money() {
        return apply_money;
    }

    public void setApply_money(double apply_money) {
        this.apply_money = apply_money;
    }

    public double getOrder_money_org() {
        return order_money_org;
    }

    public void setOrder_money_org(double order_money_org) {
        this.order_money_org = order_money_org;
    }

    public double getOrder_money_point() {
        return order_money_point;
    }

    public void setOrder_money_point(double order_money_point) {
        this.order_money_point = order_money_point;
    }

    public int getPoint_count() {
        return point_count;
    }

    public void setPoint_count(int point_count) {
        this.point_count = point_count;
    }

    public int getPoint_visit() {
        return point_visit;
    }

    public void setPoint_visit(int point_visit) {
        this.point_visit = point_visit;
    }

    public int getPoint_visit_org() {
        return point_visit_org;
    }

    public void setPoint_visit_org(int point_visit_org) {
        this.point_visit_org = point_visit_org;
    }

    public double getReceive_money() {
        return receive_money;
    }

    public void setReceive_money(double receive_money) {
        this.receive_money = receive_money;
    }

    public double getStock_money() {
        return stock_money;
    }

    public void setStock_money(double stock_money) {
        this.stock_money = stock_money;
    }

    /**
     * Builds a JSON array string of eight objects in code order, each shaped as {report_info_type,
     * num}. For example, receive_money of 120.5 becomes the first element with report_info_type 1
     * and num 120.5. Fields that were never set are sent as 0.
     */
    public String toSubmitData() {

        JSONArray array = new JSONArray();

        try {
            JSONObject obj1 = new JSONObject();
            obj1.put("report_info_type", 1);
            obj1.put("num", receive_money);
            array.put(obj1);

            JSONObject obj2 = new JSONObject();
            obj2.put("report_info_type", 2);
            obj2.put("num", order_money_point);
            array.put(obj2);

            JSONObject obj3 = new JSONObject();
            obj3.put("report_info_type", 3);
            obj3.put("num", apply_money);
            array.put(obj3);

            JSONObject obj4 = new JSONObject();
            obj4.put("report_info_type", 4);
            obj4.put("num", order_money_org);
            array.put(obj4);

            JSONObject obj5 = new JSONObject();
            obj5.put("report_info_type", 5);
            obj5.put("num", stock_money);
            array.put(obj5);

            JSONObject obj6 = new JSONObject();
            obj6.put("report_info_type", 6);
            // The three counts keep their int values, so they serialize without a decimal point.
            obj6.put("num", point_count);
            array.put(obj6);

            JSONObject obj7 = new JSONObject();
            obj7.put("report_info_type", 7);
            obj7.put("num", point_visit);
            array.put(obj7);

            JSONObject obj8 = new JSONObject();
            obj8.put("report_info_type", 8);
            obj8.put("num", point_visit_org);
            array.put(obj8);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return array.toString();
    }
}
