/*
 * Holds one customer point's id and name together with its escrow product lines. Because it is
 * Serializable and holds an ArrayList of Serializable EscrowStockListItemData, it can be put whole
 * into an Intent extra or a Bundle.
 */
package com.privovik.sts.function.dot.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一个客户的代管库存（按产品汇总）
 */
public class EscrowStockListData implements Serializable {
    private long point_id;
    private String point_name;
    /**
     * Null until setItemData is called.
     */
    private ArrayList<EscrowStockListItemData> itemData;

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

    public ArrayList<EscrowStockListItemData> getItemData() {
        return itemData;
    }

    public void setItemData(ArrayList<EscrowStockListItemData> itemData) {
        this.itemData = itemData;
    }
}
