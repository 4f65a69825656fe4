/*
 * Serializable receipt report row with a point name, a money total and its ReportReceiptsProduct
 * items, exposed through getters only; money is not computed from the items.
 */
package com.privovik.sts.function.report_receipts.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportReceipts implements Serializable {
    private String point_name;
    private double money;
    private ArrayList<ReportReceiptsProduct> items;

    public String getPoint_name() {
        return point_name;
    }

    public double getMoney() {
        return money;
    }

    public ArrayList<ReportReceiptsProduct> getItems() {
        return items;
    }
}
