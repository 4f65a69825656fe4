/*
 * Read-only organisation row: id, name, an int org_type code and two money figures as doubles,
 * sale_money and stock_send_money. Nothing here sums or compares the two amounts.
 */
package com.privovik.sts.function.statement.financialLevel.sales_report.bean;

import java.io.Serializable;

public class SalesReporttOrg implements Serializable {
    private int org_id;
    private String org_name;
    private int org_type;
    private double sale_money;
    private double stock_send_money;

    public int getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public int getOrg_type() {
        return org_type;
    }

    public double getSale_money() {
        return sale_money;
    }

    public double getStock_send_money() {
        return stock_send_money;
    }
}
