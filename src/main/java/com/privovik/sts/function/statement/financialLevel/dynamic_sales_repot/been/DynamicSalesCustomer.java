/*
 * Read-only report row that links an order id and code to a point (id, name, type) and a product
 * (id, name). It also carries two amounts, money and order_amount, an int wf_state and modify_time
 * as a string.
 */
package com.privovik.sts.function.statement.financialLevel.dynamic_sales_repot.been;

import java.io.Serializable;

public class DynamicSalesCustomer implements Serializable {
    private int id;
    private String code;
    private int point_id;
    private String point_name;
    private int point_type;
    private int product_id;
    private String product_name;
    /**
     * money and order_amount are stored separately; neither is computed from the other here.
     */
    private double money;
    private double order_amount;
    /**
     * An int code that this class does not interpret.
     */
    private int wf_state;
    private String modify_time;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getPoint_id() {
        return point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public int getPoint_type() {
        return point_type;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public double getMoney() {
        return money;
    }

    public double getOrder_amount() {
        return order_amount;
    }

    public int getWf_state() {
        return wf_state;
    }

    public String getModify_time() {
        return modify_time;
    }
}
