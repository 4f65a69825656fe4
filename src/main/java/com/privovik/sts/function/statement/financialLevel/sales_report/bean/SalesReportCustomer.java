/*
 * Holds one record's fields: ids, a long code, a modify_time string, order and amount values, a
 * wf_state, product and point details, and an items list. Every member is a plain getter and
 * setter pair with no checks, so numbers start at zero and object fields start at null until they
 * are set.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SalesReportCustomer implements Serializable {

    private int id;
    private long code;
    private String modify_time;
    private double order_amount;
    /**
     * A plain int with no range check, so any value that is set comes back unchanged.
     */
    private int wf_state;
    private String product_name;
    private int product_id;
    private int point_type;
    private int point_id;
    /**
     * Kept by reference: setItems stores the caller's list and getItems returns that same list, so
     * an edit made through either side is seen by both.
     */
    private ArrayList<ItemsBean> items;
    private double amount_money;
    private String point_name;
    /**
     * Typed double, unlike id and product_id, so it holds whatever number was set, fractional
     * values included, and comparisons on it follow double rules.
     */
    private double order_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }

    public int getWf_state() {
        return wf_state;
    }

    public void setWf_state(int wf_state) {
        this.wf_state = wf_state;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public int getPoint_id() {
        return point_id;
    }

    public void setPoint_id(int point_id) {
        this.point_id = point_id;
    }



    /**
     * Static nested, so an ItemsBean can be built without a SalesReportCustomer instance.
     * image_url is typed Object, so callers must check its runtime type before they use it.
     */
    public static class ItemsBean {

        private Object image_url;

        public Object getImage_url() {
            return image_url;
        }

        public void setImage_url(Object image_url) {
            this.image_url = image_url;
        }
    }
    public double getAmount_money() {
        return amount_money;
    }

    public void setAmount_money(double amount_money) {
        this.amount_money = amount_money;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public double getOrder_id() {
        return order_id;
    }

    public void setOrder_id(double order_id) {
        this.order_id = order_id;
    }
}
