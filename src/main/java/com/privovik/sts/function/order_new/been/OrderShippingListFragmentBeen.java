/*
 * Serializable per-customer row with point id, point name and the amount still waiting to ship;
 * wait_stock_money has a getter but no setter.
 */
package com.privovik.sts.function.order_new.been;

import java.io.Serializable;

/**
 * 某类客户的待发货金额（按客户）
 */
public class OrderShippingListFragmentBeen implements Serializable {
    private int point_id;
    private String point_name;
    private double wait_stock_money;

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

    public double getWait_stock_money() {
        return wait_stock_money;
    }

}
