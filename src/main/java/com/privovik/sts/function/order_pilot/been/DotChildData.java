/*
 * Serializable record of one stock-in or stock-out at a point, holding the order id, order type,
 * point name, creation time and its item lines.
 */
package com.privovik.sts.function.order_pilot.been;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 网点库存的一次出入库
 */
public class DotChildData implements Serializable {
    private long order_id;
    private int order_type;
    private String point_name;
    private String create_time;
    /**
     * items holds DotChildItemData lines; setItems keeps the given list reference and getItems
     * returns it, null until set.
     */
    private ArrayList<DotChildItemData> items;

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    /**
     * create_time is text and has no setter here.
     */
    public String getCreate_time() {
        return create_time;
    }

    public ArrayList<DotChildItemData> getItems() {
        return items;
    }

    public void setItems(ArrayList<DotChildItemData> items) {
        this.items = items;
    }
}
