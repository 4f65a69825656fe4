/*
 * Pairs an int point_type with a double amount_money. Both start at zero and are only stored and
 * returned; nothing here groups or sums them.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.bean;

import java.io.Serializable;

public class SalesReportCanal implements Serializable {

    private int point_type;
    private double amount_money;

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public double getAmount_money() {
        return amount_money;
    }

    public void setAmount_money(double amount_money) {
        this.amount_money = amount_money;
    }
}
