/*
 * Describes one dealer's warehouse summary: the point_count value, dealer id and name, stock
 * money, stock quantity, and a list of DotStockItemData detail lines. Each field sits behind a
 * getter and setter with no checks. It implements Serializable, so it can pass through Java
 * serialization whole, provided the detail items serialize too.
 */
package com.privovik.sts.function.order_pilot.been;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 经销商仓库父条目
 */
public class DotStockData implements Serializable {

    //是否有仓	point_count
    private int point_count;
    //经销商id	point_id
    private long point_id;
    //经销商名称	point_name
    private String point_name;
    //经销商金额	point_stock_money
    private double point_stock_money;
    //经销商库存数量	point_stock_num
    private double point_stock_num;
    //经销商库存明细
    private ArrayList<DotStockItemData> pointAgreeMentItemList;

    public int getPoint_count() {
        return point_count;
    }

    public void setPoint_count(int point_count) {
        this.point_count = point_count;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public double getPoint_stock_money() {
        return point_stock_money;
    }

    public void setPoint_stock_money(double point_stock_money) {
        this.point_stock_money = point_stock_money;
    }

    public double getPoint_stock_num() {
        return point_stock_num;
    }

    public void setPoint_stock_num(double point_stock_num) {
        this.point_stock_num = point_stock_num;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean's contents; it is
     * null until the setter is called.
     */
    public ArrayList<DotStockItemData> getPointAgreeMentItemList() {
        return pointAgreeMentItemList;
    }

    public void setPointAgreeMentItemList(ArrayList<DotStockItemData> pointAgreeMentItemList) {
        this.pointAgreeMentItemList = pointAgreeMentItemList;
    }
}
